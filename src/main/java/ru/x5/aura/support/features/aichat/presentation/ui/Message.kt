/*
 * Draws one chat message from its UI model and picks the layout by model type: a multiple choice
 * becomes a row of chips, and a content message becomes a bubble with an optional avatar before
 * it. It keeps no state; the callbacks are handed down to the link text, the attachment rows and
 * the bubble.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.clickable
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
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * One chat message: a bubble with the message's text, its PDF attachments and its time, the avatar
 * (when given) before it; while [isLoading] a loader stands in the bubble instead of the text. A
 * multiple choice shows its choices as chips. Links in the text go to [onLinkClick], attachments to
 * [onAttachmentClick], a tap on the bubble to [onClick].
 */
@Composable
fun Message(
    avatar: ImageVector?,
    messageType: MessageTypeUiModel,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit = {},
    onAttachmentClick: (MessageParsedEntity) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // A multiple choice shows only its chips, so the avatar, loader, time and every callback are
    // ignored for it.
    when (messageType) {
        is MessageTypeUiModel.MultiChoice -> ChipLogoButtonContainer(messageType.choices, modifier)
        is MessageTypeUiModel.ContentMessage.ContentMessage -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Without an avatar the row holds only the bubble, so no spacing appears before it.
            avatar?.let { Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(32.dp)) }
            // The bubble is clickable only when onClick is given, so read-only bubbles get no
            // click feedback. Incoming messages use the surface colour, and all others use
            // color5Low.
            Surface(
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                shape = HaloTheme.shapes.xLarge,
                color = if (messageType.incoming) HaloTheme.colors.surface else HaloTheme.colors.ext.color5Low,
                contentColor = HaloTheme.colors.onSurface,
            ) {
                Column(modifier = Modifier.padding(HaloTheme.spacings.m6)) {
                    // The loader replaces only the text; the attachments and time below are still
                    // drawn while loading.
                    if (isLoading) {
                        HaloLoader(modifier = Modifier.size(24.dp))
                    } else {
                        Text(
                            text = messageToAnnotatedString(messageType, onLinkClick = onLinkClick),
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                    // Only PDF entities get an attachment row, in their list order. The tapped
                    // entity itself goes to onAttachmentClick, and a missing name shows as empty.
                    messageType.parsedEntities.filter { it.isPdf }.forEach { attachment ->
                        MessageAttachmentContent(
                            fileName = attachment.name.orEmpty(),
                            onOpenFileClick = { onAttachmentClick(attachment) },
                        )
                    }
                    // The time sits at the column's end edge, under the text and the attachments.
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
