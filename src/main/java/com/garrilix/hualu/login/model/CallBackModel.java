/*
 * Holds a stored file's name, size and MIME type, all as strings, so size must be parsed before
 * numeric use.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class CallBackModel implements Serializable{

    /**
     * fileName : hualu/cb894a287dc34660a45e78e65073c86a.png
     * size : 168299
     * mimeType : image/png
     */

    public String fileName;
    public String size;
    public String mimeType;
}
