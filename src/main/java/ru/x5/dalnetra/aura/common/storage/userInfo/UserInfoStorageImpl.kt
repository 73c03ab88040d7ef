/*
 * Keeps one UserInfo as JSON under a single settings key and caches it in memory. A mutex
 * serialises save, get and clear so the cache and the store stay in step.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo

import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

class UserInfoStorageImpl(private val settings: SuspendSettings) : UserInfoStorage {

    private val mutex: Mutex = Mutex()
    private var userInfo: UserInfo? = null

    override suspend fun save(userInfo: UserInfo) {
        mutex.withLock {
            this.userInfo = userInfo
            settings.putString("USER_INFO", Json.encodeToString(userInfo))
        }
    }

    override suspend fun get(): UserInfo? = mutex.withLock {
        // A cached value skips storage; otherwise stored JSON is decoded and cached only if it
        // parses, so a missing or unparsable entry returns null and is read again next call.
        userInfo ?: settings.getStringOrNull("USER_INFO")?.let { jsonDecodeFromString(it) }
            ?.also { userInfo = it }
    }

    override suspend fun clear() {
        mutex.withLock {
            userInfo = null
            // Removes every key in these settings, not only USER_INFO.
            settings.clear()
        }
    }

    // Returns null when the stored value cannot be parsed
    private fun jsonDecodeFromString(string: String): UserInfo? = runCatching {
        Json.decodeFromString<UserInfo>(string)
    }.getOrNull()
}
