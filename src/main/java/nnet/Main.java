/*
 * Trains a small layered net on ten two-input examples whose targets are the product of the
 * inputs, then displays it and prints its answers. Training repeats passes over the list, running
 * each example forward through output and then backpropagate, until the summed error's magnitude
 * is at most minError. output always activates the input neurons before activateAll, and it
 * reports the signed squares of the output activations.
 */
package nnet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Main {
	public static void main(String[] args) {
		// The first and last sizes match the two-value inputs and one-value targets below.
		int[] layers = {2, 2, 1};
		LayeredNet net = new LayeredNet(5, layers);
		net.randomlyInitWeights(-1,1);
		
		List examples = new LinkedList();
		
		float[] in = {2,1};
		float[] out = {2};
		examples.add(new Example(in,out));

		float[] in2 = {3, 4};
		float[] out2 = {12};
		examples.add(new Example(in2,out2));
		
		float[] in5 = {5, 5};
		float[] out5 = {25};
		examples.add(new Example(in5,out5));
		
		float[] in12 = {2, 2};
		float[] out12 = {4};
		examples.add(new Example(in12,out12));
		
		float[] in13 = {7, 7};
		float[] out13 = {49};
		examples.add(new Example(in13,out13));
		
		float[] in14 = {8, 2};
		float[] out14 = {16};
		examples.add(new Example(in14,out14));

		float[] in15 = {9, 5};
		float[] out15 = {45};
		examples.add(new Example(in15,out15));
		
		float[] in16 = {6, 7};
		float[] out16 = {42};
		examples.add(new Example(in16,out16));

		float[] in17 = {7, 1};
		float[] out17 = {7};
		examples.add(new Example(in17,out17));

		float[] in18 = {0,12};
		float[] out18 = {0};
		examples.add(new Example(in18, out18));
			
		System.out.println("start training...");
		// Learn rate 0.001 and stop threshold 20; the loop keeps running while the error stays
		// above 20.
		runTrainingSession(net,examples,.001f,20);
		System.out.println("done");
		
			
		NNetVisualizer vis = new NNetVisualizer();
		vis.visualize(net, 10);

		vis.setVisible(true);
		// printOutput reads in[0] and in[1], so every input needs at least two values.
		printOutput(net,in);
		printOutput(net,in2);
		printOutput(net,in5);
		printOutput(net,in12);
		printOutput(net,in13);
		printOutput(net,in14);
		printOutput(net,in15);
		printOutput(net,in16);
		printOutput(net,in17);
		printOutput(net,in18);
	}
		
	public static void printOutput(LayeredNet net, float[] in) {
		float[] out = output(net, in);
		System.out.println("x = " + in[0] + ",  y = " + in[1]);
		for (int i = 0; i < out.length; i++) {
			System.out.print("out[" + i + "] = " + out[i]);
		}
		System.out.println();
	}
	
	private static float[] output(LayeredNet net, float[] input) {
		int[] outNeurons = net.outputNeurons();			
		float[] out = new float[outNeurons.length];
		net.activateInputNeurons(input);
		net.activateAll(net.getInputActivations());
		
		//signed square of each output activation: the sign is kept,
		//the magnitude is squared.
		for (int i = 0; i < out.length; i++) {
			out[i] = net.getActivation(outNeurons[i]);
			// For example, an activation of -3 becomes -9, and 0.5 becomes 0.25.
			out[i] *= Math.abs(out[i]);
		}
		return out;
	}
	
	public static void runTrainingSession (LayeredNet net, List examples, float learnRate, float minError) {
		float totalError;
		// A do-while runs at least one pass, even when minError is already large.
		do {
			totalError = 0;
			Iterator it = examples.iterator();
			while (it.hasNext()) {
				Example e = (Example) it.next();
				float[] myOut = output(net ,e.input);
				float[] errout = net.backpropagate(e.input, e.output, myOut, learnRate);
				for (int i = 0; i < errout.length; i++) {
					// Each example adds the mean of its error array, so errors {4, 2} add 3. The
					// sum is signed, so positive and negative errors can cancel before the
					// Math.abs test.
					totalError +=  errout[i] / errout.length;
				}
			}
			System.out.println("Trainer: learnRate = " + learnRate + ",  totalError = " + totalError);
		} while (Math.abs(totalError) > minError);
	}
}
