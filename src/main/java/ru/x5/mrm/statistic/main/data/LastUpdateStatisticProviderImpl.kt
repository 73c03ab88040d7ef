/*
 * Stores the last statistic update date as a string in app preferences and blocks the calling
 * thread on every read and write.
 */
package ru.x5.mrm.statistic.main.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.x5.mrm.preferences.AppPreferences

private const val LAST_UPDATE_KEY = "LAST_UPDATE_KEY"

@Deprecated(message = "use LastUpdateStatisticProviderV2Impl", ReplaceWith("LastUpdateStatisticProviderV2Impl"))
class LastUpdateStatisticProviderImpl(
    private val appPreferences: AppPreferences,
) : LastUpdateStatisticProvider {

    /**
     * The getter takes only the first value the preference flow emits and turns a missing value
     * into an empty string.
     */
    override var date: String
        get() = runBlocking { appPreferences.getString(LAST_UPDATE_KEY).first().orEmpty() }
        set(value) = runBlocking { appPreferences.putString(LAST_UPDATE_KEY, value) }
}
