package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * One chat message: a bubble with the message's text and time, the avatar (when given) before it;
 * while [isLoading] a loader stands in the bubble instead of the text. A multiple choice shows its
 * choices as chips.
 */
@Composable
fun Message(
    avatar: ImageVector?,
    messageType: MessageTypeUiModel,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    when (messageType) {
        is MessageTypeUiModel.MultiChoice -> ChipLogoButtonContainer(messageType.choices, modifier)
        is MessageTypeUiModel.ContentMessage.ContentMessage -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Bottom,
        ) {
            avatar?.let { Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(32.dp)) }
            Surface(
                shape = HaloTheme.shapes.xLarge,
                color = if (messageType.incoming) HaloTheme.colors.surface else HaloTheme.colors.ext.color5Low,
                contentColor = HaloTheme.colors.onSurface,
            ) {
                Column(modifier = Modifier.padding(HaloTheme.spacings.m6)) {
                    if (isLoading) {
                        HaloLoader(modifier = Modifier.size(24.dp))
                    } else {
                        Text(
                            text = messageToAnnotatedString(messageType, onLinkClick = {}),
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                    Text(
                        text = messageType.time,
                        modifier = Modifier.align(Alignment.End),
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
