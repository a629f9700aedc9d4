/*
 * Renders text as a square QR code PNG with a logo pasted at its centre, saves it in the
 * configured QR-code directory and returns the file's absolute path. The QR matrix is drawn first
 * and the logo second, scaled to a fifth of the side, so the logo covers the central modules. The
 * high error-correction level keeps the code readable despite that.
 */
package com.data.machine.worklog.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description 生成中间带logo的二维码
 */
@Component
public class QRCodeUtil {
    @Value("${file.qrcode-path}")
    private String qrcodePath;  // 二维码保存目录

    /*
     * @description 生成二维码图片，返回图片路径
     * @param text 二维码内容
     * @param width 边长
     * @param logoPath 中间logo的路径
     * @param fileName 保存的文件名
     * */
    public String zxingCodeCreate(String text, int width, String logoPath, String fileName) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);  // 高容错，logo遮挡后仍可识别
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone, instead of ZXing's default of four, leaves more of the width
        // for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // encode throws WriterException when the text is too long for a QR code at level H.
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, width, hints);
            BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.drawImage(MatrixToImageWriter.toBufferedImage(matrix), 0, 0, null);
            // For example, a width of 300 gives a 60-pixel logo drawn at (120, 120).
            int logoWidth = width / 5;
            // A missing or unreadable logo file makes ImageIO.read throw IOException, which is
            // rethrown below as IllegalStateException.
            g.drawImage(ImageIO.read(new File(logoPath)), (width - logoWidth) / 2, (width - logoWidth) / 2, logoWidth, logoWidth, null);
            g.dispose();
            File file = new File(qrcodePath, fileName);
            // mkdirs creates the save directory the first time it is needed. The write then
            // replaces any existing file with the same name.
            file.getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
            return file.getAbsolutePath();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("二维码生成失败", e);
        }
    }
}
