/*
 * Renders a photo-answer question in Compose as an optional progress counter, one row per attached
 * file and a trailing add row. PhotoQuestion holds no state of its own. It turns each row's
 * url-carrying callbacks into QuestionInputEvent values sent to a single onEvent handler. Every
 * row derives its look from the file's status and isOpening flag alone. The enabled flag is passed
 * down to hide the add row and the retry and remove buttons, while opening an uploaded photo stays
 * possible because that click depends only on the file's state. Per-file test tags join a constant
 * prefix with the file url.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_add_hint
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_add_title
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_counter
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_status_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_status_uploaded
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_status_uploading
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.refresh
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashCan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

// Вопрос с фото: счётчик загруженных файлов, список файлов и строка «Добавить фото»,
// которая скрывается, когда требуемое количество файлов достигнуто.
// События открытия, удаления и повтора отдают url файла.
@Composable
internal fun PhotoQuestion(
    body: UiQuestionBody.Photo,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("icq_question_body"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The counter appears only when effectiveRequiredCount is non-null, and done is the plain
        // list size, so files still uploading or in error count too; for example, three files with
        // one failed and a requirement of five pass done = 3, required = 5.
        body.effectiveRequiredCount?.let { required ->
            PhotoCounter(
                done = body.files.size,
                required = required,
            )
        }
        // Each row hands back the file url as it, and that url becomes the payload of the matching
        // event.
        body.files.forEach { file ->
            PhotoFileRow(
                file = file,
                enabled = enabled,
                onOpen = { onEvent(QuestionInputEvent.OpenPhotoClicked(it)) },
                onRemove = { onEvent(QuestionInputEvent.RemovePhotoClicked(it)) },
                onRetry = { onEvent(QuestionInputEvent.RetryPhotoClicked(it)) },
            )
        }
        // Both conditions must hold: a disabled question never shows the add row, even when more
        // files are still required.
        if (enabled && !body.isRequiredCountReached()) {
            AddPhotoRow(onClick = { onEvent(QuestionInputEvent.AddPhotoClicked) })
        }
    }
}

@Composable
private fun PhotoCounter(
    done: Int,
    required: Int,
) {
    // The resource is formatted with done first and required second, so the string's placeholders
    // must follow that order.
    Text(
        text = stringResource(Res.string.icq_photo_counter, done, required),
        modifier = Modifier.testTag(PHOTO_COUNTER_TEST_TAG),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodyMedium,
    )
}

@Composable
private fun PhotoFileRow(
    file: UiPhotoFile,
    enabled: Boolean,
    onOpen: (String) -> Unit,
    onRemove: (String) -> Unit,
    onRetry: (String) -> Unit,
) {
    // Computed once per row and shared by the retry button, the status text colour and the file
    // info.
    val isError = file.status == UiPhotoStatus.ERROR
    // Opening is blocked while a photo is still uploading, has failed, or is already being opened,
    // so repeated taps cannot send several open events for the same file.
    val isViewable = file.status == UiPhotoStatus.UPLOADED && !file.isOpening
    // The outer row carries the file tag and the shared background, while the inner row alone
    // handles taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m6)
            .testTag("$PHOTO_FILE_TEST_TAG${file.url}"),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight gives the thumbnail and text all width the icon buttons leave over, so the
        // buttons keep their natural size at the end; because only this inner row is clickable,
        // tapping a button never also fires open.
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(HaloTheme.shapes.medium)
                .clickable(enabled = isViewable) { onOpen(file.url) }
                .testTag("$PHOTO_OPEN_TEST_TAG${file.url}"),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PhotoThumbnail(file = file)
            PhotoFileInfo(
                file = file,
                isError = isError,
                modifier = Modifier.weight(1f),
            )
        }
        // Retry is offered only for failed files and is placed before the remove button.
        if (enabled && isError) {
            HaloIconButton(
                onClick = { onRetry(file.url) },
                modifier = Modifier.testTag("$PHOTO_RETRY_TEST_TAG${file.url}"),
            ) {
                Icon(
                    imageVector = HaloIcons.X24.refresh,
                    contentDescription = null,
                )
            }
        }
        // Remove is offered for every status, including files still uploading, as long as the
        // question is enabled.
        if (enabled) {
            HaloIconButton(
                onClick = { onRemove(file.url) },
                modifier = Modifier.testTag("$PHOTO_REMOVE_TEST_TAG${file.url}"),
            ) {
                Icon(
                    imageVector = HaloIcons.X24.trashCan,
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
private fun PhotoFileInfo(
    file: UiPhotoFile,
    isError: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        // The file name is cut to one line with an ellipsis so long names do not push the size and
        // status line down or widen the row.
        Text(
            text = file.name,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank size string is skipped entirely, leaving only the status text in this line
            // instead of an empty gap.
            if (file.size.isNotBlank()) {
                Text(
                    text = file.size,
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // Only the error status uses the error colour; uploading and uploaded share the muted
            // outline colour.
            Text(
                text = file.status.statusText(),
                color = if (isError) HaloTheme.colors.error else HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun PhotoThumbnail(file: UiPhotoFile) {
    Box(
        modifier = Modifier
            .size(HaloTheme.spacings.m20)
            .clip(HaloTheme.shapes.small)
            .background(HaloTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        // Branch order matters: the loader check runs first, so an uploaded file that is being
        // opened shows the loader instead of its image, and a failed file shows a static
        // placeholder without trying to load anything.
        when {
            file.status == UiPhotoStatus.UPLOADING || file.isOpening -> {
                HaloLoader(modifier = Modifier.size(HaloTheme.spacings.m12))
            }

            file.status == UiPhotoStatus.ERROR -> {
                Icon(
                    imageVector = HaloIcons.X24.image,
                    contentDescription = null,
                    tint = HaloTheme.colors.outlineVariant,
                )
            }

            else -> {
                // Локальное превью показывается, пока оно есть; иначе грузится по url.
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(
                        imagePath = file.localPreviewPath ?: file.url,
                        contentScale = ContentScale.Crop,
                    ),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Same image icon as in the error branch, given to HaloAsyncImage as its
                    // trailing content.
                    Icon(
                        imageVector = HaloIcons.X24.image,
                        contentDescription = null,
                        tint = HaloTheme.colors.outlineVariant,
                    )
                }
            }
        }
    }
}

@Composable
private fun AddPhotoRow(onClick: () -> Unit) {
    // Clip comes before background and clickable so both follow the rounded shape, and clickable
    // comes before padding so the padded edge is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable { onClick() }
            .padding(HaloTheme.spacings.m6)
            .testTag(PHOTO_ADD_TEST_TAG),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same size, clip and surface colour as PhotoThumbnail, so the attach icon lines up with
        // the thumbnails of the file rows above.
        Box(
            modifier = Modifier
                .size(HaloTheme.spacings.m20)
                .clip(HaloTheme.shapes.small)
                .background(HaloTheme.colors.surface),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = HaloIcons.X24.attach,
                contentDescription = null,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.icq_photo_add_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = stringResource(Res.string.icq_photo_add_hint),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The when lists all three statuses without an else, so adding a status to UiPhotoStatus will not
 * compile until it gets a text here.
 */
