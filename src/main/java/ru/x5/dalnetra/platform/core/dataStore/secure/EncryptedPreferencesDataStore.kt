package ru.x5.dalnetra.platform.core.dataStore.secure

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger
import java.io.IOException
import kotlin.text.encodeToByteArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

private const val UNAVAILABLE_RETRY_DELAY_MILLIS: Long = 2_000

/**
 * Four bytes, one per ASCII character.
 */
private val MAGIC_BYTES: ByteArray = "AURA".encodeToByteArray()

/**
 * A [DataStore] of [Preferences] that persists the preferences in an encrypted file instead of
 * plaintext.
 *
 * File format: `MAGIC || schemeId || ciphertext`. Data is held in memory (single [Preferences]
 * snapshot) and flushed to disk via a temp-file + atomic-move after every successful [updateData].
 *
 * **Failure handling.** A failed encrypted write is retried once (after a key reset when the
 * failure is [SecureStoreCryptoException.Unrecoverable]); if the retry also fails, the error is
 * thrown and the in-memory state is left untouched. [logger] records
 * `secure store write failed reason=...` / `secure store read failed reason=...`:
 * `write-failed`, `scheme`, `corrupt`, `unrecoverable`, or `unavailable` (keystore/cipher error).
 *
 * A read that fails because the keystore is unavailable is not cached, and an update that would
 * start from such a read throws [SecureStoreCryptoException.Unavailable] instead of defaulting to
 * empty preferences — otherwise transient keystore loss could overwrite the persisted ciphertext.
 *
 * A file that can never be decrypted again (bad magic, wrong scheme, undecodable payload or
 * [SecureStoreCryptoException.Unrecoverable] on decrypt) would wedge the store permanently if left
 * in place. Instead it is deleted and the store rebuilt from empty; an unrecoverable decrypt also
 * resets the key.
 *
 * [onPersisted] fires only after a successful ciphertext write — never for plaintext state.
 *
 * Migration from an existing plaintext store is handled by [importLegacy]: if the encrypted file is
 * missing on first load, the snapshot it returns is encrypted and written, and [legacyFile] is
 * deleted once the encrypted file exists.
 */
