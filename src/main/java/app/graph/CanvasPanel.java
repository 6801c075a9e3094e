package app.graph;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * paintComponent is left empty, so only borders and children are drawn when the panel paints.
 */
class CanvasPanel extends JPanel
{
    private final CanvasView
        owner;

    CanvasPanel(CanvasView owner) {
        this.owner = owner;
    }

    protected void paintComponent(Graphics g) {
        // intentionally paints nothing, not even the background
    }
}
