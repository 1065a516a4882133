package nnet;

/**
 * One training example: an input and the output it should give.
 */
public class Example {
	public float[] input;
	public float[] output;

	public Example(float[] input, float[] output) {
		this.input = input;
		this.output = output;
	}
}
