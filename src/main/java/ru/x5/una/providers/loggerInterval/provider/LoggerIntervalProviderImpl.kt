/*
 * Caches a logger interval in memory and persists it as JSON text in AppPreferences, blocking the
 * calling thread on the IO dispatcher for every preferences access.
 */
package ru.x5.una.providers.loggerInterval.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.x5.mrm.preferences.AppPreferences
import kotlin.coroutines.CoroutineContext

class LoggerIntervalProviderImpl(
    private val preferences: AppPreferences,
) : LoggerIntervalProvider, CoroutineScope {

    private var interval: Int? = null

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override fun set(interval: Int) {
        this.interval = interval
        runBlocking(this.coroutineContext) {
            // An interval of 15 is stored as the string "15".
            preferences.putString(LOGGER_INTERVAL, Json.encodeToString(interval))
        }
    }

    override fun get(): Int? {
        return interval ?: runBlocking(this.coroutineContext) {
            preferences.getString(LOGGER_INTERVAL).firstOrNull()?.let {
                Json.decodeFromString<Int?>(it)
            }.apply {
                // A null result leaves the cache empty, so the next call reads preferences again.
                interval = this
            }
        }
    }

    override fun clear() {
        interval = null
        runBlocking(this.coroutineContext) {
            // Calls clearAll rather than removing only the interval key.
            preferences.clearAll()
        }
    }
}

private const val LOGGER_INTERVAL = "logger_interval"
