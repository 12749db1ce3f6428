// Stand-in for Luban's rename hook (no registry serves it): names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    /** Returns the file name for the compressed copy of filePath. */
    String rename(String filePath);
}
