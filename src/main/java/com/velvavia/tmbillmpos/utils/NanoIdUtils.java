/*
 * Generates random 21-character ids by drawing each character independently from a fixed 64-symbol
 * alphabet with SecureRandom.
 */
package com.velvavia.tmbillmpos.utils;

import java.security.SecureRandom;

/**
 * Random url-safe ids of 21 characters from a 64-letter alphabet.
 */
public class NanoIdUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final char[] ALPHABET =
            "_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private static final int SIZE = 21;

    public static String randomNanoId() {
        StringBuilder id = new StringBuilder(SIZE);
        for (int i = 0; i < SIZE; i++) {
            // 64 symbols give 6 random bits per character, so 126 bits per id.
            id.append(ALPHABET[RANDOM.nextInt(ALPHABET.length)]);
        }
        return id.toString();
    }
}
