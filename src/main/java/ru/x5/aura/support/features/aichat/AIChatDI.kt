/*
 * Bundles the chat data and presentation Koin modules so that one include registers both.
 */
package ru.x5.aura.support.features.aichat

import org.koin.dsl.module

import ru.x5.aura.support.features.aichat.data.aiChatDataModule
import ru.x5.aura.support.features.aichat.presentation.aiChatPresentationModule

val aiChatModule = module {
    includes(aiChatDataModule, aiChatPresentationModule)
}
