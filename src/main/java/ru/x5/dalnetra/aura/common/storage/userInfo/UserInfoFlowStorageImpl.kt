/*
 * Persists one UserInfo as JSON under the USER_INFO key of FlowSettings and mirrors it in a
 * StateFlow. A coroutine started at construction collects that key's settings flow and pushes each
 * decoded value, or null when the string is missing or cannot be decoded, into the state. save and
 * clear also set the state directly under a mutex, so subscribers see the change without waiting
 * for the settings flow to emit again. getOrNull reads settings directly rather than the cached
 * state.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo

import co.touchlab.kermit.Logger

import com.russhwolf.settings.coroutines.FlowSettings

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

class UserInfoFlowStorageImpl(
    private val settings: FlowSettings,
) : UserInfoFlowStorage, CoroutineScope {
    /**
     * Own scope for the observer coroutine; SupervisorJob keeps one failed child from cancelling
     * the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        throw throwable
    }

    private val logger: Logger = Logger.withTag("AuraSecureDataStore")

    private val mutex = Mutex()
    private val mutableFlow = MutableStateFlow<UserInfo?>(null)
    override val flow: StateFlow<UserInfo?> = mutableFlow

    init {
        launch {
            try {
                settings.getStringOrNullFlow(USER_INFO)
                    .collect { userInfoString ->
                        val userInfo = userInfoString?.let {
                            // Corrupt or incompatible JSON becomes null instead of ending the
                            // collection.
                            runCatching { Json.decodeFromString<UserInfo>(string = it) }
                                .getOrNull()
                        }
                        mutableFlow.value = userInfo
                    }
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation of the scope itself must still propagate
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                logger.e("Failed to observe USER_INFO settings flow", t)
            }
        }
    }


    override suspend fun save(userInfo: UserInfo) {
        mutex.withLock {
            settings.putString(
                USER_INFO,
                Json.encodeToString(value = userInfo, serializer = UserInfo.serializer()),
            )
            mutableFlow.value = userInfo
        }
    }


    /**
     * Reads persisted settings, not the flow; unlike the observer, a decoding failure here throws
     * to the caller.
     */
    override suspend fun getOrNull(): UserInfo? =
        settings.getStringOrNull(USER_INFO)
            ?.let { Json.decodeFromString(UserInfo.serializer(), it) }


    override suspend fun clear() {
        mutex.withLock {
            mutableFlow.value = null
            // settings.clear() removes every key in these settings, not only USER_INFO.
            settings.clear()
        }
    }

    companion object {
        private const val USER_INFO = "USER_INFO"
    }
}
