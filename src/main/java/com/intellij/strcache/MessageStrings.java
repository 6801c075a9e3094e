/*
 * Returns strings by small integer id, decrypting each one on its first request and caching it.
 * The static initializer derives a class key from RotatingKey, turns it into a DES key and cuts
 * each packed entry of sstrings into length-prefixed chunks. It decrypts every chunk into the
 * strings table, whose entries are themselves ciphertext. getString maps an id to an encoded index
 * and a per-string mask built from a constant, the caller's keyModifier and the class key.
 * decryptString derives the table index and a second DES key from that mask, decrypts the entry
 * and stores it in cache. Each thread uses its own Cipher objects, held in threadCiphers.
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

public class MessageStrings {
  private static final long key;
  private static final String[] strings;
  private static final String[] cache;
  private static final Map threadCiphers;

  static {
    key = RotatingKey.create(2445751825134471394L, 8174017706136222704L, null).next(30121147174820L);
    Cipher cipher = null;
    // Maps a thread id to an Object[3] holding that thread's Cipher, SecretKeyFactory and IV.
    threadCiphers = new HashMap<>(13);
    try {
      cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretkeyfactory = SecretKeyFactory.getInstance("DES");
      byte[] smd5Str;
      long mask;
      // The class key XOR a constant gives the first-layer DES key, unpacked big-endian, one byte
      // per 8 bits.
      mask = key ^ 0x433995c13dcL;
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
      cipher.init(2, secretkeyspec, sivParams);
      String[] sstrings = {
        "",
        ""
      };
      // length of the first chunk of each entry; every chunk is followed by a char giving the next chunk's length
      int[] firstSteps = {16, 16};
      // Ten slots, one for each decryptString call site in getString, including the default
      // branch. The chunk count across all entries must not exceed this size.
      String[] decoded = new String[10];
      int count = 0;
      for (int n = 0; n < sstrings.length; n++) {
        String str = sstrings[n];
        // si starts at -1 so that the si++ at the top of the loop gives 0 for the first chunk and
        // later skips the length char. With step 16, the first chunk is chars 0 to 15; charAt(16)
        // gives the next length L; the next chunk is chars 17 to 16+L. The loop stops once si
        // reaches len.
        int si = -1;
        int step = firstSteps[n];
        int len = str.length();
        while (true) {
          si++;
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
      // Indexed the same way as strings; a null slot means that entry has not been decrypted yet.
      cache = new String[10];
    } catch (Throwable sex) {
      throw rethrow(sex);
    }
  }

  /**
   * keyModifier enters both the table index and the DES key, so each id works only with the
   * modifier its caller pairs it with. An id with no case throws IllegalArgumentException whose
   * message is a decrypted prefix followed by the id.
   */
  public static String getString(final int key, final long keyModifier) {
    switch (key) {
      case 1:
        return decryptString(11754, 0x3d92b143aaa1fe81L ^ keyModifier ^ MessageStrings.key);
      case 5:
        return decryptString(23992, 0x2b383a577e178ed1L ^ keyModifier ^ MessageStrings.key);
      case 9:
        return decryptString(27591, 0x3099341d3375b8aaL ^ keyModifier ^ MessageStrings.key);
      case 7:
        return decryptString(19310, 0x3d5db8c4e8c31801L ^ keyModifier ^ MessageStrings.key);
      case 6:
        return decryptString(29649, 0x1f909472d2cea0b9L ^ keyModifier ^ MessageStrings.key);
      case 11:
        return decryptString(25727, 0x4f5548c873e5b71cL ^ keyModifier ^ MessageStrings.key);
      case 8:
        return decryptString(8318, 0x63020717dfdf7310L ^ keyModifier ^ MessageStrings.key);
      case 4:
        return decryptString(28328, 0x7f6d60ceced3bdc2L ^ keyModifier ^ MessageStrings.key);
      case 10:
        return decryptString(4933, 0x1f20daaddfc4029L ^ keyModifier ^ MessageStrings.key);
      default:
        throw new IllegalArgumentException(decryptString(27543, 0x124d149080938f5L ^ keyModifier ^ MessageStrings.key) + key);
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
   * The index is id XOR the low 15 bits of mask XOR 0x3b9c, and it must fall within 0 to 9. The
   * whole 64-bit mask becomes this string's DES key.
   */
  private static String decryptString(int id, long mask) {
    try {
      id ^= (int) (mask & 0x7fffL) ^ 0x3b9c;
      // Only the first request for an index decrypts; later requests return the cached String.
      if (cache[id] == null) {
        Cipher cipher;
        SecretKeyFactory secretkeyfactory;
        IvParameterSpec sivParams;
        try {
          // initialize new decoder for the current thread (because Cipher is not thread (re)enterable)
          Long threadId = Thread.currentThread().getId();
          Object[] cipherInfo = (Object[]) MessageStrings.threadCiphers.get(threadId);
          // Created lazily, once per thread id, and kept in the map from then on.
          if (cipherInfo == null) {
            cipherInfo = new Object[3];
            cipherInfo[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipherInfo[1] = SecretKeyFactory.getInstance("DES");
            cipherInfo[2] = new IvParameterSpec(
              new byte[]{
                0, 0, 0, 0, 0, 0, 0, 0,
              }
            );
            MessageStrings.threadCiphers.put(threadId, cipherInfo);
          }
          cipher = (Cipher) cipherInfo[0];
          secretkeyfactory = (SecretKeyFactory) cipherInfo[1];
          sivParams = (IvParameterSpec) cipherInfo[2];
        } catch (Exception s) {
          // Raised when the DES cipher or key factory cannot be obtained.
          throw new RuntimeException("com/intellij/a/a/O", s);
        }
        byte[] smd5Str = new byte[8];
        smd5Str[0] = (byte) (int) (mask >>> 56);
        for (int i = 1; i < 8; i++) {
          smd5Str[i] = (byte) (int) ((mask << i * 8) >>> 56);
        }
        DESKeySpec key = new DESKeySpec(smd5Str);
        final SecretKey secretkeyspec = secretkeyfactory.generateSecret(key);
        // Each call reinitializes this thread's Cipher with the key for this string, which is why
        // the Cipher is not shared.
        cipher.init(2, secretkeyspec, sivParams);
        // The first-layer plaintext is turned back into bytes, one per char, for the second
        // decryption.
        byte[] sdString = strings[id].getBytes("ISO-8859-1");
        byte[] sdStr = cipher.doFinal(sdString);
        String str = decodeModifiedUtf8(sdStr);
        cache[id] = str;
      }
      return cache[id];
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // rethrows any throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
