// Stands in for the backend's image store: draws the pictures its data names (driver photo, car, trip map, client logo)
// as small PNGs, shapes only.
package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Draws simple shapes as PNGs in place of stored photos. Avatar, car and logo take their colour
 * only from the seed's hash, so equal seeds give identical images. Map draws the given points over
 * a plain grid rather than real map tiles.
 */
class Pictures {

    static byte[] avatar(String seed) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, colour(seed));
        g.setColor(Color.WHITE);
        g.fillOval(30, 14, 36, 36);
        g.fillArc(14, 56, 68, 70, 0, 180);
        return png(image, g);
    }

    static byte[] car(String seed) throws IOException {
        BufferedImage image = new BufferedImage(160, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(0xEEF1F4));
        g.setColor(colour(seed));
        g.fillRoundRect(14, 44, 132, 28, 14, 14);
        g.fillRoundRect(42, 24, 72, 30, 18, 18);
        g.setColor(new Color(0xCFE3F5));
        g.fillRect(52, 30, 24, 16);
        g.fillRect(82, 30, 24, 16);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(32, 62, 22, 22);
        g.fillOval(106, 62, 22, 22);
        return png(image, g);
    }

    static byte[] logo(String seed) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, colour(seed));
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[]{32, 52, 32, 12}, new int[]{10, 32, 54, 32}, 4);
        return png(image, g);
    }

    /** A street grid with the route's points (lat, lng) scaled into the frame, start in green, end in red. */
    static byte[] map(List<double[]> points) throws IOException {
        int width = 240;
        int height = 160;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(0xF2EFE9));
        g.setColor(Color.WHITE);
        for (int x = 0; x < width; x += 24) {
            g.fillRect(x, 0, 4, height);
        }
        for (int y = 0; y < height; y += 24) {
            g.fillRect(0, y, width, 4);
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (double[] p : points) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLng = Math.min(minLng, p[1]);
            maxLng = Math.max(maxLng, p[1]);
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        int[] xs = new int[points.size()];
        int[] ys = new int[points.size()];
        for (int i = 0; i < points.size(); i++) {
            xs[i] = (int) (20 + (points.get(i)[1] - minLng) / span * (height - 40) + (width - height) / 2);
            ys[i] = (int) (height - 20 - (points.get(i)[0] - minLat) / span * (height - 40));
        }
        g.setColor(new Color(0x3D7BE0));
        g.setStroke(new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawPolyline(xs, ys, xs.length);
        g.setColor(new Color(0x2E9E44));
        g.fillOval(xs[0] - 7, ys[0] - 7, 14, 14);
        g.setColor(new Color(0xD93025));
        g.fillOval(xs[xs.length - 1] - 7, ys[ys.length - 1] - 7, 14, 14);
        return png(image, g);
    }

    private static Graphics2D canvas(BufferedImage image, Color background) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(background);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return g;
    }

    private static Color colour(String seed) {
        return Color.getHSBColor((seed.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
    }

    private static byte[] png(BufferedImage image, Graphics2D g) throws IOException {
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
