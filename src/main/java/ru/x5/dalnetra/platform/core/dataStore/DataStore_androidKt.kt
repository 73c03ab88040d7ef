@file:JvmName("DataStore_androidKt")

package ru.x5.dalnetra.platform.core.dataStore

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.coroutines.SuspendSettings
import com.russhwolf.settings.datastore.DataStoreSettings
import okio.FileSystem
import okio.Path.Companion.toPath
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.core.dataStore.secure.AndroidKeystoreSecretCipher
import ru.x5.dalnetra.platform.core.dataStore.secure.EncryptedPreferencesDataStore
import ru.x5.dalnetra.platform.core.dataStore.secure.importLegacyPreferences

/**
 * Открывает обычный preferences store. Значения читаются и пишутся через
 * PreferenceDataStoreFactory без шифрования.
 *
 * Для приватных ключей, токенов и учётных данных передавайте [encrypted] = true в [createDataStore].
 *
 * @receiver Контекст Koin [Scope], из которого берётся Android [Context].
 * @param filename Базовое имя файла store без расширения `.preferences_pb`.
 * @param encrypted Если true, значения пишутся в app-private файл в зашифрованном виде
 * через шифр на основе Android Keystore.
 */
public fun Scope.createDataStore(
    filename: String,
    encrypted: Boolean = false,
): SuspendSettings = if (encrypted) createEncryptedDataStoreSettings(filename) else createDataStoreSettings(filename)

/** Как [createDataStore], но возвращает [FlowSettings]. */
public fun Scope.createFlowDataStore(
    filename: String,
    encrypted: Boolean = false,
): FlowSettings = if (encrypted) createEncryptedDataStoreSettings(filename) else createDataStoreSettings(filename)

/**
 * Создаёт зашифрованный Android backend для `DataStoreSettings`.
 *
 * Legacy plaintext файл импортируется через лениво созданный `PreferenceDataStoreFactory` store.
 */
private fun Scope.createEncryptedDataStoreSettings(filename: String): DataStoreSettings {
    // Koin's get() throws if no Context is bound in this scope.
    val context = get<Context>()
    val plainFile = plainFile(context, filename)
    // Both files live in filesDir and differ only by suffix. For example, "auth" gives
    // auth.preferences_pb and auth_secure.preferences_pb.
    val secureFile = secureFile(context, filename)
    // The plaintext DataStore is created only on the first read of legacyStore.value, from inside
    // the import lambda. Later reads reuse the same instance.
    val legacyStore = lazy {
        PreferenceDataStoreFactory.createWithPath(produceFile = { plainFile })
    }

    return DataStoreSettings(
        EncryptedPreferencesDataStore(
            file = secureFile,
            legacyFile = plainFile,
            fileSystem = FileSystem.SYSTEM,
            cipher = AndroidKeystoreSecretCipher(filename),
            importLegacy = {
                importLegacyPreferences(plainFile, FileSystem.SYSTEM) {
                    legacyStore.value
                }
            },
        ),
    )
}

private fun Scope.createDataStoreSettings(filename: String): DataStoreSettings {
    val context = get<Context>()

    // DataStore calls produceFile lazily, on first access, not while this function runs.
    return DataStoreSettings(
        PreferenceDataStoreFactory.createWithPath(
            produceFile = { plainFile(context, filename) },
        ),
    )
}

/**
 * PreferenceDataStoreFactory requires the preferences_pb extension, so it is appended here rather
 * than expected in filename.
 */
private fun plainFile(context: Context, filename: String) =
    "${context.filesDir.resolve("$filename.preferences_pb").absolutePath}".toPath()

private fun secureFile(context: Context, filename: String) =
    "${context.filesDir.resolve("${filename}_secure.preferences_pb").absolutePath}".toPath()
