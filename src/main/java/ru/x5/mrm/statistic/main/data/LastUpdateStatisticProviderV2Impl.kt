/*
 * Keeps the last update date in app preferences under the same key string the deprecated provider
 * uses.
 */
package ru.x5.mrm.statistic.main.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.preferences.AppPreferences

private const val LAST_UPDATE_KEY = "LAST_UPDATE_KEY"

class LastUpdateStatisticProviderV2Impl(
    private val appPreferences: AppPreferences,
) : LastUpdateStatisticProviderV2 {

    override suspend fun setDate(date: String) {
        appPreferences.putString(LAST_UPDATE_KEY, date)
    }

    /**
     * Returns the preference flow unchanged, so a missing value comes through as null rather than
     * an empty string.
     */
    override fun getDate(): Flow<String?> = appPreferences.getString(LAST_UPDATE_KEY)
}
