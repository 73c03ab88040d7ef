package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraSpeakButton
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraSpeakButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * The Box is fixed to bubbleWidth so the button row lines up with the message bubble, with m4 of
 * space above it.
 */
@Composable
private fun SpeakMessageActionsRow(
    isSpeaking: Boolean,
    bubbleWidth: Dp,
    onClick: () -> Unit,
    parentContent: String,
    messageId: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(top = HaloTheme.spacings.m4)
            .width(bubbleWidth)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            AuraSpeakButton(
                isSpeaking = isSpeaking,
                onClick = onClick,
                modifier = Modifier.testTag(parentContent, "AuraSpeakButton", id = messageId),
            )
        }
    }
}

@Composable
private fun FullScreenSpeakAction(
    isSpeaking: Boolean,
    onClick: () -> Unit,
    parentContent: String,
    messageId: String,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the border and the button, so the outline follows the button's edges.
    val shape = HaloTheme.shapes.xLarge
    val sizes = AuraSpeakButtonDefaults.sizes(FullScreenSpeakButtonSize, FullScreenSpeakIconSize)
    val colors = AuraSpeakButtonDefaults.colors(
        HaloTheme.colors.transparent,
        HaloTheme.colors.onPrimary,
        HaloTheme.colors.surface,
        HaloTheme.colors.ext.color5High,
    )
    AuraSpeakButton(
        isSpeaking = isSpeaking,
        onClick = onClick,
        modifier = modifier
            .then(
                // The outline is drawn only while the message is not being spoken
                if (isSpeaking) {
                    Modifier
                } else {
                    Modifier.border(
                        HaloTheme.strokes.medium.width,
                        HaloTheme.colors.onPrimary,
                        shape,
                    )
                }
            )
            .testTag(parentContent, "AuraSpeakButton", id = "FullText", subId = messageId),
        colors = colors,
        sizes = sizes,
        shape = shape,
    )
}