@Composable
private fun UiPhotoStatus.statusText(): String =
    when (this) {
        UiPhotoStatus.UPLOADING -> stringResource(Res.string.icq_photo_status_uploading)
        UiPhotoStatus.UPLOADED -> stringResource(Res.string.icq_photo_status_uploaded)
        UiPhotoStatus.ERROR -> stringResource(Res.string.icq_photo_status_error)
    }

/**
 * A fixed tag is enough because PhotoQuestion renders at most one add row.
 */
internal const val PHOTO_ADD_TEST_TAG: String = "icq_photo_add"

internal const val PHOTO_COUNTER_TEST_TAG: String = "icq_photo_counter"

/**
 * Ends with an underscore because the file url is appended to it.
 */
internal const val PHOTO_FILE_TEST_TAG: String = "icq_photo_file_"

/**
 * Tags the inner clickable area of a row; the file url is appended to it.
 */
internal const val PHOTO_OPEN_TEST_TAG: String = "icq_photo_open_"

/**
 * Prefix for the remove button tag, followed by the file url.
 */
internal const val PHOTO_REMOVE_TEST_TAG: String = "icq_photo_remove_"

/**
 * Prefix for the retry button tag, which exists only while the file is in error and the question
 * is enabled.
 */
internal const val PHOTO_RETRY_TEST_TAG: String = "icq_photo_retry_"
