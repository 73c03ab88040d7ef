/*
 * Keeps the current UserInfo in memory and also stores it as JSON in AppPreferences under a single
 * key. get returns the memory copy if there is one, otherwise decodes the stored string, and
 * throws when neither exists.
 */
package ru.x5.una.providers.userInfo.provider

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.x5.mrm.preferences.AppPreferences
import ru.x5.una.providers.userInfo.model.UserInfo

private const val USER_INFO = "user_info"

internal class UserInfoProviderImpl(private val preferences: AppPreferences) : UserInfoProvider {

    /**
     * Only set fills this; get never caches the decoded value here, so each read goes back to
     * preferences until set is called.
     */
    private var userInfo: UserInfo? = null

    override suspend fun set(userInfo: UserInfo) {
        this.userInfo = userInfo
        preferences.putString(
            key = USER_INFO,
            value = Json.encodeToString(userInfo)
        )
    }

    /**
     * Blocks the calling thread until get finishes and rethrows any exception from it.
     */
    override fun getBlocking(): UserInfo = runBlocking { get() }

    // Falls back to the stored JSON when nothing is cached in memory
    override suspend fun get(): UserInfo =
        userInfo
            ?: preferences.getString(USER_INFO)
                .firstOrNull()
                ?.let { Json.decodeFromString<UserInfo?>(it) }
            ?: throw NullPointerException("Need set before getting user info")

    override suspend fun clear() {
        userInfo = null
        preferences.clearAll()
    }

}
