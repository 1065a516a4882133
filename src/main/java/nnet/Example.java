/*
 * Pairs an input vector with its target output for training.
 */
package nnet;

/**
 * One training example.
 */
public class Example {
	public float[] input;
	public float[] output;

	public Example(float[] input, float[] output) {
		this.input = input;
		this.output = output;
	}
}