internal class EncryptedPreferencesDataStore(
    private val file: Path,
    private val legacyFile: Path?,
    private val fileSystem: FileSystem,
    private val cipher: SecretCipher,
    private val onPersisted: ((Path) -> Unit)? = null,
    private val importLegacy: (suspend () -> Preferences?)? = null,
) : DataStore<Preferences> {

    private val logger = Logger.withTag("AuraSecureDataStore")

    /** Serializes [updateData] calls and loads from disk against each other. */
    private val mutex = Mutex()

    /** Lazily-loaded in-memory snapshot. Null until a load from disk can be cached. */
    private val state = MutableStateFlow<Preferences?>(null)

    /**
     * The first emission may be a non-cacheable empty fallback. After that the loop polls every 2
     * seconds until a load is cached, then follows state.
     */
    override val data: Flow<Preferences> = kotlinx.coroutines.flow.flow {
        emit(ensureLoaded())
        while (true) {
            if (state.value != null) {
                emitAll(state.filterNotNull())
                break
            }
            // Retry the load until it can be cached.
            delay(2000L)
            ensureLoaded()
        }
    }
        .distinctUntilChanged()

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences =
        mutex.withLock {
            // The mutex is already held here and kotlinx Mutex is not reentrant, so this must not
            // call ensureLoaded(), which would lock again and suspend forever.
            val current = ensureLoadedForWrite()
            val updated = transform(current)
            writeWithRetry(updated)
            // The state is set only after the write succeeds, so a thrown write leaves the
            // in-memory snapshot as it was.
            state.value = updated
            updated
        }

    /** Idempotent, thread-safe, suspendable load (decrypt on Dispatchers.IO on first load). */
    private suspend fun ensureLoaded(): Preferences {
        // This is a lock-free fast path. The cache is re-checked under the lock in
        // ensureLoadedLocked because another caller may have loaded it meanwhile.
        state.value?.let { return it }
        return mutex.withLock { ensureLoadedLocked() }
    }

    private suspend fun ensureLoadedLocked(): Preferences {
        state.value?.let { return it }
        val (loaded, cacheable) = loadFromDisk()
        if (cacheable) state.value = loaded
        return loaded
    }

    /**
     * Load for a write: a load that is not cacheable (degraded empty fallback) is refused with
     * [SecureStoreCryptoException.Unavailable], because writing from it would overwrite the
     * persisted ciphertext.
     */
    private suspend fun ensureLoadedForWrite(): Preferences {
        state.value?.let { return it }
        val (loaded, cacheable) = loadFromDisk()
        // Uncached values are either this load's fallback or never loaded. Writing from the empty
        // fallback would replace real ciphertext with an empty store.
        if (!cacheable) {
            logger.e { "secure store write refused reason=unavailable" }
            throw SecureStoreCryptoException.Unavailable("secure store write refused reason=unavailable", null)
        }
        state.value = loaded
        return loaded
    }

    /**
     * Loads persisted secrets from disk; the Boolean distinguishes a real (cacheable) result from
     * a degraded empty fallback.
     */
    private suspend fun loadFromDisk(): Pair<Preferences, Boolean> = withContext(Dispatchers.IO) {
        val outcome = when {
            fileSystem.exists(file) -> readEncrypted()
            importLegacy != null -> importAndPersist()
            else -> emptyPreferences() to true
        }
        // The file is checked again because the branch above may have just created it (import) or
        // deleted it (wipe). A failed import leaves no encrypted file, so the plaintext survives
        // and the next load retries the import.
        if (fileSystem.exists(file)) {
            deleteLegacyFileIfPresent()
        }
        outcome
    }

    /**
     * Migrates the legacy snapshot from [importLegacy] (empty if there is none) into the encrypted
     * file, then decrypts it back. A failed write or read is logged and yields a non-cacheable
     * empty result.
     */
    private suspend fun importAndPersist(): Pair<Preferences, Boolean> {
        // A null snapshot still produces an encrypted file (empty), so later loads take the
        // readEncrypted branch and importLegacy is not called again.
        val imported = importLegacy?.invoke() ?: emptyPreferences()
        return try {
            writeWithRetry(imported)
            // The result comes from decrypting what was just written rather than from the imported
            // value, which checks that the write round-trips.
            readEncrypted()
        } catch (e: SecureStoreCryptoException) {
            currentCoroutineContext().ensureActive()
            logger.e(e) { "secure store legacy import failed reason=write-failed" }
            // Not cacheable, and the encrypted file is absent, so the next load attempts the
            // import again.
            emptyPreferences() to false
        } catch (e: IOException) {
            currentCoroutineContext().ensureActive()
            logger.e(e) { "secure store legacy import failed reason=write-failed" }
            emptyPreferences() to false
        }
    }

    /**
     * Reads + decrypts the ciphertext file.
     *
     * Files that can never decrypt again (bad magic, wrong scheme, [PreferencesDecodeException] or
     * [SecureStoreCryptoException.Unrecoverable] from [SecretCipher.decrypt]) are deleted so the
     * store can rebuild; an unrecoverable decrypt also calls [SecretCipher.resetKey]. I/O failures,
     * [SecureStoreCryptoException.Unavailable] and other runtime failures return a non-cacheable
     * empty result (never wipe on a transient read failure).
     */
    private suspend fun readEncrypted(): Pair<Preferences, Boolean> {
        val raw = try {
            fileSystem.source(file).buffer().use { it.readByteArray() }
        } catch (expected: IOException) {
            // ensureActive() lets cancellation rethrow rather than being misfiled as Unavailable.
            currentCoroutineContext().ensureActive()
            logger.e(expected) { "secure store read failed reason=unavailable" }
            // Do not wipe encrypted state on a failed read (not cacheable).
            return emptyPreferences() to false
        }

        if (!hasValidMagic(raw)) {
            // The file format is corrupt; it can never decrypt again, so leaving the file would wedge
            // the store permanently. Delete it and proceed from an empty in-memory baseline.
            logger.e { "secure store read failed reason=corrupt" }
            fileSystem.delete(file, mustExist = false)
            // This is cacheable because the file is gone, so the next write rebuilds the store
            // from this empty baseline.
            return emptyPreferences() to true
        }

        // This index is in range because hasValidMagic requires at least one byte after the magic.
        // For example, a 4-byte magic puts the scheme id at index 4 and the ciphertext from index
        // 5.
        val persistedScheme = raw[MAGIC_BYTES.size]
        if (persistedScheme != cipher.schemeId) {
            // Ciphertext was written by a different (e.g. future) scheme; we cannot decrypt it, and
            // it is just as dead as a corrupt file — same wipe recovery.
            logger.e { "secure store read failed reason=scheme" }
            fileSystem.delete(file, mustExist = false)
            return emptyPreferences() to true
        }

        val ciphertext = raw.copyOfRange(MAGIC_BYTES.size + 1, raw.size)
        return try {
            PreferencesCodec.decode(cipher.decrypt(ciphertext)) to true
        } catch (e: SecureStoreCryptoException.Unrecoverable) {
            currentCoroutineContext().ensureActive()
            logger.e(e) { "secure store read failed reason=unrecoverable" }
            // AEAD failure is ciphertext that will never decrypt again; wipe + reset the key.
            fileSystem.delete(file, mustExist = false)
            // The file is deleted before the key reset, so no ciphertext under the old key remains
            // to be read with the new key.
            cipher.resetKey()
            emptyPreferences() to true
        } catch (e: SecureStoreCryptoException.Unavailable) {
            currentCoroutineContext().ensureActive()
            logger.e(e) { "secure store read failed reason=unavailable" }
            emptyPreferences() to false
        } catch (e: PreferencesDecodeException) {
            currentCoroutineContext().ensureActive()
            logger.e(e) { "secure store read failed reason=corrupt" }
            fileSystem.delete(file, mustExist = false)
            emptyPreferences() to true
        } catch (expected: RuntimeException) {
            // Other runtime failures are treated as unavailable; ensureActive() lets cancellation
            // rethrow rather than being misfiled as Unavailable.
            currentCoroutineContext().ensureActive()
            logger.e(expected) { "secure store read failed reason=unavailable" }
            emptyPreferences() to false
        }
    }

    private fun hasValidMagic(raw: ByteArray): Boolean =
        raw.size >= MAGIC_BYTES.size + 1 &&
            raw.copyOfRange(0, MAGIC_BYTES.size).contentEquals(MAGIC_BYTES)

    /**
     * Removes the legacy plaintext file (and its `.tmp` file) once the encrypted file exists —
     * keeping the plaintext can only weaken security.
     *
     * Deletion is best-effort: a failure is logged, never thrown, because an undeletable file must
     * not block [loadFromDisk] from returning the already-loaded state.
     */
    private fun deleteLegacyFileIfPresent() {
        val legacy = legacyFile ?: return
        try {
            if (fileSystem.exists(legacy)) {
                fileSystem.delete(legacy, mustExist = false)
            }
            // This is the same "<path>.tmp" naming that persist uses for its temp file.
            val legacyTempFile = "${legacy}.tmp".toPath()
            if (fileSystem.exists(legacyTempFile)) {
                fileSystem.delete(legacyTempFile, mustExist = false)
            }
        } catch (expected: IOException) {
            // A failed legacy-plaintext delete is logged only and never crashes the caller.
            logger.e(expected) { "secure store legacy cleanup failed reason=legacy-delete-failed" }
        }
    }

    /**
     * Encrypts [preferences] and atomically replaces the on-disk file, retrying once on
     * [SecureStoreCryptoException].
     */
    private suspend fun writeWithRetry(preferences: Preferences) {
        withContext(Dispatchers.IO) {
            try {
                persist(preferences)
            } catch (e: SecureStoreCryptoException) {
                // Re-check so CancellationException rethrows rather than being misfiled as a write failure.
                currentCoroutineContext().ensureActive()
                logger.e(e) { "secure store write failed reason=write-failed" }
                // A one-time key reset before the retry; if the retry below also fails, the failure
                // surfaces as-is.
                if (e is SecureStoreCryptoException.Unrecoverable) {
                    // Only an unrecoverable failure resets the key. Other failures are retried
                    // once with the same key.
                    try {
                        cipher.resetKey()
                    } catch (resetError: SecureStoreCryptoException) {
                        // The retry below decides whether recovery worked.
                        currentCoroutineContext().ensureActive()
                        logger.e(resetError) { "secure store key reset failed reason=write-failed" }
                    }
                }
                try {
                    persist(preferences)
                } catch (retryError: SecureStoreCryptoException) {
                    currentCoroutineContext().ensureActive()
                    logger.e(retryError) { "secure store write failed reason=write-failed" }
                    // The error propagates out of updateData before state is assigned.
                    throw retryError
                }
            }
        }
    }

    private fun persist(preferences: Preferences) {
        val encoded = PreferencesCodec.encode(preferences)
        val payload = MAGIC_BYTES + byteArrayOf(cipher.schemeId) + cipher.encrypt(encoded)
        // This is a sibling temp file. mustCreate = false lets a write overwrite a temp left
        // behind by an interrupted earlier write.
        val tempFile = "$file.tmp".toPath()
        fileSystem.sink(tempFile, mustCreate = false).buffer().use { sink ->
            sink.write(payload)
        }
        // Replacing the file by a move means a reader sees either the old or the new complete
        // ciphertext, never a partial write.
        fileSystem.atomicMove(tempFile, file)
        // This is called only after the move, so the callback always refers to a fully written
        // ciphertext file.
        onPersisted?.invoke(file)
    }
}
