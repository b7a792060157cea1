// Stand-in for the API server's astrology: sun, moon and ascendant signs worked out from the birth
// instant and place with low-precision formulas (tropical zodiac, accurate to about a degree),
// generated interpretation texts, and the chart and placeholder images as PNGs drawn with AWT.
package app.alderex.stub;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Works out sun, moon and ascendant longitudes from days since J2000 with a few mean-term
 * formulas, and maps each longitude to one of twelve 30-degree signs. Those sign names feed
 * interpretations(), which fills each text from per-sign trait, mode (index mod 3) and element
 * (index mod 4) tables. chart() takes the raw longitudes and rotates the wheel by 180 minus the
 * ascendant, so the ascendant sits at the left. Both images come back as PNG bytes.
 */
final class Astro {
    /** Wire names of models/Sign.kt, in zodiac order from 0 degrees. */
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    private static final String[] ELEMENT = {"fire", "earth", "air", "water"};
    private static final String[] MODE = {"cardinal", "fixed", "mutable"};
    private static final String[] TRAITS = {"bold, direct and eager to start things",
            "steady, sensual and loyal to what lasts", "curious, quick and talkative",
            "protective, intuitive and attached to home", "warm, generous and proud",
            "precise, helpful and observant", "charming, fair-minded and drawn to harmony",
            "intense, private and deeply loyal", "optimistic, free-spirited and candid",
            "ambitious, patient and responsible", "independent, inventive and friendly",
            "dreamy, compassionate and imaginative"};
    private static final Color[] COLORS = {new Color(0xE5534B), new Color(0x57A64A), new Color(0xE8C547), new Color(0x3F7FD9)};

    /** Days since J2000.0 (2000-01-01 12:00 UT). */
    static double days(Instant t) {
        return t.toEpochMilli() / 86400000.0 + 2440587.5 - 2451545.0;
    }

    static double sun(double d) {
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        return norm(280.459 + 0.98564736 * d + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
    }

    static double moon(double d) {
        return norm(218.316 + 13.176396 * d + 6.289 * Math.sin(Math.toRadians(134.963 + 13.064993 * d)));
    }

    /** Ecliptic longitude rising in the east, from local sidereal time and latitude. */
    static double ascendant(double d, double lat, double lon) {
        double lst = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + lon));
        double eps = Math.toRadians(23.4393 - 0.0000004 * d);
        return norm(Math.toDegrees(Math.atan2(Math.cos(lst),
                -(Math.sin(lst) * Math.cos(eps) + Math.tan(Math.toRadians(lat)) * Math.sin(eps)))));
    }

    static String sign(double lon) {
        return SIGNS[(int) (norm(lon) / 30) % 12];
    }

    static List<Map<String, String>> interpretations(String sun, String moon, String asc) {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(entry("Sun in " + sun, "Your core self is %s. The Sun in %s, a %s %s sign, shapes how you shine and what you look for in love.", sun));
        list.add(entry("Moon in " + moon, "Emotionally you are %s. The Moon in %s, a %s %s sign, shows what makes you feel safe and cared for.", moon));
        list.add(entry("Ascendant in " + asc, "At first sight you come across as %s. With %s rising, a %s %s sign, this is the face you show the world.", asc));
        return list;
    }

    private static Map<String, String> entry(String title, String text, String sign) {
        int i = List.of(SIGNS).indexOf(sign);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("description", String.format(text, TRAITS[i], sign, MODE[i % 3], ELEMENT[i % 4]));
        m.put("title", title);
        return m;
    }

    /** Chart wheel: the twelve signs coloured by element, ascendant on the left, sun and moon marked. */
    static byte[] chart(double sun, double moon, double asc) {
        BufferedImage img = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0x1B1F3B));
        g.fillRect(0, 0, 480, 480);
        for (int i = 0; i < 12; i++) {
            g.setColor(COLORS[i % 4]);
            g.fillArc(20, 20, 440, 440, (int) Math.round(180 + 30 * i - asc), 30);
        }
        g.setColor(new Color(0x1B1F3B));
        g.fillOval(80, 80, 320, 320);
        g.setStroke(new BasicStroke(2));
        g.setColor(Color.WHITE);
        for (int i = 0; i < 12; i++) line(g, 30 * i, asc, 160, 220);
        g.setColor(new Color(0xFF5050));
        line(g, asc, asc, 0, 220);
        dot(g, sun, asc, new Color(0xFFC107));
        dot(g, moon, asc, new Color(0xD8D8E8));
        g.dispose();
        return png(img);
    }

    /** Plain placeholder portrait for users the test helpers create. */
    static byte[] avatar(int seed) {
        BufferedImage img = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((seed * 0.137f) % 1f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 320);
        g.setColor(Color.WHITE);
        g.fillOval(110, 60, 100, 100);
        g.fillOval(60, 180, 200, 180);
        g.dispose();
        return png(img);
    }

    private static void line(Graphics2D g, double lon, double asc, int r1, int r2) {
        double a = Math.toRadians(180 + lon - asc);
        g.drawLine(240 + (int) (r1 * Math.cos(a)), 240 - (int) (r1 * Math.sin(a)),
                240 + (int) (r2 * Math.cos(a)), 240 - (int) (r2 * Math.sin(a)));
    }

    private static void dot(Graphics2D g, double lon, double asc, Color c) {
        double a = Math.toRadians(180 + lon - asc);
        g.setColor(c);
        g.fillOval(240 + (int) (130 * Math.cos(a)) - 14, 240 - (int) (130 * Math.sin(a)) - 14, 28, 28);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static double norm(double deg) {
        return ((deg % 360) + 360) % 360;
    }
}
