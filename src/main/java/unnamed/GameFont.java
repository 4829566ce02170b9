/*
 * Builds a device font from a small text resource, then draws and measures strings with it. The
 * constructor reads the whole resource and looks for its size, style and colour keys anywhere in
 * the text. Settings it cannot find keep their defaults of medium, plain and white. drawString and
 * getStringWidth simply pass through to draw and getWidth.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text with a device font described by a resource such as "fonts/gameplayFont": lines
 * "size=small|medium|large", "style=plain|bold" and "color=RRGGBB".
 */
public final class GameFont {
    private Font font = Font.getDefaultFont();
    private int color = 0xffffff;

    public GameFont(String path) {
        int size = Font.SIZE_MEDIUM;
        int style = Font.STYLE_PLAIN;
        try {
            InputStream in = getClass().getResourceAsStream("/" + path);
            StringBuffer text = new StringBuffer();
            // Each byte becomes one char, so the resource is read as single-byte text.
            for (int c; (c = in.read()) != -1; ) {
                text.append((char) c);
            }
            in.close();
            String s = text.toString();
            // When both keys appear, size=small wins over size=large.
            size = s.indexOf("size=small") >= 0 ? Font.SIZE_SMALL : (s.indexOf("size=large") >= 0 ? Font.SIZE_LARGE : size);
            style = s.indexOf("style=bold") >= 0 ? Font.STYLE_BOLD : style;
            int at = s.indexOf("color=");
            if (at >= 0) {
                // Exactly six hex digits are read after "color="; "color=ff8000" gives 0xff8000.
                color = Integer.parseInt(s.substring(at + 6, at + 12), 16);
            }
        } catch (Exception e) {
            // Any exception, such as a missing resource or a short or bad colour, is printed, and
            // the values read before it are kept.
            e.printStackTrace();
        }
        // This runs after the try, so a font is always set, even when reading failed.
        font = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
    }

    public void draw(String text, Graphics g, int x, int y) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawString(String text, Graphics g, int x, int y) {
        draw(text, g, x, y);
    }

    public int getWidth(String text) {
        return font.stringWidth(text);
    }

    public int getStringWidth(String text) {
        return getWidth(text);
    }

    public int getHeight() {
        return font.getHeight();
    }
}
