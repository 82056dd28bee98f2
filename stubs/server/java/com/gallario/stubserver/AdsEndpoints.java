package com.gallario.stubserver;

import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the NP6 ad service (not the bank's): its content API, which the settings' global.adsNp6.contentApiUrl
 * points at, answers the content of the placement asked for (seed/ads.json): its picture, a plain PNG of the
 * placement's one colour served here, and its link, which NP6 sends base64-encoded.
 */
final class AdsEndpoints {
    private AdsEndpoints() {}

    static void register(BankServer s) {
        s.on("GET", "/np6/content", call -> {
            JsonObject placement = placement(s, call.param("placementId"));
            if (call.param("hash") == null || call.header("x-identity") == null) return s.error(400, 400, "hash ou x-identity manquant");
            if (placement == null) return s.error(404, 404, "Emplacement inconnu");
            return s.ok(Map.of("contentType", "image/png", "contentUrl", s.url() + "/np6/picture/" + call.param("placementId"),
                    "link", Base64.getEncoder().encodeToString(placement.get("link").getAsString().getBytes(StandardCharsets.UTF_8))));
        });
        s.on("GET", "/np6/picture/{placementId}", call -> {
            JsonObject placement = placement(s, call.pathParams.get("placementId"));
            if (placement == null) return s.error(404, 404, "Emplacement inconnu");
            BufferedImage picture = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
            int color = Integer.parseInt(placement.get("color").getAsString().substring(1), 16);
            for (int y = 0; y < picture.getHeight(); y++)
                for (int x = 0; x < picture.getWidth(); x++) picture.setRGB(x, y, color);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return s.file(png.toByteArray(), "image/png");
        });
    }

    static JsonObject placement(BankServer s, String id) {
        JsonObject placements = s.data.root.getAsJsonObject("np6").getAsJsonObject("placements");
        return id != null && placements.has(id) ? placements.getAsJsonObject(id) : null;
    }
}
