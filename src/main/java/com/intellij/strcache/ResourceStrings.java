/*
 * Returns strings by small integer id, decrypting each one on first use and caching it, in the
 * same two layers as the other string tables here. The static initializer derives a class key from
 * RotatingKey, builds a DES key from it and splits each packed entry of sstrings into chunks whose
 * lengths come from firstSteps and from inline length chars. It decrypts the chunks into strings,
 * a table of ciphertexts. getString combines a per-id constant with the caller's keyModifier and
 * the class key into a mask. decryptString derives the index and a per-string DES key from that
 * mask, decrypts the entry once, and serves later calls from cache, using a Cipher set per thread
 * from threadCiphers.
 */
package com.intellij.strcache;

import com.intellij.ide.hashing.RotatingKey;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ResourceStrings {
  private static final long key;
  private static final String[] strings;
  private static final String[] cache;
  private static final Map threadCiphers;

  static {
    key = RotatingKey.create(7950674425368260299L, 5223752910013737816L, null).next(115432941800465L);
    Cipher cipher = null;
    // Thread id to Object[3] of Cipher, SecretKeyFactory and IV; filled lazily by decryptString.
    threadCiphers = new HashMap<>(13);
    try {
      cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretkeyfactory = SecretKeyFactory.getInstance("DES");
      byte[] smd5Str;
      long mask;
      // The class key XOR a constant, unpacked high byte first, gives the first-layer DES key.
      mask = key ^ 0x6cfe899e2525L;
      smd5Str = new byte[8];
      smd5Str[0] = (byte) (int) (mask >>> 56);
      for (int i = 1; i < 8; i++) {
        smd5Str[i] = (byte) (int) ((mask << i * 8) >>> 56);
      }
      DESKeySpec key = new DESKeySpec(smd5Str);
      final SecretKey secretkeyspec = secretkeyfactory.generateSecret(key);
      IvParameterSpec sivParams = new IvParameterSpec(new byte[]{
        0, 0, 0, 0, 0, 0, 0, 0,
      });
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(2, secretkeyspec, sivParams);
      String[] sstrings = {
        "",
        ""
      };
      // length of the first chunk of each entry; every chunk is followed by a char giving the next chunk's length
      int[] firstSteps = {24, 32};
      // Nine slots, matching the eight cases plus the default branch of getString. The chunks of
      // both entries together must fit.
      String[] decoded = new String[9];
      int count = 0;
      for (int n = 0; n < sstrings.length; n++) {
        String str = sstrings[n];
        // Starting at -1 lets si++ land on 0 for the first chunk and step past each length char
        // afterwards. With a first step of 24, chars 0 to 23 form chunk one and charAt(24) gives
        // the next length L, so chunk two covers chars 25 to 24+L. The walk ends when si reaches
        // or passes len.
        int si = -1;
        int step = firstSteps[n];
        int len = str.length();
        while (true) {
          si++;
          // ISO-8859-1 turns each char into one byte, recovering the ciphertext.
          byte[] sdString = str.substring(si, si + step).getBytes("ISO-8859-1");
          byte[] sdStr = cipher.doFinal(sdString);
          String strValue = decodeModifiedUtf8(sdStr);
          decoded[count++] = strValue.intern();
          if ((si += step) >= len) {
            break;
          }
          step = str.charAt(si);
        }
      }
      strings = decoded;
      // Same indexing as strings; null marks an entry not yet decrypted.
      cache = new String[9];
    } catch (Throwable sex) {
      throw rethrow(sex);
    }
  }

  /**
   * The constant, keyModifier and class key are XORed into one mask, so a modifier other than the
   * one paired with the id changes both the index and the key. An unknown id throws
   * IllegalArgumentException with a decrypted prefix and the id appended.
   */
  public static String getString(final int key, final long keyModifier) {
    switch (key) {
      case 6:
        return decryptString(22069, 0x47e88b6073f2e655L ^ keyModifier ^ ResourceStrings.key);
      case 2:
        return decryptString(11884, 0x43beb6e0e05a1e0eL ^ keyModifier ^ ResourceStrings.key);
      case 1:
        return decryptString(28161, 0x67079485c6475e64L ^ keyModifier ^ ResourceStrings.key);
      case 3:
        return decryptString(29353, 0x6c818229bd6342ceL ^ keyModifier ^ ResourceStrings.key);
      case 4:
        return decryptString(22459, 0x3d1908ff4c63e7d8L ^ keyModifier ^ ResourceStrings.key);
      case 0:
        return decryptString(17396, 0x6f0ae54ed4c57392L ^ keyModifier ^ ResourceStrings.key);
      case 7:
        return decryptString(16660, 0x6065b6ada9e27175L ^ keyModifier ^ ResourceStrings.key);
      case 5:
        return decryptString(22929, 0x4710a8b5fa4e69f5L ^ keyModifier ^ ResourceStrings.key);
      default:
        throw new IllegalArgumentException(decryptString(17257, 0xbaef6e1c408f307L ^ keyModifier ^ ResourceStrings.key) + key);
    }
  }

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

  /**
   * The index is id XOR (mask & 0x7fff) XOR 0x6898 and must lie in 0 to 8. All 64 bits of mask
   * form the DES key, unpacked big-endian.
   */
  private static String decryptString(int id, long mask) {
    try {
      id ^= (int) (mask & 0x7fffL) ^ 0x6898;
      // Decryption happens only on the first request for an index; afterwards the cached String is
      // returned.
      if (cache[id] == null) {
        Cipher cipher;
        SecretKeyFactory secretkeyfactory;
        IvParameterSpec sivParams;
        try {
          // initialize new decoder for the current thread (because Cipher is not thread (re)enterable)
          Long threadId = Thread.currentThread().getId();
          Object[] cipherInfo = (Object[]) ResourceStrings.threadCiphers.get(threadId);
          // The first call on a thread creates and stores its Cipher set; later calls on that
          // thread reuse it.
          if (cipherInfo == null) {
            cipherInfo = new Object[3];
            cipherInfo[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipherInfo[1] = SecretKeyFactory.getInstance("DES");
            cipherInfo[2] = new IvParameterSpec(
              new byte[]{
                0, 0, 0, 0, 0, 0, 0, 0,
              }
            );
            ResourceStrings.threadCiphers.put(threadId, cipherInfo);
          }
          cipher = (Cipher) cipherInfo[0];
          secretkeyfactory = (SecretKeyFactory) cipherInfo[1];
          sivParams = (IvParameterSpec) cipherInfo[2];
        } catch (Exception s) {
          // Wraps a failure to obtain the DES cipher or key factory.
          throw new RuntimeException("com/intellij/a/a/Q", s);
        }
        byte[] smd5Str = new byte[8];
        smd5Str[0] = (byte) (int) (mask >>> 56);
        for (int i = 1; i < 8; i++) {
          smd5Str[i] = (byte) (int) ((mask << i * 8) >>> 56);
        }
        DESKeySpec key = new DESKeySpec(smd5Str);
        final SecretKey secretkeyspec = secretkeyfactory.generateSecret(key);
        // The Cipher is reinitialized with this string's own key on every uncached request.
        cipher.init(2, secretkeyspec, sivParams);
        byte[] sdString = strings[id].getBytes("ISO-8859-1");
        byte[] sdStr = cipher.doFinal(sdString);
        String str = decodeModifiedUtf8(sdStr);
        cache[id] = str;
      }
      return cache[id];
    } catch (Throwable e) {
      // Passes any failure, such as a bad index or padding, to the caller unchanged.
      throw rethrow(e);
    }
  }

  // rethrows any throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
