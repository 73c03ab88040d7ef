package ru.x5.aura.support.features.aichat.data

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.coroutines.toSuspendSettings
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorageImpl
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.testing.TestBackend

/**
 * The AI assistant's backend (the backend stand-in on its start data: agent a1 answers every
 * message, dialogs d1 and the pinned d2) and the chat's data layer over it, as the app builds it.
 */
class AiChatTestBackend {
    val backend = TestBackend(
        module {
            single<AiChatStorage> { AiChatStorageImpl(SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("ai_chat_storage", Context.MODE_PRIVATE)).toSuspendSettings()) }
            single<FileProvider> { FileProviderPlatform() }
        },
        aiChatDataModule,
    )

    val koin: Koin get() = backend.koin

    /** The requests that reached the assistant, in order. */
    val requests get() = backend.standIn.requests.filter { it.path.startsWith("/ai-") }

    /** Replaces the assistant's document [name] with [json]. */
    fun given(name: String, json: String) {
        backend.standIn.data[name] = Json.parseToJsonElement(json)
    }

    fun close() = backend.close()
}
