/*
 * Renders the equipment task screen as one lazy list built from State.items. Each item kind gets
 * its own row, and every tap becomes an Intent passed to onIntent. What a row shows, such as print
 * buttons, delete icons or the add-photo control, comes from flags on its item. The list state is
 * shared between the LazyColumn and an effect that scrolls to State.highlightPosition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAddAttachments
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Print
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterSettings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Trash
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.EquipmentItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.UIEquipmentTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.State

/**
 * The task body: the component's items in their order (description, products, alarms,
 * attachments), each row posting its actions as intents. A scan's highlighted product is scrolled
 * into view.
 */
@Composable
internal fun TaskContent(
    state: State,
    onIntent: (Intent) -> Unit,
) {
    // Hoisted so the effect below and the LazyColumn act on the same list. Because it is
    // remembered, the scroll position survives recompositions caused by state updates.
    val listState = rememberLazyListState()

    // Keyed on the position, so the scroll runs only when the value changes, and a new value
    // cancels a running scroll. Setting the same index twice in a row does not scroll again, and
    // null leaves the list where it is.
    LaunchedEffect(state.highlightPosition) {
        // The value is an index into state.items, since each item is exactly one row; for example,
        // 3 scrolls the fourth row into view.
        state.highlightPosition?.let { listState.animateScrollToItem(it) }
    }

    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // No keys are given, so rows are matched by index when the list changes. Tapping a product
        // with no photo sends nothing.
        itemsIndexed(state.items) { _, item ->
            when (item) {
                is UIEquipmentTaskItem.DescriptionItem -> DescriptionItem(item, onIntent)
                is UIEquipmentTaskItem.EquipmentTaskItem -> EquipmentProductItem(
                    item = item,
                    onPhotoClick = { item.photo?.let { onIntent(Intent.PhotoDescription(it)) } },
                    onCheckClick = { id ->
                        when (EquipmentItemState.of(id)) {
                            // The clicked check's id only selects the state. Both intents carry
                            // the row's item.id.
                            EquipmentItemState.NO_PRODUCT -> onIntent(Intent.NoProduct(item.id))
                            EquipmentItemState.NO_PRICE_TAG -> onIntent(Intent.NoPriceTag(item.id))
                        }
                    },
                )

                is UIEquipmentTaskItem.Alarm -> Text(
                    text = item.text,
                    modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.error,
                )

                is UIEquipmentTaskItem.AttachmentItem -> AttachmentItem(item, onIntent)
            }
        }
    }
}

/**
 * Description row: an optional photo whose tap sends PhotoDescription with the same url, then the
 * text, then a button row. Each button appears only when its flag is set, and with both flags
 * false the Row is empty.
 */
@Composable
private fun DescriptionItem(item: UIEquipmentTaskItem.DescriptionItem, onIntent: (Intent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
        item.photoUrl?.let { photoUrl ->
            Photo(photoUrl, Modifier.clickable { onIntent(Intent.PhotoDescription(photoUrl)) })
        }
        Text(
            text = item.description,
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m8),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
            if (item.isPrintButtonVisible) {
                HaloIconButton(onClick = { onIntent(Intent.PrintPassport) }) {
                    Icon(HaloIcons.X24.Print, null, tint = HaloTheme.colors.primary)
                }
            }
            if (item.isPrinterSettingsVisible) {
                HaloIconButton(onClick = { onIntent(Intent.PrinterSettings) }) {
                    Icon(HaloIcons.X24.PrinterSettings, null, tint = HaloTheme.colors.primary)
                }
            }
        }
    }
}

/**
 * Attachments row: with no photos it shows emptyMessage, or nothing when that is null; otherwise
 * it shows a horizontally scrolling strip. The add-photo control is added below in either case
 * when item.isEdit is set.
 */
@Composable
private fun AttachmentItem(item: UIEquipmentTaskItem.AttachmentItem, onIntent: (Intent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
        if (item.photos.isEmpty()) {
            item.emptyMessage?.let {
                Text(text = it, style = HaloTheme.typography.bodyMedium, color = HaloTheme.colors.onSurfaceVariant)
            }
        } else {
            // rememberScrollState keeps the strip's offset across recompositions of this row.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            ) {
                item.photos.forEach { photo ->
                    Box {
                        Photo(photo.path, Modifier.clickable { onIntent(Intent.PhotoClick(photo.path)) })
                        // Deletion is gated per photo by photo.isEdit, separately from the row's
                        // isEdit that gates adding. Both the open and delete intents identify the
                        // photo by its path.
                        if (photo.isEdit) {
                            HaloIconButton(
                                onClick = { onIntent(Intent.PhotoDeleteClick(photo.path)) },
                                modifier = Modifier.align(Alignment.TopEnd),
                            ) {
                                Icon(HaloIcons.X24.Trash, null)
                            }
                        }
                    }
                }
            }
        }
        if (item.isEdit) {
            LegacyAddAttachments(
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                onAddPhotoClick = { onIntent(Intent.MakePhoto) },
            )
        }
    }
}

/**
 * Fixed square, cropped to fill and clipped to the medium shape. The caller's modifier comes after
 * size and clip, so its click ripple stays inside the clipped square, and a size the caller passes
 * cannot change the 104 dp.
 */
@Composable
private fun Photo(path: String, modifier: Modifier) {
    HaloAsyncImage(
        state = rememberHaloAsyncImageState(imagePath = path, contentScale = ContentScale.Crop),
        modifier = Modifier.size(PHOTO_SIZE).clip(HaloTheme.shapes.medium).then(modifier),
    )
}

/**
 * Shared by description and attachment photos.
 */
private val PHOTO_SIZE = 104.dp
