/*
 * Encrypts and decrypts strings with AES in GCM mode, using the bytes in key and one fixed IV for
 * both directions. encryptString turns UTF-8 text into ciphertext and then into uppercase hex.
 * decryptString parses the hex back into bytes and decrypts them to UTF-8 text, so it reads what
 * encryptString wrote while key stays the same.
 */
package com.seltazo.core.utilities

import app.logging.AppLogger
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    // placeholder: supply the 16-byte AES key
    private val key = ByteArray(16)

    /**
     * Every init call passes this same IV in both modes, and decryption needs the IV that was used
     * at encryption.
     */
    private val iv = IvParameterSpec(byteArrayOf(-0x55, -0x26, 0x3f, -0x23, 0x76, 0x13, -0x73, 0x6a, -0x5d, 0x7f, -0x16, -0xc, 0x41, 0x36, 0x17, 0x16))

    /**
     * Writes the high nibble, then the low one. For byte -1 the sign-extended shift gives -1,
     * which the mask turns into 15, so both digits are F.
     */
    private fun appendHexByte(buffer: StringBuffer, byte: Byte) {
        val chars = "0123456789ABCDEF"
        buffer.append(chars[(byte.toInt() shr 4) and 0x0f])
        buffer.append(chars[byte.toInt() and 0x0f])
    }

    /**
     * A failed tag check is logged and yields an empty array, which decryptString turns into an
     * empty string. Other exceptions propagate.
     */
    private fun decryptBytes(data: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, "AES")
        val cipher: Cipher
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)
            return cipher.doFinal(data)
        } catch (e: AEADBadTagException) {
            AppLogger.getInstance().logException(e)
        }
        return byteArrayOf()
    }

    private fun encryptBytes(key: ByteArray, data: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, "AES")
        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv)
        return cipher.doFinal(data)
    }

    private fun getKey(): ByteArray {
        return SecretKeySpec(key, "AES").encoded
    }

    /**
     * Null gives an empty string. Otherwise each byte becomes two uppercase digits.
     */
    private fun bytesToHex(byteArray: ByteArray?): String {
        if (byteArray == null)
            return ""
        val result = StringBuffer(2 * byteArray.size)
        for (aByte in byteArray) {
            appendHexByte(result, aByte)
        }
        return result.toString()
    }

    fun decryptString(encrypted: String): String {
        return String(decryptBytes(hexToBytes(encrypted)), Charsets.UTF_8)
    }

    fun encryptString(cleartext: String): String {
        return bytesToHex(encryptBytes(getKey(), cleartext.toByteArray(Charsets.UTF_8)))
    }

    /**
     * Reads pairs of hex digits in either case. An odd trailing digit is ignored, and non-hex text
     * throws NumberFormatException. "0aFF" gives [10, -1], because 255 wraps to -1 on toByte.
     */
    fun hexToBytes(hexString: String): ByteArray {
        val result = ByteArray(hexString.length / 2)
        for (i in result.indices) {
            val index = i * 2
            val byte = hexString.substring(index, index + 2).toInt(16).toByte()
            result[i] = byte
        }
        return result
    }
}
