package nnet;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * A feed-forward net without bias, its neurons numbered layer by layer: sigmoid hidden, linear out.
 */
public class LayeredNet {
	int[] layers;
	/** first[l] is the number of layer l's first neuron. */
	int[] first;
	/** weight[i][j] is the weight from neuron i to neuron j. */
	float[][] weight;
	float[] activation;

	public LayeredNet(int neurons, int[] layers) {
		this.layers = layers;
		first = new int[layers.length + 1];
		for (int l = 0; l < layers.length; l++) {
			first[l + 1] = first[l] + layers[l];
		}
		weight = new float[neurons][neurons];
		activation = new float[neurons];
	}

	public void randomlyInitWeights(float min, float max) {
		for (int l = 1; l < layers.length; l++) {
			for (int i = first[l - 1]; i < first[l]; i++) {
				for (int j = first[l]; j < first[l + 1]; j++) {
					weight[i][j] = min + (float) Math.random() * (max - min);
				}
			}
		}
	}

	public int[] outputNeurons() {
		return IntStream.range(first[layers.length - 1], first[layers.length]).toArray();
	}

	public void activateInputNeurons(float[] input) {
		System.arraycopy(input, 0, activation, 0, layers[0]);
	}

	public float[] getInputActivations() {
		return Arrays.copyOf(activation, layers[0]);
	}

	public void activateAll(float[] inputActivations) {
		activateInputNeurons(inputActivations);
		for (int l = 1; l < layers.length; l++) {
			for (int j = first[l]; j < first[l + 1]; j++) {
				float sum = 0;
				for (int i = first[l - 1]; i < first[l]; i++) {
					sum += weight[i][j] * activation[i];
				}
				activation[j] = l < layers.length - 1 ? (float) (1 / (1 + Math.exp(-sum))) : sum;
			}
		}
	}

	public float getActivation(int neuron) {
		return activation[neuron];
	}

	/**
	 * One online step; out is what the net gave for input. Returns target - out.
	 */
	public float[] backpropagate(float[] input, float[] target, float[] out, float learnRate) {
		activateAll(input);
		float[] error = new float[out.length], delta = new float[activation.length];
		for (int k = 0; k < out.length; k++) {
			delta[first[layers.length - 1] + k] = error[k] = target[k] - out[k];
		}
		for (int l = layers.length - 1; l > 0; l--) {
			for (int i = first[l - 1]; i < first[l]; i++) {
				for (int j = first[l]; j < first[l + 1]; j++) {
					delta[i] += weight[i][j] * delta[j];
					weight[i][j] += learnRate * delta[j] * activation[i];
				}
				delta[i] *= activation[i] * (1 - activation[i]);
			}
		}
		return error;
	}
}
