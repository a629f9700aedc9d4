/*
 * Checks the file endpoints against the COS stub. The team QR code is generated with a logo and
 * stored once per team, uploads land under the user's folder, and team-code save issues distinct
 * codes. object fetches a stored key over HTTP straight from the stub. redLogo builds a solid red
 * 40 by 40 PNG so the logo's colour can be found in the generated image.
 */
package com.data.machine.worklog;

import com.auth0.jwt.JWT;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class TeamQrCodeTest extends ApiTestBase {

    // COS 替身里 key 对应的内容
    private static byte[] object(String key) throws Exception {
        // The multi-argument URI constructor percent-encodes the key, so keys containing non-ASCII
        // or special characters still reach the stub.
        URI uri = new URI("http", null, "127.0.0.1", 18092, "/" + key, null, null);
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
    }

    private static MockMultipartFile redLogo() throws Exception {
        BufferedImage logo = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        // 0xFF0000 is pure red in RGB; it is compared later with a pixel of the stored code.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) logo.setRGB(x, y, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", out);
        return new MockMultipartFile("file", "logo.png", "image/png", out.toByteArray());
    }

    @Test
    void makeStoresAQrCodeWithTheLogoInTheBucketOncePerTeam() throws Exception {
        String token = wxLogin();
        Long teamId = createTeam(token, unique("team"));
        String[] tokens = {wxLogin(), token, token};  // 别人不能更换团队二维码
        for (int i = 0; i < 3; i++) {
            // Expected codes by index: 400 for the other user, then 200 twice for the creator.
            assertEquals(i == 0 ? 400 : 200, call(multipart("/api/team/make").file(redLogo()).param("teamId", teamId.toString())
                    .with(request -> { request.setMethod("GET"); return request; }), tokens[i]).getIntValue("code"));
        }
        // queryForObject requires exactly one row, so two successful makes must leave a single
        // team_qr_code row for the team.
        String key = jdbc.queryForObject("select code_url from team_qr_code where team_id = ?", String.class, teamId);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(object(key)));
        // The stored image must be a readable QR code; its text is compared with the value the
        // endpoint encodes.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
        assertEquals("https://www.baidu.com", text);
        // Pixel (125,125) should fall inside the centred logo, so after the alpha byte is masked
        // off it must be red.
        assertEquals(0xFF0000, image.getRGB(125, 125) & 0xFFFFFF);
    }

    @Test
    void uploadPutsTheSameBytesInTheBucket() throws Exception {
        String token = wxLogin();
        String name = unique("notes") + ".txt";
        // The client name includes a folder, but only its last segment is kept, giving the key
        // upload/<userId>/<name>.
        MockMultipartFile file = new MockMultipartFile("file", "docs/" + name, "text/plain", "日志附件".getBytes());
        assertEquals(200, call(multipart("/api/team/upload").file(file), token).getIntValue("code"));
        long userId = JWT.decode(token).getClaim("userId").asLong();
        assertArrayEquals(file.getBytes(), object("upload/" + userId + "/" + name));
    }

    @Test
    void teamCodeSaveAnswersTheTeamIdFollowedByAFreshCode() throws Exception {
        String token = wxLogin();
        Long teamId = createTeam(token, unique("team"));
        String first = call(post("/api/team-code/save").param("teamId", teamId.toString()), token).getJSONObject("data").getString("codeUrl");
        String second = call(post("/api/team-code/save").param("teamId", teamId.toString()), token).getJSONObject("data").getString("codeUrl");
        // Each code starts with the team id and adds more characters after it; the two saves must
        // differ, and both rows are kept.
        assertTrue(first.startsWith(teamId.toString()) && first.length() > teamId.toString().length());
        assertTrue(second.startsWith(teamId.toString()) && !second.equals(first));
        assertEquals(2, jdbc.queryForObject("select count(*) from team_qr_code where team_id = ?", Integer.class, teamId));
    }
}
