// Stand-in for the native middleware: image requests (MintCore.getImage) and uploaded files.
package mintstub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * An image request names an image of the service (kind: "avatar", "program", "channelLogo",
 * "asset", "category", "person"...; the id of the thing; its source URL or image type when known),
 * the file to write it to and the size wanted. {@link #write} answers it: an uploaded file
 * (an avatar the user uploaded) is written as uploaded; other images are plain placeholders, one
 * solid shape in a colour of their own, at the size asked.
 */
public final class Images {
  private static final Map<String, byte[]> uploads = new HashMap<>();
  private static int uploaded;

  private Images() {
  }

  /** An ImageRequest (the makeImageRequestFor* natives answer {@code Handles.put(request(...))}). */
  public static Entity request(String kind, BigInteger id, String source, String path, long width, long height) {
    return new Entity("ImageRequest").with("kind", kind).with("id", id).with("source", source == null ? "" : source)
        .with("path", path == null ? "" : path).with("width", width).with("height", height);
  }

  /** Keeps an uploaded file; its retrieve URL, where the {@link FileServer} answers it. */
  public static synchronized String upload(String entity, BigInteger id, File file) throws IOException {
    byte[] data = Files.readAllBytes(file.toPath());
    String url = FileServer.base() + "files/" + entity + "/" + id + "/" + (++uploaded) + "-"
        + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20");
    uploads.put(url, data);
    return url;
  }

  public static synchronized byte[] uploaded(String url) {
    return uploads.get(url);
  }

  /** Writes the image a request names to its path; false when it can't. */
  public static boolean write(Entity request) {
    String path = request.str("path");
    if (path.isEmpty()) {
      return false;
    }
    byte[] data = uploaded(request.str("source"));
    try (FileOutputStream out = new FileOutputStream(path)) {
      if (data != null) {
        out.write(data);
        return true;
      }
      int w = (int) Math.max(1, Math.min(2048, request.lng("width") > 0 ? request.lng("width") : 64));
      int h = (int) Math.max(1, Math.min(2048, request.lng("height") > 0 ? request.lng("height") : 64));
      BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      int hash = (request.str("kind") + ":" + request.str("id") + ":" + request.str("source")).hashCode();
      g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.35f, 0.85f));
      g.fillRect(0, 0, w, h);
      g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.6f, 0.45f));
      int d = Math.min(w, h) / 2;
      g.fillOval((w - d) / 2, (h - d) / 2, d, d);
      g.dispose();
      return ImageIO.write(image, "png", out);
    } catch (IOException e) {
      return false;
    }
  }
}
