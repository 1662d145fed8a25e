/*
 * Part of the stand-in for the app's backend (the real one is not available): makes an arithmetic
 * captcha ("7 + 3 = ?") and draws it into a PNG with java.awt, headless.
 */
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

public class Captcha {
    public final String answer;
    public final byte[] png;

    private Captcha(String answer, byte[] png) {
        this.answer = answer;
        this.png = png;
    }

    public static Captcha create(Random random) {
        int a = 1 + random.nextInt(9);
        int b = 1 + random.nextInt(9);
        boolean plus = random.nextBoolean() || a < b;
        String question = a + (plus ? " + " : " - ") + b + " = ?";
        String answer = String.valueOf(plus ? a + b : a - b);

        BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, 160, 60);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(160), random.nextInt(60), random.nextInt(160), random.nextInt(60));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        g.setColor(new Color(40, 60, 120));
        g.drawString(question, 12, 42);
        g.dispose();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Captcha(answer, out.toByteArray());
    }
}
