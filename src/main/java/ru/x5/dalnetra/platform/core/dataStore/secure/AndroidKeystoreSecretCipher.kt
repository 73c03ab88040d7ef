/*
 * Encrypts and decrypts byte arrays with AES-256 in GCM mode, using a key kept in the Android
 * Keystore under an alias built from the storage name. The encrypt method prepends the 12-byte IV
 * to the ciphertext and tag, and the decrypt method splits that layout back apart. Both fetch the
 * key through getOrCreateKey, which creates the key on first use. Keystore and cipher errors are
 * mapped to Unrecoverable when the key or data can never work again, and to Unavailable otherwise.
 * After resetKey deletes the entry, the next encrypt or decrypt generates a fresh key, so older
 * ciphertext can no longer be read.
 */
package ru.x5.dalnetra.platform.core.dataStore.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Joined with storageName so each storage gets its own key, e.g. "prefs" gives
 * "aura_datastore_key_prefs".
 */
private const val KEY_ALIAS_PREFIX: String = "aura_datastore_key_"

private const val ANDROID_KEYSTORE_PROVIDER: String = "AndroidKeyStore"

private const val AES_GCM_TRANSFORMATION: String = "AES/GCM/NoPadding"

/**
 * The decrypt method takes exactly this many leading bytes as the IV, so this must match the
 * length of the IV that encrypt prepends.
 */
private const val GCM_IV_LENGTH_BYTES: Int = 12

/**
 * The tag is appended to the ciphertext by doFinal, so a valid input to decrypt is at least 12 +
 * 16 = 28 bytes.
 */
private const val GCM_TAG_LENGTH_BITS: Int = 128

private const val KEY_SIZE_BITS: Int = 256

internal class AndroidKeystoreSecretCipher(
    private val storageName: String,
) : SecretCipher {
    /**
     * EncryptedPreferencesDataStore writes this byte after its magic header and wipes any file
     * whose stored byte differs.
     */
    override val schemeId: Byte = 0x01

    private val keyAlias: String = KEY_ALIAS_PREFIX + storageName

    override fun encrypt(plain: ByteArray): ByteArray {
        return try {
            val cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION)
            // No IV is passed here, so the provider generates a fresh one on each call, as
            // randomized encryption on the key requires.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            val iv = cipher.iv
            // Output layout: IV followed by ciphertext with tag
            iv + cipher.doFinal(plain)
        } catch (throwable: KeyPermanentlyInvalidatedException) {
            // KeyPermanentlyInvalidatedException and KeyStoreException are both
            // GeneralSecurityException subtypes, so they must be caught before the general case to
            // keep their own mapping.
            throw SecureStoreCryptoException.Unrecoverable(
                "android keystore key permanently invalidated",
                throwable,
            )
        } catch (throwable: KeyStoreException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore provider unavailable",
                throwable,
            )
        } catch (throwable: GeneralSecurityException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore encrypt failed",
                throwable,
            )
        } catch (throwable: IOException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore load failed",
                throwable,
            )
        }
    }

    override fun decrypt(encrypted: ByteArray): ByteArray {
        // Only the IV length is checked here; an input too short to hold a tag is left for doFinal
        // to reject.
        if (encrypted.size < GCM_IV_LENGTH_BYTES) {
            throw SecureStoreCryptoException.Unrecoverable(
                "android keystore ciphertext too short",
                null,
            )
        }
        return try {
            val iv = encrypted.copyOfRange(0, GCM_IV_LENGTH_BYTES)
            val ciphertext = encrypted.copyOfRange(GCM_IV_LENGTH_BYTES, encrypted.size)
            val cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateKey(),
                GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv),
            )
            cipher.doFinal(ciphertext)
        } catch (throwable: KeyPermanentlyInvalidatedException) {
            throw SecureStoreCryptoException.Unrecoverable(
                "android keystore key permanently invalidated",
                throwable,
            )
        } catch (throwable: AEADBadTagException) {
            // A tag mismatch means wrong key or altered bytes, so the store treats the file as
            // dead and resets the key.
            throw SecureStoreCryptoException.Unrecoverable(
                "android keystore aead tag mismatch",
                throwable,
            )
        } catch (throwable: KeyStoreException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore provider unavailable",
                throwable,
            )
        } catch (throwable: GeneralSecurityException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore decrypt failed",
                throwable,
            )
        } catch (throwable: IOException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore load failed",
                throwable,
            )
        }
    }

    override fun resetKey() {
        try {
            // The Android Keystore needs load(null) before its entries can be queried.
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER).apply { load(null) }
            // Deleting is skipped when no key exists, so resetting twice does not fail.
            if (keyStore.containsAlias(keyAlias)) {
                keyStore.deleteEntry(keyAlias)
            }
        } catch (throwable: KeyStoreException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore reset failed",
                throwable,
            )
        } catch (throwable: GeneralSecurityException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore reset failed",
                throwable,
            )
        } catch (throwable: IOException) {
            throw SecureStoreCryptoException.Unavailable(
                "android keystore load failed",
                throwable,
            )
        }
    }

    /**
     * Reloads the keystore on every call, and generates a key only when the alias holds no secret
     * key.
     */
    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER).apply { load(null) }
        val existingKey = keyStore.getKey(keyAlias, null)
        if (existingKey is SecretKey) {
            return existingKey
        }

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE_PROVIDER,
        )
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(KEY_SIZE_BITS)
                .setRandomizedEncryptionRequired(true)
                .setUserAuthenticationRequired(false)
                .build(),
        )
        return keyGenerator.generateKey()
    }
}
