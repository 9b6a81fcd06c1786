/*
 * Holds three values fixed by the constructor and exposed as public final fields: a main-file
 * flag, an int file version and a long file size.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.model;

public class XAPKFile {

    final public boolean mIsMain;
    final public int mFileVersion;
    final public long mFileSize;

    public XAPKFile(boolean isMain, int fileVersion, long fileSize) {
        mIsMain = isMain;
        mFileVersion = fileVersion;
        mFileSize = fileSize;
    }
}
