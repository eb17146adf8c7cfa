package com.example.app_delivery_mvvm.Data.provider

/** Scrambles a password for sending; the same call turns it back (each printable character is mirrored). */
class CryptoEngine {
    fun domitEncryptDecrypt(value: String): String =
        String(value.map { if (it in '!'..'~') '!' + ('~' - it) else it }.toCharArray())
}
