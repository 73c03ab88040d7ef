/*
 * Registers one shared AiChatStorage in Koin, backed by the store that createDataStore returns for
 * the aichat_storage name.
 */
package ru.x5.dalnetra.aura.common.storage.aichat

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.dataStore.createDataStore

private const val AI_CHAT_STORAGE = "aichat_storage"

val aiChatStorageModule = module {
    single<AiChatStorage> { AiChatStorageImpl(createDataStore(AI_CHAT_STORAGE, true)) }
}
