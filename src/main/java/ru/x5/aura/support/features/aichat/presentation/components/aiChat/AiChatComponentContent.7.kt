package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ai_chat_error_close_chat
import talvonia.aichat.presentation.generated.resources.ai_chat_history_loading_error
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.presentation.ui.primaryButtonColors
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Error state of the AI chat screen: a centred icon and message,
// with a close button at the bottom.
@Composable
fun AiChatErrorScreenState(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box's TopStart default is overridden here, so this block stays centred in the whole
        // screen whatever the button's height.
        Column(Modifier.align(Alignment.Center)) {
            // A fixed 56dp tile with a medium-shape background. Its icon is centred by its own
            // align, not by this contentAlignment.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(56.dp)
                        .background(
                            color = HaloTheme.colors.surfaceContainer,
                            shape = HaloTheme.shapes.medium
                        ),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = HaloIcons.X24.errorX,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    tint = HaloTheme.colors.outlineVariant
                )
            }
            // The m8 top padding is the only gap between the tile and the message.
            Text(
                text = stringResource(Res.string.ai_chat_history_loading_error),
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyLarge
            )
        }
        // Declared after the Column, so the Box draws it on top if the two ever overlap on a short
        // screen. It is pinned to the bottom edge and spans the full width.
        HaloPrimaryLargeButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            colors = primaryButtonColors(),
            content = {
                Text(text = stringResource(Res.string.ai_chat_error_close_chat))
            }

        )
    }
}
