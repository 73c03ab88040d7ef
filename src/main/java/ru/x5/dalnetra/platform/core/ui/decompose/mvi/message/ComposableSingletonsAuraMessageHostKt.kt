package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.LocalMviDialogsRenderer

// Renders the message through the dialogs renderer provided by the composition
internal val defaultMessageContent: @Composable (AuraMessageData) -> Unit = { messageData ->
    LocalMviDialogsRenderer.current.MessageContent(messageData, Modifier)
}
