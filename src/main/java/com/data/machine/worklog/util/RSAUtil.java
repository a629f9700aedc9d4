/*
 * Decrypts Base64-encoded RSA ciphertext with a private key read from the classpath file
 * rsa/private.pem. decrypt builds a new PKCS#1 v1.5 cipher on each call. getPrivateKey loads the
 * key on first use and caches it in a static field, and holding the class lock stops two threads
 * from loading it at once.
 */
package com.data.machine.worklog.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * @Description RSA解密前端传来的密码，公钥见 rsa/public.pem
 */
public class RSAUtil {
    private static PrivateKey privateKey;

    /*
     * @description 解密base64编码的RSA密文（PKCS#1 v1.5填充）
     * */
    public static String decrypt(String cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey());
        return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    private static synchronized PrivateKey getPrivateKey() throws Exception {
        if (privateKey == null) {
            String pem = StreamUtils.copyToString(new ClassPathResource("rsa/private.pem").getInputStream(), StandardCharsets.UTF_8);
            // Removes the PEM header and footer lines; the MIME decoder then skips the leftover
            // line breaks, which the basic decoder would reject. The key must be PKCS#8 encoded,
            // or generatePrivate throws.
            byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        return privateKey;
    }
}
