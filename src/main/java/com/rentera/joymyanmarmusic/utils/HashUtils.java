/*
 * Byte and string helpers for cryptography: hex conversion both ways, a Base64 SHA-1 hash of the
 * app's signing certificates, a URL-safe Base64 HMAC-SHA256, and Blowfish encryption whose
 * ciphertext travels as uppercase hex. encrypt finishes with bytesToHex and decrypt starts with
 * hexToBytes, so text encrypted under a key decrypts under the same key. getHashKey, HmacSHA256,
 * encrypt and decrypt catch exceptions and return an empty string instead of throwing.
 */
package com.rentera.joymyanmarmusic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtils {
    private final static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF removes sign extension: byte -1 becomes 255 and is written "FF",
            // from high nibble 15 and low nibble 15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexToBytes(String data) {
        int len = data.length();
        // Reads two characters per byte, so "0A1F" gives {10, 31}; with an odd length the last
        // character is ignored, and a non-hex character makes parseInt throw
        // NumberFormatException.
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < bytes.length; i++) {
            int index = i*2;
            int v = Integer.parseInt(data.substring(index, index + 2), 16);
            bytes[i] = (byte) v;
        }
        return bytes;
    }

    public static String getHashKey(Context context) {
        String keyHash = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The hash is overwritten for each signature, so with several signers the result is
            // that of the last one; if an exception is caught the result stays "".
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, whose output ends with a line terminator.
                keyHash = new String(Base64.encode(md.digest(), 0));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return keyHash;
    }

    public static String HmacSHA256(String key, String data) {
        String encoded = "";
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            Mac sha256HMAC = Mac.getInstance("HmacSHA256");
            sha256HMAC.init(keySpec);
            encoded = new String(Base64.encode(sha256HMAC.doFinal(data.getBytes()), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maps the standard Base64 alphabet to the URL-safe one and strips '=' padding; after a
        // failure the empty string passes through unchanged.
        encoded = encoded.replaceAll("\\+", "-")
                .replaceAll("\\/", "_")
                .replaceAll("=", "");

        return encoded;
    }

    public static String encrypt(String key, String text) {
        String encryptedText = "";
        try {
            SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), "Blowfish");
            // The bare name "Blowfish" leaves the mode and padding to the provider's defaults;
            // decrypt asks for the same name, so the two stay matched only while both use it.
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Hex doubles the length, so each 8-byte Blowfish block becomes 16 characters.
            encryptedText = bytesToHex(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedText;
    }

    public static String decrypt(String key, String encrypted) {
        String decryptedText = "";
        try {
            SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            // Expects hex as produced by encrypt; a wrong key or damaged input makes doFinal
            // throw, and the method then returns "".
            byte[] decrypted = cipher.doFinal(hexToBytes(encrypted));
            decryptedText = new String(decrypted, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedText;
    }
}
