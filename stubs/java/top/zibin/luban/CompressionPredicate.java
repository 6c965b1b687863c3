// Stand-in for Luban (top.zibin.luban), which is not served on Maven Central.
package top.zibin.luban;

/**
 * Decides which paths are compressed; the others are handed back as they are.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
