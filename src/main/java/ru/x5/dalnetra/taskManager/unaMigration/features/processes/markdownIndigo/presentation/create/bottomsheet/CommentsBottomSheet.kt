/*
 * Shows a modal bottom sheet with a title and one clickable row for each CommentType entry,
 * labelled by the text CommentTypeToStringMapper returns for it. Tapping a row passes that entry
 * and its label to onSelectComment. Nothing here hides the sheet after a pick, so the caller must
 * stop showing it. onDismiss runs only when the sheet itself asks to be dismissed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__choose_comment

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.mapper.CommentTypeToStringMapper

@Composable
fun CommentsBottomSheet(
    onSelectComment: (info: CommentType, comment: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The title and rows are placed directly in the sheet's content, so they stack vertically in
    // the order written.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        val title = stringResource(Res.string.features_markdown__choose_comment)
        Text(
            text = title,
            style = HaloTheme.typography.titleSmall,
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m6,
                vertical = HaloTheme.spacings.m4
            ),
            color = MaterialTheme.colorScheme.onSurface
        )
        // Rows follow the declaration order of CommentType.entries, so a new enum value adds a row
        // without changes here.
        CommentType.entries.forEach { type ->
            val comment = CommentTypeToStringMapper(type)
            // The click lambda is remembered with the callback, type and label as keys, so
            // recomposition reuses it until one of them changes.
            Text(
                text = comment,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(
                        onSelectComment,
                        type,
                        comment
                    ) { { onSelectComment(type, comment) } })
                    .padding(HaloTheme.spacings.m6),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
