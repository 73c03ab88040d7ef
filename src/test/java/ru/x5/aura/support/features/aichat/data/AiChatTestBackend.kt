package ru.x5.aura.support.features.aichat.data

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.coroutines.toSuspendSettings
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorageImpl
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform

/** The AI assistant's backend at the HTTP edge: answers by path (and query), records every request. */
class AiChatTestBackend(private val answers: Map<String, Pair<HttpStatusCode, String>>) {
    val requests = mutableListOf<HttpRequestData>()

    val client = HttpClient(MockEngine { request ->
        requests += request
        val (status, body) = answers.entries.firstOrNull { request.url.encodedPathAndQuery.contains(it.key) }?.value
            ?: (HttpStatusCode.NotFound to "{}")
        respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    /** Koin as the app builds it for the chat's data layer, over this backend. */
    fun startKoinWithDataModule(): Koin = startKoin {
        modules(
            module {
                single(named("UnaHttpPrivateApiClient")) { client }
                single<AiChatStorage> { AiChatStorageImpl(SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("ai_chat_storage", Context.MODE_PRIVATE)).toSuspendSettings()) }
                single<FileProvider> { FileProviderPlatform() }
            },
            aiChatDataModule,
        )
    }.koin

    fun bodyOf(request: HttpRequestData): String =
        (request.body as OutgoingContent.ByteArrayContent).bytes().decodeToString()
}
