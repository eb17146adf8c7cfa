/*
 * Produces the six-digit code from the saved Base32 secret. base32Decode turns the secret into key
 * bytes, and generateTotp signs the 30-second counter and truncates the hash.
 */
package com.example.app_delivery_mvvm.common.funtions

import com.example.app_delivery_mvvm.MvvmAppDelivery
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The supervisor/administrator code: TOTP (RFC 6238: HMAC-SHA1, 30 s step, 6 digits) over the
 * company's Base32 secret saved at the serial registration. Null when no secret is saved.
 */
fun generateTotp(timeMillis: Long = System.currentTimeMillis()): String? {
    val secret = MvvmAppDelivery.prefs.getHostCompany()?.secret?.takeIf { it.isNotBlank() } ?: return null
    val key = base32Decode(secret)
    if (key.isEmpty()) return null
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
    // For example, 59,000 ms gives counter 1, so the code changes at each 30-second boundary.
    val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 30_000).array())
    // The low 4 bits of the last byte pick where 4 bytes are read; clearing the top bit keeps the
    // value non-negative before the modulo.
    val offset = hash.last().toInt() and 0x0f
    val binary = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
    // For example, a remainder of 42 becomes "000042".
    return (binary % 1_000_000).toString().padStart(6, '0')
}

private fun base32Decode(text: String): ByteArray {
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    var buffer = 0
    var bits = 0
    val out = java.io.ByteArrayOutputStream()
    for (c in text.uppercase().filter { it != '=' && !it.isWhitespace() }) {
        val value = alphabet.indexOf(c)
        // Any other character makes the whole key empty, so generateTotp returns null.
        if (value < 0) return ByteArray(0)
        buffer = (buffer shl 5) or value
        bits += 5
        if (bits >= 8) {
            // For example, "MY" gives 12, then 24: that is ten bits, so one byte (102) is written
            // and two bits are kept.
            out.write((buffer shr (bits - 8)) and 0xff)
            bits -= 8
        }
    }
    return out.toByteArray()
}
