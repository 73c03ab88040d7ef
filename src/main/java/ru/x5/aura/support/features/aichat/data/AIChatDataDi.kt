/*
 * Registers the AI chat data layer with Koin, binding domain repository and API interfaces to
 * their implementations. All three network APIs are built on the same HTTP client, looked up by
 * its name qualifier. Repositories get their APIs, cache and storage through get(), so each of
 * those types must be registered in some loaded module. A single is one shared instance for the
 * Koin lifetime, while a factory builds a new instance on every lookup.
 */
package ru.x5.aura.support.features.aichat.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.aura.support.features.aichat.data.api.AiChatApi
import ru.x5.aura.support.features.aichat.data.api.AiChatApiImpl
import ru.x5.aura.support.features.aichat.data.api.AiChatGradeApi
import ru.x5.aura.support.features.aichat.data.api.AiChatGradeApiImpl
import ru.x5.aura.support.features.aichat.data.api.AiDialogsApi
import ru.x5.aura.support.features.aichat.data.api.AiDialogsApiImpl
import ru.x5.aura.support.features.aichat.data.cache.AiChatMemCache
import ru.x5.aura.support.features.aichat.data.cache.IAiChatMemCache
import ru.x5.aura.support.features.aichat.data.repository.AiCharGradeRepositoryImpl
import ru.x5.aura.support.features.aichat.data.repository.AiChatMessagesHistoryRepositoryImpl
import ru.x5.aura.support.features.aichat.data.repository.AiChatRepositoryImpl
import ru.x5.aura.support.features.aichat.data.repository.AiDialogsRepositoryImpl
import ru.x5.aura.support.features.aichat.data.repository.AudioRecorderRepositoryImpl
import ru.x5.aura.support.features.aichat.data.repository.TokensRepositoryImpl
import ru.x5.aura.support.features.aichat.data.repository.UserStoreRepositoryImpl
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository
import ru.x5.aura.support.features.aichat.domain.repository.AiChatMessagesHistoryRepository
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository
import ru.x5.aura.support.features.aichat.domain.repository.AudioRecorderRepository
import ru.x5.aura.support.features.aichat.domain.repository.TokensRepository
import ru.x5.aura.support.features.aichat.domain.repository.UserStoreRepository
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

val aiChatDataModule = module {
    // A new instance is built per lookup, but the single repository below keeps the one it
    // resolved first.
    factory<AiChatApi> { AiChatApiImpl(get(named("UnaHttpPrivateApiClient"))) }
    // As a single, every consumer shares this repository and, through it, one IAiChatMemCache. The
    // typed locals fix which binding each get() resolves.
    single<AiChatRepository> {
        val cache: IAiChatMemCache = get()
        val api: AiChatApi = get()
        val storage: AiChatStorage = get()
        val provider: FileProvider = get()
        AiChatRepositoryImpl(
            api,
            cache,
            storage,
            provider
        )
    }

    // Registered as single, so the repository and any other consumer of IAiChatMemCache see the
    // same in-memory state.
    single<IAiChatMemCache>{ AiChatMemCache() }

    single<AiChatGradeApi> { AiChatGradeApiImpl(get(named("UnaHttpPrivateApiClient"))) }
    factory<AiChatGradeRepository> {
        AiCharGradeRepositoryImpl(
            get()
        )
    }
    single<AiDialogsApi> { AiDialogsApiImpl(get(named("UnaHttpPrivateApiClient"))) }
    // Both arguments are resolved by the constructor's parameter types.
    single<AiDialogsRepository> { AiDialogsRepositoryImpl(get(), get()) }

    single<AiChatMessagesHistoryRepository> { AiChatMessagesHistoryRepositoryImpl(get(), get()) }

    // factoryOf fills each constructor parameter with get(), and bind exposes the implementation
    // under its domain interface.
    factoryOf(::UserStoreRepositoryImpl) bind UserStoreRepository::class
    factoryOf(::TokensRepositoryImpl) bind TokensRepository::class
    factoryOf(::AudioRecorderRepositoryImpl) bind AudioRecorderRepository::class
}
