/*
 * Keeps the chosen backend environment in memory and stores its URL in app preferences. Setting a
 * value updates the cache at once and writes the URL in the background, while the first read
 * blocks the calling thread until the stored URL has been loaded, then caches the result.
 */
package ru.x5.mrm.network.environment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.network.BuildConfig
import ru.x5.mrm.preferences.AppPreferences
import kotlin.coroutines.CoroutineContext

/**
 * Preference key that holds the environment URL string.
 */
private const val KEY_URL = "url_key"

class EnvironmentProviderPrefsImpl(private val appPreferences: AppPreferences) :
    EnvironmentProvider, CoroutineScope {
    private var cachedEnvironment: Environment? = null
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
    override var environment: Environment
        set(environment) {
        cachedEnvironment = environment
        // The write runs on the IO dispatcher, and SupervisorJob keeps one failed write from
        // cancelling later ones.
        launch {
            appPreferences.putString(KEY_URL, environment.url)
        }
    }

    get() {
        cachedEnvironment?.let { return it }
        return runBlocking {
            appPreferences.getString(KEY_URL).map {
                // Release builds always use the production environment
                if (!BuildConfig.DEBUG) {
                    return@map Environment.PROD
                }
                val result = if (it?.isNotBlank() == true) {
                    // A stored URL that Environment.of rejects is passed to setCustomUrl, and TEST
                    // is returned.
                    Environment.of(it).onFailure { _ ->
                        Environment.setCustomUrl(it)
                    }.getOrDefault(Environment.TEST)
                } else {
                    Environment.TEST
                }
                result
            }.firstOrNull() ?: Environment.TEST
        }.also { cachedEnvironment = it }

    }
}
