/*
 * Saves uploaded files on local disk and pushes them to a COS bucket; the paths, credentials,
 * region, bucket and endpoint come from Spring properties. Spring builds the single component, and
 * its constructor copies the Environment into a static field that the static methods read, so the
 * context must start before either method is used. saveFile writes to
 * file.upload-path/userId/name, and uploadFile builds its object key from that layout, so the path
 * saveFile returns can go straight into uploadFile.
 */
package com.data.machine.worklog.util;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.endpoint.EndpointBuilder;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.region.Region;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 文件保存到本地，再上传到腾讯云COS
 */
@Component
public class WxCosUtil {
    private static Environment env;

    public WxCosUtil(Environment environment) {
        env = environment;
    }

    /*
     * @description 按用户分目录保存上传的文件，返回文件路径
     * */
    public static String saveFile(MultipartFile file, Long userId) {
        // Only the last segment of the client-supplied name is kept, so "docs/a.txt" for user 42
        // is saved as <upload-path>/42/a.txt.
        File dest = new File(new File(env.getProperty("file.upload-path"), userId.toString()), new File(file.getOriginalFilename()).getName()).getAbsoluteFile();
        dest.getParentFile().mkdirs();
        try {
            file.transferTo(dest);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dest.getPath();
    }

    /*
     * @description 上传文件到COS，返回对象的key
     * @param teamCode true为团队二维码，false为其他文件，分目录存放
     * */
    public static String uploadFile(String path, boolean teamCode) {
        File file = new File(path);
        // Team codes go to team-code/<name>; other files go to upload/<parent folder>/<name>, so
        // the file above becomes upload/42/a.txt.
        String key = teamCode ? "team-code/" + file.getName() : "upload/" + file.getParentFile().getName() + "/" + file.getName();
        String endpoint = env.getProperty("cos.endpoint");
        ClientConfig config = new ClientConfig(new Region(env.getProperty("cos.region")));
        config.setHttpProtocol(HttpProtocol.http);
        // Both endpoint builders return cos.endpoint, so every request goes to that host instead
        // of one derived from the region.
        config.setEndpointBuilder(new EndpointBuilder() {
            @Override
            public String buildGeneralApiEndpoint(String bucketName) {
                return endpoint;
            }

            @Override
            public String buildGetServiceApiEndpoint() {
                return endpoint;
            }
        });
        COSClient client = new COSClient(new BasicCOSCredentials(env.getProperty("cos.secret-id"), env.getProperty("cos.secret-key")), config);
        try {
            client.putObject(env.getProperty("cos.bucket"), key, file);
        } finally {
            client.shutdown();
        }
        return key;
    }
}
