/*
 * Tests build a 2-2-1 net of five neurons with every weight drawn from [min, max], so equal bounds
 * fix them all to one value.
 */
package nnet;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.Test;

public class MainTest {
	static LayeredNet net(float min, float max) {
		LayeredNet net = new LayeredNet(5, new int[] {2, 2, 1});
		net.randomlyInitWeights(min, max);
		return net;
	}

	@Test
	public void printOutputGivesSignedSquareOfLinearOutput() {
		LayeredNet net = net(-.5f, -.5f);
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// Captures printed text by redirecting System.out.
		System.setOut(new PrintStream(text));
		Main.printOutput(net, new float[] {2, 1});
		assertTrue(text.toString().startsWith("x = 2.0,  y = 1.0\nout[0] = -0.0332"));
		assertArrayEquals(new int[] {4}, net.outputNeurons());
	}

	@Test
	public void backpropagateReturnsErrorAndMovesOutputToTarget() {
		LayeredNet net = net(.5f, .5f);
		float[] in = {2, 1};
		// The returned error is target minus the given out: 3 - 1 = 2.
		assertEquals(2, net.backpropagate(in, new float[] {3}, new float[] {1}, .01f)[0], 0);
		net.activateAll(in);
		// After the step the output weights are 0.516352 and the hidden activations are
		// sigmoid(1.50746) ≈ 0.81869, giving 2 · 0.516352 · 0.81869 ≈ 0.84546.
		assertEquals(.84546, net.getActivation(4), 1e-4);
	}

	@Test(timeout = 20000)
	public void trainingEnds() {
		// Passes if training on three examples, each targeting the product of its two inputs,
		// returns within 20 seconds.
		Main.runTrainingSession(net(-1, 1), List.of(new Example(new float[] {2, 1}, new float[] {2}),
				new Example(new float[] {3, 4}, new float[] {12}), new Example(new float[] {5, 5}, new float[] {25})), .001f, 20);
	}

	@Test
	public void visualizerDrawsNegativeWeightsRedAndPositiveGreen() {
		for (int w = -1; w <= 1; w += 2) {
			NNetVisualizer vis = new NNetVisualizer();
			vis.visualize(net(w, w), 10);
			Container pane = vis.getContentPane();
			BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
			pane.paint(image.getGraphics());
			int[] pixels = image.getRGB(0, 0, pane.getWidth(), pane.getHeight(), null, 0, pane.getWidth());
			// With every weight equal to w, all lines are one color: pure red appears only for w =
			// -1, and pure green only for w = 1.
			assertEquals(w < 0, IntStream.of(pixels).anyMatch(p -> p == 0xFFFF0000));
			assertEquals(w > 0, IntStream.of(pixels).anyMatch(p -> p == 0xFF00FF00));
			vis.dispose();
		}
	}
}
