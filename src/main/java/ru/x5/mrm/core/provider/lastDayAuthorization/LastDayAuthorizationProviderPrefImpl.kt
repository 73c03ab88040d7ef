/*
 * Keeps the last authorization date in memory in front of a preference key. The first read blocks
 * until the stored value arrives. Writes update memory at once and persist in the background.
 */
package ru.x5.mrm.core.provider.lastDayAuthorization

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import ru.x5.mrm.preferences.AppPreferences

private const val KEY_LAST_DAY_AUTHORIZATION = "user_last_day_authorization_key"

class LastDayAuthorizationProviderPrefImpl(
    private val appPreferences: AppPreferences
) : LastDayAuthorizationProvider, CoroutineScope {

    private var userLastDayAuthorization: String? = null
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    @Throws(InterruptedException::class)
    override fun getLastDayAuthorization(): String? {
        // A stored null is not cached, so each call reads the preference again until a value
        // exists.
        if (userLastDayAuthorization != null) return userLastDayAuthorization
        // runBlocking holds the calling thread until the flow's first value arrives.
        userLastDayAuthorization = runBlocking { appPreferences.getString(KEY_LAST_DAY_AUTHORIZATION).firstOrNull() }
        return userLastDayAuthorization
    }

    override fun setLastDayAuthorization(date: String) {
        userLastDayAuthorization = date
        // The write runs on the IO dispatcher. Because of the SupervisorJob, a failed write does
        // not cancel later writes.
        launch { appPreferences.putString(KEY_LAST_DAY_AUTHORIZATION, date) }
    }
}
