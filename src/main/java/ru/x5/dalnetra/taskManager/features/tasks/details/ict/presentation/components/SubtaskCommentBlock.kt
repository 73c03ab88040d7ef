/*
 * Renders one subtask comment as a rounded card: a header with a label chosen by the comment's
 * type and a timestamp at the right end, the comment text below it, and an optional close icon
 * that calls a delete callback. The extension turns the type into a string resource, which the
 * card resolves with stringResource. The previews show a short comment with and without a
 * timestamp, and a long comment.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_comment_type_comment
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_comment_type_excuse

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The when has no else branch, so adding a CommentBlockTypes value means adding a branch here.
 */
@Composable
fun CommentBlockTypes.toStringResource(): StringResource {
    return when (this) {
        CommentBlockTypes.Comment -> Res.string.ict_comment_type_comment
        CommentBlockTypes.Excuse -> Res.string.ict_comment_type_excuse
    }
}

/**
 * The timestamp is required but may be empty. onDeleteClick only runs when showDeleteButton is
 * true, so by default the card cannot be deleted.
 */
@Composable
fun SubtaskCommentBlock(
    type: CommentBlockTypes,
    comment: String,
    modifier: Modifier = Modifier,
    timestamp: String,
    showDeleteButton: Boolean = false,
    onDeleteClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.ext.color4Lowest, shape = HaloTheme.shapes.small)
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        // The weight gives this column all width left over after the optional icon, which keeps
        // the icon at the card's end edge.
        Column(modifier = Modifier.weight(1.0f).padding(HaloTheme.spacings.m3)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(type.toStringResource()), style = HaloTheme.typography.bodyMedium, color = HaloTheme.colors.ext.color4Highest)
                // The weighted spacer pushes the timestamp to the far end of the header. With an
                // empty timestamp the label stays alone at the start.
                Spacer(modifier = Modifier.weight(1.0f))
                Text(text = timestamp, style = HaloTheme.typography.bodyMedium, color = HaloTheme.colors.onSurface)
            }
            Text(text = comment, style = HaloTheme.typography.bodySmall, color = HaloTheme.colors.onSurface)
        }
        // When false, neither the icon nor its click area exists, and the column fills the whole
        // card.
        if (showDeleteButton) {
            // The click handler sits on the Box, so the icon's start padding is also part of the
            // tap area.
            Box(
                modifier = Modifier.clickable(onClick = onDeleteClick).align(Alignment.CenterVertically)
            ) {
                Icon(
                    imageVector = HaloIcons.X24.close,
                    contentDescription = "",
                    modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                    tint = HaloTheme.colors.outline
                )
            }
        }
    }
}

@Composable
@Preview(showSystemUi = true)
private fun CommentWithTimestampPreview() {
    HaloTheme {
        SubtaskCommentBlock(
            type = CommentBlockTypes.Comment,
            comment = "Успешно",
            timestamp = "10:00",
        )
    }
}

/**
 * An empty timestamp still renders an empty Text; the header then shows only the label.
 */
@Composable
@Preview(showSystemUi = true)
private fun CommentNoTimestampPreview() {
    HaloTheme {
        SubtaskCommentBlock(
            type = CommentBlockTypes.Comment,
            comment = "Успешно",
            timestamp = "",
        )
    }
}

/**
 * Shows a long comment wrapping across lines under the header.
 */
@Composable
@Preview(showSystemUi = true)
private fun CannotCompleteReasonPreview() {
    HaloTheme {
        SubtaskCommentBlock(
            type = CommentBlockTypes.Comment,
            comment = "Клиент попросил вернуть товар. Прошу отклонить задачу.",
            timestamp = "",
        )
    }
}
