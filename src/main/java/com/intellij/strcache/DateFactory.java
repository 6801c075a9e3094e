/*
 * Builds Date values for a calendar date at the start of the day, in a time zone whose identifier
 * is computed once by the static initializer. The initializer takes a 64-bit value from
 * RotatingKey, XORs it with a constant, unpacks it into an eight-byte DES key, decrypts a byte
 * string in CBC mode and decodes the result as modified UTF-8 to get the zone id. createDate
 * builds a US-locale Calendar in that zone and passes it to buildDate. Any failure during class
 * initialization is rethrown unchanged.
 */
package com.intellij.strcache;

import com.intellij.ide.hashing.RotatingKey;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory {
  private static final long key;
  private static final String timeZoneId;

  static {
    try {
      key = RotatingKey.create(7150716944300344334L, 3841010274516040463L, null).next(138622865764231L);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretkeyfactory = SecretKeyFactory.getInstance("DES");
      byte[] md5Str;
      // The key bytes are unpacked big-endian: byte i is (mask << 8i) >>> 56, so a mask of
      // 0x0102030405060708 gives the bytes 01 02 03 04 05 06 07 08.
      long mask = key ^ 0x139238e0da0L;
      md5Str = new byte[8];
      md5Str[0] = (byte) (int) (mask >>> 56);
      for (int i = 1; i < 8; i++) {
        md5Str[i] = (byte) (int) ((mask << i * 8) >>> 56);
      }
      DESKeySpec key = new DESKeySpec(md5Str);
      final SecretKey secretkeyspec = secretkeyfactory.generateSecret(key);
      IvParameterSpec ivParams = new IvParameterSpec(
        new byte[]{
          0, 0, 0, 0, 0, 0, 0, 0,
        }
      );
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(2, secretkeyspec, ivParams);
      // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so ciphertext held in a
      // String comes back byte for byte.
      byte[] dString = cipher.doFinal("".getBytes("ISO-8859-1"));
      String str = decodeModifiedUtf8(dString);
      timeZoneId = str.intern();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * month is passed unchanged to Calendar.set, so it is zero-based.
   */
  public static Date createDate(long mask, int year, int month, int day) {
    mask ^= key;
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US);
    return buildDate(year, month, day, c);
  }

  /**
   * clear() zeroes every field, including the time of day, so the result is midnight of that date.
   * The caller's Calendar is changed in place.
   */
  public static Date buildDate(int year, int month, int day, Calendar c) {
    c.clear();
    c.set(year, month, day);
    return c.getTime();
  }

  /**
   * A byte below 0xC0 becomes one char. A byte from 0xC0 to 0xDF takes one following byte, giving
   * 11 bits: C3 A9 gives (0x03 << 6) | 0x29 = 0xE9. A higher byte takes two following bytes,
   * giving 16 bits, but is dropped when fewer than two bytes follow it. The output is never longer
   * than the input, so len chars are enough.
   */
  private static String decodeModifiedUtf8(byte[] b) {
    int p = 0;
    int len = b.length;
    char[] charArray = new char[len];
    int i;
    for (int j = 0; j < b.length; j++) {
      if ((i = 0xff & b[j]) < 0xc0) {
        charArray[p++] = (char) i;
      } else if (i < 0xe0) {
        i = ((char) (i & 0x1f) << 6) | ((char) (b[++j] & 0x3f));
        charArray[p++] = (char) i;
      } else if (j < len - 2) {
        i = ((char) ((i & 0x0f) << 12) | (char) ((b[++j] & 0x3f) << 6)) | ((char) (b[++j] & 0x3f));
        charArray[p++] = (char) i;
      }
    }
    return new String(charArray, 0, p);
  }

  // rethrows any throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
