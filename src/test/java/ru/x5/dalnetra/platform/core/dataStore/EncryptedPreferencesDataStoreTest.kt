/*
 * Tests EncryptedPreferencesDataStore against the real file system in the app's files directory.
 * Each store() call builds a new instance over the same file, which a test treats as the next app
 * start. TestCipher makes every read and write go through a reversible byte transform and lets a
 * test choose which crypto failure decryption raises. The cases cover the on-disk header, the
 * round trip of all value types, importing and deleting a plaintext legacy store, the outcome of a
 * failed import write, and which decrypt failures wipe the file. The last test opens a plain store
 * through the Koin scope helper.
 */
package ru.x5.dalnetra.platform.core.dataStore

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.platform.core.dataStore.secure.EncryptedPreferencesDataStore
import ru.x5.dalnetra.platform.core.dataStore.secure.SecretCipher
import ru.x5.dalnetra.platform.core.dataStore.secure.SecureStoreCryptoException
import ru.x5.dalnetra.platform.core.dataStore.secure.importLegacyPreferences

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesDataStoreTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val fs = FileSystem.SYSTEM
    private val dir: Path = context.filesDir.toOkioPath()
    /**
     * Every store built in this class uses this one encrypted file.
     */
    private val file = dir / "auth_secure.preferences_pb"
    private val token = stringPreferencesKey("token")

    /** A reversible cipher whose failures the test chooses. */
    private class TestCipher(override val schemeId: Byte = 1) : SecretCipher {
        // When set, every decrypt throws this exception instead of returning bytes.
        var decryptFailure: SecureStoreCryptoException? = null
        // Counts resetKey calls, so the test can check that an unrecoverable failure resets the
        // key exactly once.
        var keyResets = 0
        // Each byte is XORed with the same constant. Applying the transform twice returns the
        // input, which is why decrypt reuses encrypt.
        override fun encrypt(plain: ByteArray) = ByteArray(plain.size) { (plain[it].toInt() xor 0x5A).toByte() }
        override fun decrypt(encrypted: ByteArray): ByteArray = decryptFailure?.let { throw it } ?: encrypt(encrypted)
        override fun resetKey() { keyResets++ }
    }

    /**
     * No legacy file and no import unless a test passes them.
     */
    private fun store(cipher: SecretCipher, legacy: Path? = null, import: (suspend () -> Preferences?)? = null) =
        EncryptedPreferencesDataStore(file = file, legacyFile = legacy, fileSystem = fs, cipher = cipher, importLegacy = import)

    @Test
    fun `secrets are kept encrypted on disk and read back by the next start`() = runBlocking {
        // One key of each supported type (string, int, boolean and string set) is written, so the
        // round trip covers them all.
        store(TestCipher()).edit {
            it[token] = "secret-token"
            it[intPreferencesKey("attempts")] = 3
            it[booleanPreferencesKey("pin")] = true
            it[stringSetPreferencesKey("roles")] = setOf("a", "b")
        }
        val raw = fs.read(file) { readByteArray() }
        // The file starts with the ASCII magic AURA followed by the cipher's scheme id, which is 1
        // here.
        assertArrayEquals("AURA".encodeToByteArray() + byteArrayOf(1), raw.copyOfRange(0, 5))
        // The plaintext token must not appear anywhere in the raw bytes.
        assertFalse(raw.decodeToString().contains("secret-token"))

        // A fresh store with an equal cipher decrypts what the first one wrote.
        val restored = store(TestCipher()).data.first()
        assertEquals("secret-token", restored[token])
        assertEquals(3, restored[intPreferencesKey("attempts")])
        assertEquals(true, restored[booleanPreferencesKey("pin")])
        assertEquals(setOf("a", "b"), restored[stringSetPreferencesKey("roles")])
    }

    @Test
    fun `a plaintext store is moved into the encrypted file and then deleted`() = runBlocking {
        val legacy = dir / "auth.preferences_pb"
        // A plain, unencrypted DataStore at the legacy path holds the old token.
        val plain = PreferenceDataStoreFactory.createWithPath(produceFile = { legacy })
        plain.edit { it[token] = "old" }

        // The import reads the legacy file through importLegacyPreferences, using the plain store.
        val secure = store(TestCipher(), legacy = legacy) { importLegacyPreferences(legacy, fs) { plain } }
        assertEquals("old", secure.data.first()[token])
        // After the first read, the encrypted file exists and the legacy file is gone.
        assertTrue(fs.exists(file))
        assertFalse(fs.exists(legacy))
    }

    @Test
    fun `a failed write of the imported legacy store gives empty settings`() = runBlocking {
        // a directory in the way of the temp file makes the encrypted write fail with an IOException
        fs.createDirectory(dir / "auth_secure.preferences_pb.tmp")
        // The import returns a token, but writing it fails. Reads then give empty preferences, and
        // no encrypted file is left.
        val secure = store(TestCipher()) { preferencesOf(token to "old") }
        assertNull(secure.data.first()[token])
        assertFalse(fs.exists(file))
    }

    @Test
    fun `a file that can never be read again is wiped, a passing keystore failure is not`() = runBlocking {
        // Writes the token with a working cipher, so the later stores find a real ciphertext.
        store(TestCipher()).edit { it[token] = "kept" }

        val unavailable = TestCipher().apply {
            // Unavailable stands for a passing failure: reads give empty preferences and edits
            // rethrow, but the file stays on disk.
            decryptFailure = SecureStoreCryptoException.Unavailable("keystore busy", null)
        }
        val degraded = store(unavailable)
        assertNull(degraded.data.first()[token])
        assertThrows(SecureStoreCryptoException.Unavailable::class.java) {
            runBlocking { degraded.edit { it[token] = "overwrite" } }
        }
        assertTrue("a transient failure keeps the ciphertext", fs.exists(file))
        // Once the cipher works again, the original value is still readable.
        assertEquals("kept", store(TestCipher()).data.first()[token])

        // A scheme id that differs from the file's reads as empty and deletes the file.
        val otherScheme = store(TestCipher(schemeId = 2))
        assertNull(otherScheme.data.first()[token])
        assertFalse(fs.exists(file))

        // A new value is written so the unrecoverable case has a file to wipe.
        store(TestCipher()).edit { it[token] = "again" }
        val invalidated = TestCipher().apply {
            // Unrecoverable wipes the file and resets the key once.
            decryptFailure = SecureStoreCryptoException.Unrecoverable("key invalidated", null)
        }
        assertNull(store(invalidated).data.first()[token])
        assertFalse(fs.exists(file))
        assertEquals(1, invalidated.keyResets)
    }

    @Test
    fun `koin modules open plain settings by file name`() = runBlocking {
        // Only Context is provided, which is all the scope helper needs in this test.
        val koin = koinApplication { modules(module { single<Context> { context } }) }.koin
        val scope = koin.createScope("test", named("test"))
        // The name becomes the file settings.preferences_pb in the files directory, unencrypted.
        val settings = scope.createDataStore("settings")
        settings.putString("store", "42")
        assertEquals("42", settings.getStringOrNull("store"))
        assertTrue(fs.exists(dir / "settings.preferences_pb"))
    }
}
