/*
 * Encrypts and decrypts strings with AES under a key derived from a seed string, and carries the
 * ciphertext as uppercase hexadecimal text. Both public methods follow the same path in mirror
 * order: the seed's UTF-8 bytes go through getRawKey, the raw key drives a Cipher built from the
 * bare "AES" name, and hex conversion sits at the outer edge. Decryption works only when getRawKey
 * returns the same bytes for the same seed, and the way it derives them depends on the running SDK
 * level.
 */
package mobile.com.cn.ui.util2;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher{
	/**将加密以后的数据进行 Hex 编码
     * @param seed
     * @param clearText
     * @return
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws UnsupportedEncodingException
     */
    public static String encrypt(String seed, String clearText)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The seed is encoded as UTF-8, so the same passphrase gives the same key bytes whatever
        // the platform default charset is.
        byte[] rawKey = getRawKey(seed.getBytes("UTF-8"));
        byte[] result = encrypt(rawKey, clearText.getBytes("UTF-8"));
        // Each cipher byte becomes two hex characters, so 16 cipher bytes come back as a
        // 32-character string.
        return bytesToHex(result);
    }
 
    /**
     * Returns 32 key bytes, which selects AES-256. The bytes are either a SHA-256 digest of the
     * seed or a key from a KeyGenerator seeded with it, depending on the SDK level.
     */
    private static byte[] getRawKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        // 7.0起已无Crypto提供者
        if(android.os.Build.VERSION.SDK_INT >= 24){
        	// SHA1PRNG no longer follows its seed there, so the key is the seed's SHA-256
        	return MessageDigest.getInstance("SHA-256").digest(seed);
        }
        // From API 17 the SHA1PRNG is requested from the named provider explicitly; earlier levels
        // take the default provider.
        if(android.os.Build.VERSION.SDK_INT >= 17){
        	sr = SecureRandom.getInstance("SHA1PRNG","Crypto");//4.2以上这个
        }else{
        	sr = SecureRandom.getInstance("SHA1PRNG");
		}
        
        // Seeding must come before kgen.init, which hands sr to the generator as its source of
        // randomness.
        sr.setSeed(seed);
        kgen.init(256, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }
 
    /**
     * The transformation names only the algorithm, so mode and padding are the provider's
     * defaults. decrypt builds its Cipher from the same string so that both sides agree.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }
 
    /**将先进行 Hex 编码然后经过AES加密的算法进行解码
     * @param seed
     * @param encrypted
     * @return
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws UnsupportedEncodingException
     */
    public static String decrypt(String seed, String encrypted)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // The key is derived again from the seed rather than stored, so decrypt must be given the
        // exact seed that was used to encrypt.
        byte[] rawKey = getRawKey(seed.getBytes("UTF-8"));
        // Hex text of odd length loses its last character, and non-hex characters throw
        // NumberFormatException from hexToBytes.
        byte[] enc = hexToBytes(encrypted);
        byte[] result = decrypt(rawKey, enc);

        // The plaintext bytes are decoded with the platform default charset.
        return new String(result);
    }
 
    private static byte[] decrypt(byte[] raw, byte[] encrypted)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * Uppercase digit table, indexed by a nibble value from 0 to 15.
     */
    private static final String HEX_NUMBERS = "0123456789ABCDEF";

    /**
     * Bytes 转16进制
     * function   : bytesToHex <BR>
     */
    private static String bytesToHex(byte[] data) {
        // A null array yields an empty string rather than an exception.
        if (data == null) {
            return "";
        }
        StringBuffer hex = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(hex, data[i]);
        }
        return hex.toString();
    }

    private static void appendHexByte(StringBuffer hex, byte b) {
        // Example: byte 0xFF is -1; (b >> 4) & 0x0f gives 15 and b & 0x0f gives 15, so "FF" is
        // appended. The mask strips the sign bits that the arithmetic shift copies in.
        hex.append(HEX_NUMBERS.charAt((b >> 4) & 0x0f))
               .append(HEX_NUMBERS.charAt(b & 0x0f));
    }
    /**
     * 16进制转Bytes
     * <BR>
     */
    private static byte[] hexToBytes(String hex) {
        // Two characters make one byte; with an odd length the integer division drops the trailing
        // character.
        int byteLen = hex.length() / 2;
        byte[] result = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            // The pair is parsed as an int first because "FF" is 255, which is outside byte range.
            // byteValue then keeps the low 8 bits, giving -1.
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return result;
    }
}
