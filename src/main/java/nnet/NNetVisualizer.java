/*
 * Places each neuron at a pixel center, with one column per layer and one row per neuron within
 * it. It then paints each weight between adjacent layers as a colored line, with black neuron dots
 * on top.
 */
package nnet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Draws a net: layers as columns from the inputs on the left, weights green if positive, else red.
 */
public class NNetVisualizer extends JFrame {
	public NNetVisualizer() {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public void visualize(LayeredNet net, int size) {
		int[] x = new int[net.activation.length], y = new int[x.length];
		int rows = 0;
		for (int l = 0; l < net.layers.length; l++) {
			rows = Math.max(rows, net.layers[l]);
			for (int n = net.first[l]; n < net.first[l + 1]; n++) {
				// Columns are 6*size apart and rows 4*size apart; with size 10, the second neuron
				// of layer 1 sits at (90, 60).
				x[n] = (6 * l + 3) * size;
				y[n] = (4 * (n - net.first[l]) + 2) * size;
			}
		}
		JPanel panel = new JPanel() {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				for (int l = 1; l < net.layers.length; l++) {
					for (int i = net.first[l - 1]; i < net.first[l]; i++) {
						for (int j = net.first[l]; j < net.first[l + 1]; j++) {
							g.setColor(net.weight[i][j] > 0 ? Color.GREEN : Color.RED);
							g.drawLine(x[i], y[i], x[j], y[j]);
						}
					}
				}
				// Dots are drawn after the lines so they cover the line ends.
				g.setColor(Color.BLACK);
				for (int n = 0; n < x.length; n++) {
					g.fillOval(x[n] - size, y[n] - size, 2 * size, 2 * size);
				}
			}
		};
		panel.setPreferredSize(new Dimension(6 * size * net.layers.length, 4 * size * rows));
		setContentPane(panel);
		pack();
	}
}
