/*
 * Produces random 24-character strings from the 32-symbol alphabet a–z and 0–5. Each call draws 15
 * bytes from one shared SecureRandom and packs every five bytes into eight 5-bit symbols.
 */
package com.seltazo.core.utilities

import java.security.SecureRandom

class RandomStringGenerator {
    private val rng = SecureRandom()


    fun nextString(): String {
        return nextRandomBytesString(rng)
    }

    private fun nextRandomBytesString(rng: SecureRandom): String {
        val randomBytes = ByteArray(15)
        rng.nextBytes(randomBytes)
        return encodeBase32(randomBytes)
    }

    /**
     * Encodes the first 120 bits of the given byte array as a String of 24 base32 characters.
     * Least-significant bits are encoded.
     */
    private fun encodeBase32(bytes: ByteArray): String {
        val str = CharArray(24)
        var strIdx = 0

        // The steps 0, 5 and 10 cover all 15 bytes; each pass reads bytes byteIdx to byteIdx+4 in
        // little-endian order and writes eight characters.
        for (byteIdx in 0..14 step 5) {
            val v = (bytes[byteIdx].toInt() and 0xFF
                    or ((bytes[byteIdx + 1].toInt() and 0xFF) shl 8)
                    or ((bytes[byteIdx + 2].toInt() and 0xFF) shl 16)
                    or ((bytes[byteIdx + 3].toInt() and 0xFF) shl 24))

            // The first six characters take bits 0–29 of v, five bits each, lowest first.
            str[strIdx++] = base32Alphabet[v and 0x0000001F]
            str[strIdx++] = base32Alphabet[(v shr 5) and 0x0000001F]
            str[strIdx++] = base32Alphabet[(v shr 10) and 0x0000001F]
            str[strIdx++] = base32Alphabet[(v shr 15) and 0x0000001F]
            str[strIdx++] = base32Alphabet[(v shr 20) and 0x0000001F]
            str[strIdx++] = base32Alphabet[(v shr 25) and 0x0000001F]
            // The top two bits of v joined with the fifth byte give the last two characters
            val rest = ((v shr 30) and 0x00000003) or (bytes[byteIdx + 4].toInt() shl 2)
            // toInt() sign-extends the fifth byte, but those sign bits land at bit 10 and above,
            // which these two masks never read.
            str[strIdx++] = base32Alphabet[rest and 0x0000001F]
            str[strIdx++] = base32Alphabet[(rest shr 5) and 0x0000001F]
        }

        return String(str)
    }

    companion object {
        private val base32Alphabet = charArrayOf(
            'a', 'b', 'c', 'd',
            'e', 'f', 'g', 'h',
            'i', 'j', 'k', 'l',
            'm', 'n', 'o', 'p',
            'q', 'r', 's', 't',
            'u', 'v', 'w', 'x',
            'y', 'z', '0', '1',
            '2', '3', '4', '5'
        )
    }
}
