// Stand-in for DeepLinkDispatch's 6.x API (com.airbnb.deeplinkdispatch): the served 3.x-5.x
// artifacts lack these signatures.
package com.airbnb.deeplinkdispatch.base;

/**
 * Helpers for generated registries.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Joins the string chunks of a generated match index back into its bytes: each character
     * holds one byte (the chunks exist because a class-file string constant is limited in size).
     */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        int length = 0;
        for (String s : strings) {
            length += s.length();
        }
        byte[] bytes = new byte[length];
        int position = 0;
        for (String s : strings) {
            for (int i = 0; i < s.length(); i++) {
                bytes[position++] = (byte) s.charAt(i);
            }
        }
        return bytes;
    }
}
