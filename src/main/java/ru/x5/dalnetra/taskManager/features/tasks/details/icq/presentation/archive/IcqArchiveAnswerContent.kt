/*
 * Renders one archived answer as a vertical list of text lines, tappable photo rows, or a muted
 * message when the answer is empty or of an unsupported kind. IcqArchiveAnswerContent picks the
 * layout from the IcqArchiveAnswer variant and, for photos, reports a tap upward as the file's url
 * through onOpenPhoto. Each photo row combines a thumbnail, which turns into a loader while the
 * file is opening, with the file name and an optional size line.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_no_answer
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_unknown_question_message

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.locators.IcqArchiveLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqFileNameText
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoStatus

/**
 * A fixed height keeps every photo row the same size whether or not its size line is shown.
 */
internal val ARCHIVE_DOCUMENT_ROW_HEIGHT = 60.dp

@Composable
internal fun IcqArchiveAnswerContent(
    answer: IcqArchiveAnswer,
    onOpenPhoto: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // For Photos the callback gets file.url, so the caller identifies the tapped photo by its
        // url rather than by its position in the list.
        when (answer) {
            is IcqArchiveAnswer.Lines -> answer.lines.forEach { AnswerLine(it) }
            is IcqArchiveAnswer.Photos -> answer.files.forEach { file ->
                ArchivePhotoRow(file, onOpen = { onOpenPhoto(file.url) })
            }
            is IcqArchiveAnswer.Empty -> MutedLine(stringResource(Res.string.icq_archive_no_answer))
            is IcqArchiveAnswer.Unsupported -> MutedLine(stringResource(Res.string.icq_unknown_question_message))
        }
    }
}

@Composable
private fun AnswerLine(text: String) {
    Text(
        text = text,
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.onSurface,
    )
}

@Composable
private fun MutedLine(text: String) {
    // Same style as AnswerLine but in the outlineVariant colour, which marks placeholder text as
    // distinct from real answer content.
    Text(
        text = text,
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.outlineVariant,
    )
}

@Composable
private fun ArchivePhotoRow(
    file: UiPhotoFile,
    onOpen: () -> Unit,
) {
    // Only uploaded photos that are not already being opened can be tapped.
    val interactive = file.status == UiPhotoStatus.UPLOADED && !file.isOpening
    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the ripple follow the rounded shape. Padding comes after clickable, so the padded area
    // is part of the touch target. The test tag is built from the url, so two files with the same
    // url get the same tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ARCHIVE_DOCUMENT_ROW_HEIGHT)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLowest)
            .clickable(enabled = interactive, onClick = onOpen)
            .padding(horizontal = HaloTheme.spacings.m5)
            .testTag(IcqArchiveLocators.Question.photo(file.url)),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ArchivePhotoThumbnail(file)
        // weight(1f) gives the text column all the width left after the fixed-size thumbnail and
        // spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start,
        ) {
            IcqFileNameText(
                name = file.name,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
            // A size that is empty or only whitespace drops the line entirely, leaving the name
            // alone and vertically centred in the row.
            if (file.size.isNotBlank()) {
                Text(
                    text = file.size,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.outlineVariant,
                )
            }
        }
    }
}

@Composable
private fun ArchivePhotoThumbnail(file: UiPhotoFile) {
    Box(
        modifier = Modifier
            .size(HaloTheme.spacings.m20)
            .clip(HaloTheme.shapes.small)
            .background(HaloTheme.colors.surfaceContainerLow),
        contentAlignment = Alignment.Center,
    ) {
        // While isOpening is true the loader replaces the image. The row's clickable is disabled
        // at the same moment, so a second tap cannot start another open.
        if (file.isOpening) {
            HaloLoader(modifier = Modifier.size(HaloTheme.spacings.m12))
        } else {
            // Prefer the local preview, fall back to the remote file.
            val source = file.localPreviewPath ?: file.url
            // A failed load shows an empty tile in the same colour as the container, so a broken
            // image looks like a blank thumbnail rather than an error icon.
            HaloAsyncImage(
                state = rememberHaloAsyncImageState(source, contentScale = ContentScale.Crop),
                modifier = Modifier.fillMaxSize(),
                loadingPlaceholder = {
                    HaloLoader(modifier = Modifier.size(HaloTheme.spacings.m12))
                },
                errorPlaceholder = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(HaloTheme.colors.surfaceContainerLow),
                    )
                },
            )
        }
    }
}
