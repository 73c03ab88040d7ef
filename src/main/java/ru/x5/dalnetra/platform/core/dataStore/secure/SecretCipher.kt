/*
 * Contract for a cipher with a one-byte schemeId that encrypts, decrypts and resets its key.
 */
package ru.x5.dalnetra.platform.core.dataStore.secure

internal interface SecretCipher {
    val schemeId: Byte

    fun encrypt(plain: ByteArray): ByteArray

    fun decrypt(encrypted: ByteArray): ByteArray

    fun resetKey()
}
