package cyvaDex.view;

import java.awt.Point;
import java.util.List;

import javax.swing.JInternalFrame;

/**
 * Interface für eine Komponente, die für die Platzierung von internen Fenstern verantwortlich ist.
 */
public interface WindowPositioner {
    /**
     * Berechnet die nächste Position für ein neues Fenster.
     * @param newFrame Das Fenster, das platziert werden soll.
     * @param existingFrames Liste der bereits vorhandenen Fenster.
     * @return Ein Point, der die [x, y] Koordinaten enthält.
     */
    Point getPosition(JInternalFrame newFrame, List<JInternalFrame> existingFrames);
}
