package com.garrilix.hualu.util;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * Base62 text for share codes: the bytes are read as one big-endian number and written in the
 * digits 0-9, A-Z, a-z. Each leading zero byte is kept as a leading '0', so decode(encode(b))
 * gives b back exactly.
 */
public class Base62Utils {

    private static final byte[] ALPHABET =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".getBytes();
    private static final BigInteger BASE = BigInteger.valueOf(62);

    private Base62Utils() {
    }

    public static Base62Utils createInstance() {
        return new Base62Utils();
    }

    public byte[] encode(byte[] message) {
        int zeros = 0;
        while (zeros < message.length && message[zeros] == 0) {
            zeros++;
        }
        StringBuilder sb = new StringBuilder();
        BigInteger n = new BigInteger(1, message);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(BASE);
            sb.append((char) ALPHABET[qr[1].intValue()]);
            n = qr[0];
        }
        for (int i = 0; i < zeros; i++) {
            sb.append('0');
        }
        return sb.reverse().toString().getBytes();
    }

    public byte[] decode(byte[] encoded) {
        if (!isBase62Encoding(encoded)) {
            throw new IllegalArgumentException("Input is not encoded correctly");
        }
        int zeros = 0;
        while (zeros < encoded.length && encoded[zeros] == '0') {
            zeros++;
        }
        BigInteger n = BigInteger.ZERO;
        for (int i = zeros; i < encoded.length; i++) {
            n = n.multiply(BASE).add(BigInteger.valueOf(indexOf(encoded[i])));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < zeros; i++) {
            out.write(0);
        }
        if (n.signum() > 0) {
            byte[] magnitude = n.toByteArray();
            // toByteArray adds a sign byte when the top bit is set.
            int start = magnitude[0] == 0 ? 1 : 0;
            out.write(magnitude, start, magnitude.length - start);
        }
        return out.toByteArray();
    }

    /**
     * True for a non-empty array made only of Base62 digits.
     */
    public boolean isBase62Encoding(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        for (byte b : bytes) {
            if (indexOf(b) < 0) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte b) {
        if (b >= '0' && b <= '9') {
            return b - '0';
        } else if (b >= 'A' && b <= 'Z') {
            return b - 'A' + 10;
        } else if (b >= 'a' && b <= 'z') {
            return b - 'a' + 36;
        }
        return -1;
    }
}
