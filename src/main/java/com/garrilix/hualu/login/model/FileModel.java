/*
 * Wraps a single File so it can be passed as a Serializable object.
 */
package com.garrilix.hualu.login.model;

import java.io.File;
import java.io.Serializable;

public class FileModel implements Serializable {
    public File file;
}
