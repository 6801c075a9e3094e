package app.graph;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * Keeps only the most recent mouse or motion event of any kind. lastEvent stays null until the
 * first event arrives. Views create it through the package constructor, whose access argument
 * is ignored.
 */
final class LastMouseListener implements MouseInputListener
{
    MouseEvent
        lastEvent;

    private LastMouseListener() {
    }

    LastMouseListener(MouseAccess access) {
        this();
    }

    public void mouseClicked(MouseEvent e) {
        lastEvent = e;
    }

    public void mouseEntered(MouseEvent e) {
        lastEvent = e;
    }

    public void mouseExited(MouseEvent e) {
        lastEvent = e;
    }

    public void mousePressed(MouseEvent e) {
        lastEvent = e;
    }

    public void mouseReleased(MouseEvent e) {
        lastEvent = e;
    }

    public void mouseDragged(MouseEvent e) {
        lastEvent = e;
    }

    public void mouseMoved(MouseEvent e) {
        lastEvent = e;
    }
}
