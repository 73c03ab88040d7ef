/*
 * Encrypts and decrypts byte arrays and streams with Tink streaming AEAD, using AES-256-GCM-HKDF
 * with 4 KB segments. The keyset is kept in shared preferences and encrypted by an Android
 * Keystore master key; both are obtained lazily on first use. The byte-array methods are built on
 * the stream methods, and every stream uses empty associated data, so ciphertext decrypts only
 * with the same keyset.
 */
package ru.x5.una.security

import android.content.Context
import androidx.security.crypto.MasterKeys
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

/**
 * Prefix that makes Tink look up the master key alias inside the Android Keystore.
 */
private const val KEYSTORE_PATH_URI = "android-keystore://"

private const val KEYSET_PREF_NAME = "__ru_x5_una_security_file_pref__"

private const val KEYSET_ALIAS = "__ru_x5_una_security_keyset__"

class EncryptionHandler(context: Context) {
    /**
     * Lazy, so Keystore and keyset work happens on the first encrypt or decrypt call, not at
     * construction.
     */
    private val masterStreamingAead: StreamingAead by lazy {
        getStreamingAeadForKey(context, getOrCreateSecurityMasterKey())
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun encrypt(bytes: ByteArray): ByteArray {
        // Closing the encrypting stream through use writes the final segment and tag, so
        // toByteArray is called only after the block ends.
        val byteOutputStream = ByteArrayOutputStream(bytes.size).also {
            getEncryptingOutputStream(it).use { output ->
                output.write(bytes)
                output.flush()
            }
        }
        return byteOutputStream.toByteArray()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun decrypt(bytes: ByteArray): ByteArray {
        val byteOutputStream = ByteArrayOutputStream(bytes.size).also {
            // copyTo reads to the end, so tampered or truncated ciphertext throws instead of being
            // returned.
            getDecryptingInputStream(ByteArrayInputStream(bytes)).use { input ->
                input.copyTo(it)
            }
        }
        byteOutputStream.flush()
        return byteOutputStream.toByteArray()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getEncryptingOutputStream(outputStream: OutputStream): OutputStream {
        // Empty associated data; decryption passes the same empty array, otherwise authentication
        // fails.
        return masterStreamingAead.newEncryptingStream(outputStream, byteArrayOf())
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getDecryptingInputStream(inputStream: InputStream): InputStream {
        return masterStreamingAead.newDecryptingStream(inputStream, byteArrayOf())
    }

    private fun getStreamingAeadForKey(context: Context, keyAlias: String): StreamingAead {
        // Tink must have streaming AEAD registered before it can build this primitive from a
        // keyset.
        StreamingAeadConfig.register()
        val keysetHandle = AndroidKeysetManager.Builder()
            .withKeyTemplate(AesGcmHkdfStreamingKeyManager.aes256GcmHkdf4KBTemplate())
            .withSharedPref(context, KEYSET_ALIAS, KEYSET_PREF_NAME)
            .withMasterKeyUri(KEYSTORE_PATH_URI + keyAlias)
            .runCatching {
                // Loads the stored keyset, or generates one from the template and saves it when
                // none exists.
                build()
            }.getOrElse {
                // Stored keyset is unreadable: drop it and create a new one
                context.deleteSharedPreferences(KEYSET_PREF_NAME)

                // The rebuilt keyset is new, so data encrypted under the dropped keyset can no
                // longer be decrypted.
                AndroidKeysetManager.Builder()
                    .withKeyTemplate(AesGcmHkdfStreamingKeyManager.aes256GcmHkdf4KBTemplate())
                    .withSharedPref(context, KEYSET_ALIAS, KEYSET_PREF_NAME)
                    .withMasterKeyUri(KEYSTORE_PATH_URI + keyAlias)
                    .build()
            }
            .keysetHandle

        return keysetHandle.getPrimitive(StreamingAead::class.java)
    }

    @Suppress("DEPRECATION")
    private fun getOrCreateSecurityMasterKey(): String {
        // Returns the alias of the AES-256-GCM master key in the Android Keystore, creating the
        // key on the first call.
        return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }
}
