/*
 * Lays out a Column with a title and a note from string resources and a horizontally scrolling Row
 * of 80 dp thumbnails loaded by Coil's AsyncImage. The block keeps no state except the row's
 * scroll position. Each click reports the hint together with the subtaskId the block was given, so
 * one callback can serve the task's block and every subtask's block.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_photo_hint_description
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_photo_hints_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint

/**
 * Photo hints of the task or of a subtask: a title, a note and a row of thumbnails; a tap passes
 * the hint with [subtaskId] (empty for the task's own hints).
 */
@Composable
internal fun PhotoHintsBlock(
    hints: List<PhotoHint>,
    modifier: Modifier = Modifier,
    subtaskId: String = "",
    onPhotoHintClick: (hint: PhotoHint, subtaskId: String) -> Unit = { _, _ -> },
) {
    // spacedBy puts one m2 gap between title, note and thumbnail row.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        // Title and note are drawn even when hints is empty; the row is then empty.
        Text(text = stringResource(Res.string.ict_photo_hints_title), style = HaloTheme.typography.titleSmall)
        Text(
            text = stringResource(Res.string.ict_photo_hint_description),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // rememberScrollState keeps the offset across recompositions; the Row composes every hint
        // at once, not lazily.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // Background comes after clip, so the placeholder colour fills the rounded square
            // while the image loads or if it fails; clickable after clip keeps the ripple inside
            // the shape. Crop fills all 80 dp and cuts overflow; contentDescription null makes
            // screen readers skip the thumbnail.
            hints.forEach { hint ->
                AsyncImage(
                    model = hint.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(HaloTheme.shapes.small)
                        .background(HaloTheme.colors.surfaceContainerLow)
                        .clickable { onPhotoHintClick(hint, subtaskId) },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
