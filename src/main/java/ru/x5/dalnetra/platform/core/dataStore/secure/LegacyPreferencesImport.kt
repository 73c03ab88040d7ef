/*
 * Reads the legacy plaintext preferences once, so that EncryptedPreferencesDataStore can encrypt
 * them during migration. The function returns null when the legacy file is absent, or when the
 * first read of the store fails with an I/O or illegal-state error, after logging it. The store is
 * created only after the file is found to exist.
 */
package ru.x5.dalnetra.platform.core.dataStore.secure

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path

private val logger: Logger = Logger.withTag("AuraSecureDataStore")

internal suspend fun importLegacyPreferences(
    legacyFile: Path,
    fileSystem: FileSystem,
    createLegacyStore: () -> DataStore<Preferences>,
): Preferences? = withContext(Dispatchers.IO) {
    if (!fileSystem.exists(legacyFile)) {
        return@withContext null
    }

    try {
        createLegacyStore().data.first()
    } catch (throwable: IOException) {
        // This rethrows if the coroutine was cancelled, so that cancellation is not logged and
        // swallowed as an import failure.
        currentCoroutineContext().ensureActive()
        logger.e(throwable) { "legacy preferences import failed reason=legacy-import-failed path=$legacyFile" }
        null
    } catch (probe: IllegalStateException) {
        currentCoroutineContext().ensureActive()
        logger.e(probe) { "legacy preferences import failed reason=legacy-store-unavailable path=$legacyFile" }
        null
    }
}
