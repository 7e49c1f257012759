package com.calrebex.myvector.standins;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The uploads folder of a WordPress stand-in (news and offering): the uploaded files kept under
 * stubs/data/standins/&lt;folder&gt;, and the sized copies WordPress makes of an uploaded image,
 * "name-WxH.jpg", made here from the original when first asked for.
 */
final class Uploads {
    private static final Pattern SIZED = Pattern.compile("(.+)-(\\d+)x(\\d+)\\.(jpg|png)");

    private final String folder;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Uploads(String folder) {
        this.folder = folder;
    }

    /** Answers the file at name (a path inside the folder), or 404. */
    void serve(Exchange ex, String name) throws IOException {
        byte[] file = file(name);
        if (file == null) {
            ex.send(404, "text/plain", "not found: " + ex.path);
        } else {
            ex.send(200, name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg", file);
        }
    }

    /** The name of the copy of image name that is width pixels wide, keeping its proportions. */
    String sized(String name, int width) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file(name)));
        int dot = name.lastIndexOf('.');
        return name.substring(0, dot) + "-" + width + "x" + image.getHeight() * width / image.getWidth() + name.substring(dot);
    }

    byte[] file(String name) throws IOException {
        byte[] file = files.get(name);
        if (file == null && !name.contains("..")) {
            try (InputStream in = Uploads.class.getResourceAsStream("/standins/" + folder + "/" + name)) {
                file = in == null ? resize(name) : Exchange.readAll(in);
            }
            if (file != null) {
                files.put(name, file);
            }
        }
        return file;
    }

    private byte[] resize(String name) throws IOException {
        Matcher sized = SIZED.matcher(name);
        byte[] original = sized.matches() ? file(sized.group(1) + "." + sized.group(4)) : null;
        if (original == null) {
            return null;
        }
        int width = Integer.parseInt(sized.group(2));
        int height = Integer.parseInt(sized.group(3));
        BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = copy.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(ImageIO.read(new ByteArrayInputStream(original)), 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(copy, sized.group(4).equals("png") ? "png" : "jpg", out);
        return out.toByteArray();
    }
}
