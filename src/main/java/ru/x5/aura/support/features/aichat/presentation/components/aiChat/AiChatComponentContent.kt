package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Suppress("ktlint:standard:function-naming")
@Composable
fun AiChatComponentContent(
    component: AiChatComponent,
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(component) {
        // The chat screen is drawn inside the MVI screen content scope
        AiChatScreenContent(component, modifier)
    }
}

private const val SPEECH_LANGUAGE_TAG = "ru-RU"
private val FullScreenSpeakButtonSize = 36.dp
private val FullScreenSpeakIconSize = 20.dp
