/*
 * Persists one AppSettings value as a JSON string under a single key in FlowSettings and exposes
 * it both as a StateFlow and through suspend reads. A missing or unparsable value falls back to a
 * default with empty environment settings and isFirstLaunch set to true. Writes and clears share a
 * mutex.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings

import com.russhwolf.settings.coroutines.FlowSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.storage.appSettings.model.AppSettings
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.EnvironmentSettings

private const val APP_SETTINGS = "APP_SETTINGS"

internal class AppSettingsFlowStorageImpl(
    private val settings: FlowSettings
) : AppSettingsFlowStorage, CoroutineScope {
    /**
     * The SupervisorJob keeps the shared flow's collection alive after a failing child, and the
     * handler rethrows whatever reaches it.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throw throwable }
    private val mutex: Mutex = Mutex()
    /**
     * Collection starts on the first subscriber and then stays active in this scope. Before the
     * first stored emission, readers see the default settings.
     */
    override val flow: StateFlow<AppSettings> =
        settings
            .getStringOrNullFlow(APP_SETTINGS)
            .map { appSettingsString ->
                if (appSettingsString != null) {
                    jsonDecodeFromString(appSettingsString) ?: createEmptyAppSettings()
                } else {
                    createEmptyAppSettings()
                }
            }
            .stateIn(
                this,
                started = SharingStarted.Lazily,
                initialValue = createEmptyAppSettings()
            )

    override suspend fun save(appSettings: AppSettings) {
        // Holding the lock makes an encode-and-write and a clear run one after another rather than
        // interleaving. The get method does not take it.
        mutex.withLock {
            val appSettingsString = Json.encodeToString(appSettings)

            settings.putString(APP_SETTINGS, appSettingsString)
        }
    }

    override suspend fun get(): AppSettings =
        settings.getStringOrNull(APP_SETTINGS)
            ?.let { jsonDecodeFromString(it) }
            ?: createEmptyAppSettings()

    override suspend fun clear() {
        mutex.withLock {
            // This clears every key in the backing settings, not only APP_SETTINGS.
            settings.clear()
        }
    }

    private fun createEmptyAppSettings() = AppSettings(
        environmentSettings = EnvironmentSettings.empty(),
        isFirstLaunch = true
    )


    // Returns null when the stored string can't be parsed
    private fun jsonDecodeFromString(appSettingsString: String): AppSettings? {
        // Any exception thrown while decoding becomes null.
        return runCatching {
            Json.decodeFromString<AppSettings>(appSettingsString)
        }.getOrNull()
    }

}
