/*
 * Collects file and text values keyed by parameter name and returns each set as a map.
 */
package cn.cytadex.ddd.artery.consigner.net.multipart;

import java.io.File;
import java.util.Map;

public interface IMultiPartRequest {
    void addFileUpload(String param, File file);

    void addStringUpload(String param, String content);

    Map<String, File> getFileUploads();

    Map<String, String> getStringUploads();
}
