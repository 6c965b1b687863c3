/*
 * Describes the file-center request that issues a file upload token; it has no parameters.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 上传文件
 */

public class AliUpFileTokenApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/file-center/files-token";
    }


}
