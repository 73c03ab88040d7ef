/*
 * Shows a modal bottom sheet with the photos and files of a task being created, and turns every
 * tap into an intent for AttachmentsComponent. Content() reads the component's current uiState and
 * passes it, together with postIntent, to AttachmentsContent. AttachmentsContent draws a photo
 * section as a horizontal row of PhotoItem thumbnails, then a file section with one row per
 * attachment, each headed by HeaderContent. Everything drawn comes from State, so a deleted photo
 * or file disappears only once the component publishes a new State.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__files
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon as HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Connects the component to the UI: uiState.value is read inside MviComponentContent's block, and
 * postIntent is passed as a bound reference, so every intent raised in the sheet reaches this
 * component.
 */
@Composable
fun AttachmentsComponent.Content() {
    MviComponentContent {
        AttachmentsContent(uiState.value, this@Content::postIntent)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AttachmentsContent(
    state: AttachmentsComponent.State,
    onIntent: (AttachmentsComponent.Intent) -> Unit,
) {
    // With skipPartiallyExpanded set to true the sheet opens at full height and has no half-open
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // Dismissal is only reported as Intent.Dismiss; this function changes no state of its own when
    // the sheet is dismissed.
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss = {
            onIntent(AttachmentsComponent.Intent.Dismiss)
        },
        content = {
            Column(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            ) {

                // Each section is drawn only when its list is non-empty, so with both lists empty
                // the sheet shows no header or item at all.
                if (state.photos.isNotEmpty()) {
                    HeaderContent(title = stringResource(Res.string.features_create_task__photo))

                    // Photos are plain path strings and are given no key, so LazyRow tracks items
                    // by position and duplicate paths are allowed.
                    LazyRow {
                        items(state.photos) { photo ->
                            PhotoItem(photo = photo, onIntent = onIntent)
                        }
                    }
                }

                if (state.attachments.isNotEmpty()) {
                    HeaderContent(title = stringResource(Res.string.features_create_task__files))

                    // Unlike the photos, files are composed eagerly in a Column, one Row per
                    // attachment in list order.
                    state.attachments.forEach { attachment ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A tap anywhere on the row opens the file, except on the
                                    // delete button, which handles its own clicks.
                                    onIntent(AttachmentsComponent.Intent.OpenFile(attachment))
                                }
                                .padding(HaloTheme.spacings.m2),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // A null name is shown as empty text, and the row can still be opened
                            // and deleted.
                            Text(
                                text = attachment.name ?: "",
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodyMedium
                            )

                            IconButton(onClick = {
                                onIntent(
                                    AttachmentsComponent.Intent.DeleteFile(attachment)
                                )
                            }) {
                                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    }
                }

            }
        }
    )
}

/**
 * A photo of the sheet: a tap opens it in the gallery, the bin deletes it.
 */
@Composable
private fun PhotoItem(
    photo: String,
    onIntent: (AttachmentsComponent.Intent) -> Unit,
) {
    // The Box stacks the delete button over the thumbnail's top-right corner; the button is
    // declared after the image, so it is drawn on top and receives taps there.
    Box(modifier = Modifier.padding(HaloTheme.spacings.m2)) {
        // The image is cropped to fill the square, and clip comes before clickable, so the tap
        // ripple stays within the rounded shape.
        HaloAsyncImage(
            state = rememberHaloAsyncImageState(imagePath = photo, contentScale = ContentScale.Crop),
            modifier = Modifier
                .size(PHOTO_SIZE)
                .clip(HaloTheme.shapes.medium)
                .clickable { onIntent(AttachmentsComponent.Intent.OpenGallery(photo)) },
        )
        IconButton(
            onClick = { onIntent(AttachmentsComponent.Intent.DeletePhoto(photo)) },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            HaloIcon(HaloIcons.X24.TrashBin)
        }
    }
}

/**
 * Edge length of each square photo thumbnail.
 */
private val PHOTO_SIZE = 104.dp

/**
 * Draws the section title followed by a thin line that fills the rest of the row, with an m8 gap
 * between them.
 */
@Composable
private fun HeaderContent(
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = HaloTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.surfaceContainerHighest
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(color = HaloTheme.colors.surfaceContainerHighest)
        )
    }
}

/**
 * Renders the sheet in light and dark themes using State's default values; the no-op handler means
 * taps in the preview do nothing.
 */
@PreviewLightDark
@Composable
private fun PreviewAttachments() {
    HaloTheme{
        AttachmentsContent(state = AttachmentsComponent.State(), onIntent = {})
    }
}
