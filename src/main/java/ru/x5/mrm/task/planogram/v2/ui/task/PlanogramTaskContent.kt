/*
 * Shows a planogram task as one vertically scrolling list: the planogram name, its attachments,
 * the closing comment of a completed task, a sticky segment/shelf selector, a row of photos for
 * the selected segment, a header for the selected shelf, and the position cards. Taps do not
 * change the list here; they are sent to the view model as PlanogramTaskUIEvent values through
 * postEvent, and the new state comes back in as uiState. Scrolling to a section uses fixed list
 * indices, so the order of the top-level items must match the index constants. When uiState names
 * a position to highlight, the list scrolls to that card and tints it. Opening or printing an
 * attachment first goes through a storage-permission check on Android versions before 11.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import android.Manifest
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import ru.x5.mrm.comments.ui.compose.CommentCard
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.planogram.ui.components.PlanogramPositionCard
import ru.x5.mrm.task.planogram.ui.components.PlanogramSegmentShelfSelector
import ru.x5.mrm.task.planogram.ui.components.PlanogramSegmentShelfSelectorData
import ru.x5.mrm.task.planogram.ui.components.UiPlanogramPositionCardData
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramPosition
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramSegment
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState

/**
 * Keys of the top-level list items. Each item is always emitted, even when its content is empty,
 * so indices and keys stay stable between states.
 */
private const val PLANOGRAM_NAME_KEY = "PLANOGRAM_NAME"
private const val PLANOGRAM_ATTACHMENTS_KEY = "PLANOGRAM_ATTACHMENTS"
private const val PLANOGRAM_COMMENT_KEY = "PLANOGRAM_COMMENT"
private const val PLANOGRAM_SEGMENT_SHELF_SELECTOR_KEY = "PLANOGRAM_SEGMENT_SHELF_SELECTOR"
/**
 * List index of the segment photos item, counting name (0), attachments (1), comment (2) and
 * sticky selector (3). It must change whenever an item is added, removed or reordered above it.
 */
private const val PLANOGRAM_SEGMENT_PHOTOS_INDEX = 4
private const val PLANOGRAM_SEGMENT_PHOTOS_KEY = "PLANOGRAM_SEGMENT_PHOTOS"
private const val PLANOGRAM_SEGMENT_PHOTO_PREFIX = "PLANOGRAM_SEGMENT_PHOTO_"
private const val PLANOGRAM_SEGMENT_PHOTO_ADD_KEY = "PLANOGRAM_SEGMENT_PHOTO_ADD"
private const val PLANOGRAM_SEGMENT_PHOTO_EMPTY_KEY = "PLANOGRAM_SEGMENT_PHOTO_EMPTY"
/**
 * List index of the positions header, directly after the photos item. Position cards start at this
 * index plus one, so the position at index 2 of uiState.positions is list item 8.
 */
private const val PLANOGRAM_POSITIONS_HEADER_INDEX = 5
private const val PLANOGRAM_POSITIONS_HEADER_KEY = "PLANOGRAM_POSITION_HEADER"
private const val PLANOGRAM_POSITION_PREFIX = "PLANOGRAM_POSITION_"

/**
 * Side length in dp of the add-photo tile, each segment photo, and the height of the empty-photos
 * placeholder.
 */
private const val SEGMENT_PHOTO_SIZE = 76
/**
 * Start indent in dp of the divider between position cards. Dividers begin at this offset, not at
 * the screen edge.
 */
private const val POSITION_DIVIDER_START_PADDING = 96

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlanogramTaskContent(
    uiState: PlanogramTaskUIState,
    viewModel: BaseScreenViewModelInterface<PlanogramTaskUIEvent, PlanogramTaskUIState>
) {
    // One permission state serves every attachment row. It is remembered across recompositions so
    // that a running request is not lost.
    val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
    val lazyListState = rememberLazyListState()
    // The divider under the sticky selector is shown once the selector itself is scrolled to the top
    val showSegmentShelfSelectorDivider by remember {
        // Recomputed only when the read list state changes. Recomposition happens only when the
        // Boolean result flips, not on every scroll frame.
        derivedStateOf {
            // Before the first layout there are no items, so the divider stays hidden and the
            // index check below does not run on a list that is not yet laid out.
            if (lazyListState.layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }
            // PLANOGRAM_POSITIONS_HEADER_INDEX - 2 is 3, the index of the sticky selector. The
            // divider appears once item 3 or a later item is the first visible one.
            lazyListState.firstVisibleItemIndex >= PLANOGRAM_POSITIONS_HEADER_INDEX - 2
        }
    }
    // Negative offset keeps the scrolled-to item below the sticky segment/shelf selector
    val scrollOffset = with(LocalDensity.current) {
        -(AppTheme.dimens.size.textFieldHeight + AppTheme.dimens.offset.dp16 * 2).toPx().toInt()
    }
    // Scope tied to this composable. It runs the selector's scroll animations from click
    // callbacks, which cannot call suspend functions directly.
    val coroutineScope = rememberCoroutineScope()
    // Local copy of the highlighted position id. It is set only after the scroll to that card has
    // finished, so the tint appears when the card is in place.
    val highlightPositionId = remember { mutableStateOf<String?>(null) }
    // The effect restarts only when the requested id changes. Sending the same id again does not
    // scroll again.
    LaunchedEffect(uiState.highlightPositionId) {
        uiState.highlightPositionId?.let { positionId ->
            val position = uiState.positions.indexOfFirst {
                it.id == positionId
            }
            // If the id is not among the current positions, nothing scrolls and the previous
            // highlight stays as it was.
            if (position != -1) {
                // The target is the card's list index: its index in positions plus the header
                // index plus one. Position 0 maps to item 6. The negative offset keeps the card
                // clear of the sticky selector.
                lazyListState.animateScrollToItem(
                    index = position + PLANOGRAM_POSITIONS_HEADER_INDEX + 1,
                    scrollOffset = scrollOffset
                )
                // Written after animateScrollToItem returns, which happens when the scroll ends.
                highlightPositionId.value = positionId
            }
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // With no planogram the item has no content but still takes index 0, which keeps the later
        // indices valid.
        item(key = PLANOGRAM_NAME_KEY) {
            uiState.planogram?.let { uiPlanogram ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.surface)
                        .borderBottom(
                            color = AppTheme.colors.divider,
                            thickness = 1.dp
                        )
                        .padding(
                            horizontal = AppTheme.dimens.offset.side,
                            vertical = AppTheme.dimens.offset.dp12
                        ),
                    text = uiPlanogram.name.getOrDummy().uppercase(),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.overline
                )
            }
        }
        // Emits nothing when the planogram is missing or has no attachments. The item still counts
        // as index 1.
        item(key = PLANOGRAM_ATTACHMENTS_KEY) {
            uiState.planogram?.attachments?.let { attachments ->
                if (attachments.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = AppTheme.colors.surface)
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp16,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp8
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Every attachment except the last gets 8dp below it, so the column's own
                        // bottom padding is not doubled.
                        attachments.forEachIndexed { index, attachment ->
                            val bottomPadding =
                                if (index != attachments.lastIndex) AppTheme.dimens.offset.dp8 else 0.dp
                            // The attachment and its print button sit side by side. Their facing
                            // corners are squared and a 1dp spacer separates them, so they read as
                            // one split control.
                            Row(
                                modifier = Modifier
                                    .padding(bottom = bottomPadding)
                                    .wrapContentSize(),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The non-filling weight lets a long attachment shrink so that the
                                // print button beside it always fits in the row.
                                AttachmentItem(
                                    data = attachment,
                                    modifier = Modifier.weight(weight = 1f, fill = false),
                                    shape = AppTheme.shapes.small.copy(
                                        topEnd = CornerSize(0.dp),
                                        bottomEnd = CornerSize(0.dp)
                                    ),
                                    onClick = {
                                        onAttachmentClick(
                                            writeExternalStoragePermissionRequestState = writeExternalStoragePermissionRequestState,
                                            onNonGranted = { nonGrantedPermissions ->
                                                viewModel.postEvent(
                                                    PlanogramTaskUIEvent.ShowPermissionDialog(
                                                        permissions = nonGrantedPermissions
                                                    )
                                                )
                                            },
                                            onAllGranted = {
                                                viewModel.postEvent(
                                                    PlanogramTaskUIEvent.OpenAttachment(
                                                        attachmentId = attachment.attachmentId
                                                    )
                                                )
                                            }
                                        )
                                    }
                                )
                                // This 1dp gap is the only visual break between the attachment and
                                // its print button.
                                Spacer(modifier = Modifier.width(1.dp))
                                // Printing goes through the same permission flow as opening. The
                                // only difference is the event sent when every permission is
                                // granted.
                                AppSecondaryButton(
                                    onClick = {
                                        onAttachmentClick(
                                            writeExternalStoragePermissionRequestState = writeExternalStoragePermissionRequestState,
                                            onNonGranted = { nonGrantedPermissions ->
                                                viewModel.postEvent(
                                                    PlanogramTaskUIEvent.ShowPermissionDialog(
                                                        permissions = nonGrantedPermissions
                                                    )
                                                )
                                            },
                                            onAllGranted = {
                                                viewModel.postEvent(
                                                    PlanogramTaskUIEvent.PrintAttachment(
                                                        attachmentId = attachment.attachmentId
                                                    )
                                                )
                                            }
                                        )
                                    },
                                    icon = {
                                        Icon(
                                            icon = AppTheme.icons.x24.printer,
                                            tint = AppTheme.colors.iconAdditional
                                        )
                                    },
                                    backgroundColor = AppTheme.colors.background10,
                                    shape = AppTheme.shapes.small.copy(
                                        topStart = CornerSize(0.dp),
                                        bottomStart = CornerSize(0.dp)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The comment is shown only for a completed task that has a comment. The card's callbacks
        // do nothing, so it cannot be edited, and taps on its attachments or photos have no effect
        // here.
        item(key = PLANOGRAM_COMMENT_KEY) {
            if (uiState.taskInfo?.state == UiTaskState.COMPLETED) {
                uiState.comment?.let { comment ->
                    CommentCard(
                        data = comment,
                        contentPadding = PaddingValues(
                            start = AppTheme.dimens.offset.side,
                            top = AppTheme.dimens.offset.dp16,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.dp8
                        ),
                        backgroundColor = AppTheme.colors.surface,
                        onEditClick = {},
                        onDeleteClick = {},
                        onAttachmentClick = {},
                        onPrintAttachmentClick = {},
                        onPhotoClick = {}
                    )
                }
            }
        }
        // The sticky header at index 3. It stays pinned at the top while the photos, header and
        // positions scroll beneath it.
        stickyHeader(key = PLANOGRAM_SEGMENT_SHELF_SELECTOR_KEY) {
            // With no segments, return@let leaves the header empty. The item still exists, so the
            // later indices do not shift.
            uiState.planogram?.segments?.let { segments ->
                if (segments.isEmpty()) return@let
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The scroll is launched first and the selection event is posted at once,
                    // without waiting for the scroll to end. The new segment or shelf content can
                    // therefore arrive while the list is already moving.
                    SegmentShelfSelector(
                        segments = segments,
                        onSegmentSelected = { segmentNumber ->
                            coroutineScope.launch {
                                // A segment tap scrolls to the photos item, which shows the chosen
                                // segment's photos after the view model applies the selection.
                                lazyListState.animateScrollToItem(
                                    index = PLANOGRAM_SEGMENT_PHOTOS_INDEX,
                                    scrollOffset = scrollOffset
                                )
                            }
                            viewModel.postEvent(PlanogramTaskUIEvent.SegmentSelected(segmentNumber))
                        },
                        onShelfSelected = { shelfNumber ->
                            coroutineScope.launch {
                                // A shelf tap scrolls to the positions header, so the chosen
                                // shelf's count and cards start right below the selector.
                                lazyListState.animateScrollToItem(
                                    index = PLANOGRAM_POSITIONS_HEADER_INDEX,
                                    scrollOffset = scrollOffset
                                )
                            }
                            viewModel.postEvent(PlanogramTaskUIEvent.ShelfSelected(shelfNumber))
                        },
                        modifier = Modifier.padding(
                            horizontal = AppTheme.dimens.offset.side,
                            vertical = AppTheme.dimens.offset.dp16
                        )
                    )
                    // The divider is always composed and only its colour changes. Surface colour
                    // makes it invisible while keeping its height, so the header does not change
                    // size when the divider appears.
                    ContentDivider(
                        color = if (showSegmentShelfSelectorDivider) {
                            AppTheme.colors.divider
                        } else {
                            AppTheme.colors.surface
                        }
                    )
                }
            }
        }
        // Rendered only when a segment is marked selected; the first selected segment is used. Its
        // photo list drives the row below.
        item(key = PLANOGRAM_SEGMENT_PHOTOS_KEY) {
            uiState.planogram?.segments?.firstOrNull { it.selected }?.photos?.let { photos ->
                val segmentPhotosLazyListState = rememberLazyListState()
                // Start and end side padding in pixels, taken off the placeholder width when it
                // has to shrink.
                val sidePadding = with(LocalDensity.current) {
                    AppTheme.dimens.offset.side.toPx().toInt()
                }
                // Width of the empty-state item so that it fills the rest of the visible row
                val segmentPhotoEmptyStateWidth by remember {
                    // Returns 0 when the row has no items or its last visible item is not the
                    // empty placeholder. A 0 makes the placeholder wrap its content.
                    derivedStateOf {
                        if (segmentPhotosLazyListState.layoutInfo.totalItemsCount == 0) {
                            return@derivedStateOf 0
                        }
                        val viewPortSize = segmentPhotosLazyListState.layoutInfo.viewportSize
                        val lastItem =
                            segmentPhotosLazyListState.layoutInfo.visibleItemsInfo.last()
                        var itemWidth = 0
                        if (lastItem.key == PLANOGRAM_SEGMENT_PHOTO_EMPTY_KEY) {
                            // The space left from the placeholder's start to the viewport's end.
                            // For example, a 1000px viewport and a placeholder at offset 300 leave
                            // 700.
                            itemWidth = viewPortSize.width - lastItem.offset
                            // If that space is smaller than the placeholder's current size, for
                            // example 700 against 900, the width becomes 700 minus two side
                            // paddings: 620 with 40px padding. On the next pass 700 is not below
                            // 620, so the width stays at 620 and the value settles instead of
                            // changing every frame.
                            if (itemWidth < lastItem.size) {
                                itemWidth -= sidePadding * 2
                            } else {
                                itemWidth = lastItem.size
                            }
                        }
                        itemWidth
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // True for any task state except completed, overdue or impossible, and also
                    // when the task info or its state is null. Only then can photos be added.
                    val isVisitAccountingStateValid =
                        !listOf(
                            UiTaskState.COMPLETED,
                            UiTaskState.OVERDUE,
                            UiTaskState.IMPOSSIBLE
                        )
                            .contains(uiState.taskInfo?.state)
                    // The section title is shown while photos can still be added, or when the
                    // selected segment already has photos. Otherwise a 16dp spacer replaces it and
                    // the row shows nothing.
                    if (isVisitAccountingStateValid || uiState.planogram.segments.firstOrNull { it.selected }?.photos?.isNotEmpty() == true) {
                        Text(
                            modifier = Modifier
                                .background(color = AppTheme.colors.surface)
                                .padding(
                                    start = AppTheme.dimens.offset.side,
                                    top = AppTheme.dimens.offset.dp32,
                                    end = AppTheme.dimens.offset.side,
                                    bottom = AppTheme.dimens.offset.dp8
                                ),
                            text = stringResource(R.string.segment_photos).uppercase(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.overline
                        )
                    } else {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
                    }
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = segmentPhotosLazyListState,
                        contentPadding = PaddingValues(
                            start = AppTheme.dimens.offset.side,
                            top = AppTheme.dimens.offset.dp8,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.dp16
                        ),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
                    ) {
                        // The add tile and the empty-state text appear only while photos can be
                        // added. For a closed task with no photos the row is empty.
                        if (isVisitAccountingStateValid) {
                            item(key = PLANOGRAM_SEGMENT_PHOTO_ADD_KEY) {
                                Box(
                                    modifier = Modifier
                                        .size(SEGMENT_PHOTO_SIZE.dp)
                                        .background(
                                            color = AppTheme.colors.background10,
                                            shape = AppTheme.shapes.small
                                        )
                                        .border(
                                            border = BorderStroke(
                                                width = 1.dp,
                                                color = AppTheme.colors.divider
                                            ),
                                            shape = AppTheme.shapes.small
                                        )
                                        .clip(AppTheme.shapes.small)
                                        .clickable {
                                            // The tap only posts the event. The view model decides
                                            // how the photo is captured and updates the photos in
                                            // uiState.
                                            viewModel.postEvent(PlanogramTaskUIEvent.SegmentPhotoAddClick)
                                        },
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    Icon(
                                        modifier = Modifier.align(Alignment.Center),
                                        icon = AppTheme.icons.x24.addFilled,
                                        tint = AppTheme.colors.iconAdditional
                                    )
                                }
                            }
                            // Looks up the same first selected segment as photos above. The
                            // placeholder is added only when that segment has no photos, so it
                            // always comes right after the add tile.
                            uiState.planogram.segments.firstOrNull { it.selected }?.let { segment ->
                                if (segment.photos.isEmpty()) {
                                    item(key = PLANOGRAM_SEGMENT_PHOTO_EMPTY_KEY) {
                                        Box(
                                            modifier = Modifier
                                                .height(SEGMENT_PHOTO_SIZE.dp)
                                                .then(
                                                    if (segmentPhotoEmptyStateWidth == 0)
                                                        Modifier.wrapContentWidth()
                                                    else Modifier.width(
                                                        LocalDensity.current.run {
                                                            segmentPhotoEmptyStateWidth.toDp()
                                                        }
                                                    )
                                                ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Text(
                                                text = stringResource(R.string.when_display_is_checked_add_segment_photo),
                                                modifier = Modifier.fillMaxWidth(),
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.body2
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Each photo value becomes its own key, so photo values must be unique
                        // within a segment because LazyRow requires distinct keys.
                        items(
                            items = photos,
                            key = { photo ->
                                "$PLANOGRAM_SEGMENT_PHOTO_PREFIX$photo"
                            }
                        ) { photo ->
                            AsyncImage(
                                model = photo,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .size(SEGMENT_PHOTO_SIZE.dp)
                                    .clip(AppTheme.shapes.small)
                            )
                        }
                    }
                }
            }
        }
        // Shown only when the selected segment has a selected shelf. Otherwise index 5 stays
        // empty.
        item(key = PLANOGRAM_POSITIONS_HEADER_KEY) {
            uiState.planogram?.segments?.firstOrNull { it.selected }?.shelfList?.firstOrNull { it.selected }
                ?.let { selectedShelf ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = AppTheme.colors.surface),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The text is the pluralized product count followed by the lowercased "on
                        // shelf" string, and the whole text is uppercased. For three positions the
                        // plural form for 3 is used.
                        Text(
                            modifier = Modifier.padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp32,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp16
                            ),
                            text = "${
                                pluralStringResource(
                                    R.plurals.task_products_count,
                                    uiState.positions.size,
                                    uiState.positions.size
                                )
                            } ${
                                stringResource(R.string.on_shelf)
                                    .lowercase()
                            }".uppercase(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.overline
                        )
                        // With no positions there is no first card, so a divider under the header
                        // closes the section.
                        if (uiState.positions.isEmpty()) {
                            ContentDivider()
                        }
                    }
                }
        }
        // Each key joins the position id and its index, so two positions with the same id still
        // get different keys.
        itemsIndexed(
            items = uiState.positions,
            key = { index, dashboardPosition ->
                "$PLANOGRAM_POSITION_PREFIX${dashboardPosition.id}_$index"
            }
        ) { index, dashboardPosition ->
            PositionCard(
                data = dashboardPosition,
                onProductPhotoClick = {
                    viewModel.postEvent(PlanogramTaskUIEvent.PositionPhotoClick(dashboardPosition.id))
                },
                modifier = Modifier.background(
                    color = if (highlightPositionId.value == dashboardPosition.id) {
                        AppTheme.colors.background10
                    } else {
                        AppTheme.colors.surface
                    }
                )
            )
            // Dividers go only between cards, never after the last one.
            if (index != uiState.positions.lastIndex) {
                ContentDivider(modifier = Modifier.padding(start = POSITION_DIVIDER_START_PADDING.dp))
            }
        }
    }
}

@Composable
private fun SegmentShelfSelector(
    segments: List<UiPlanogramSegment>,
    onSegmentSelected: (Int) -> Unit,
    onShelfSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rebuilt only when segments changes. Every segment goes into segmentsData, and it counts as
    // checked when it has at least one photo.
    val data = remember(segments) {
        val shelvesData = mutableListOf<PlanogramSegmentShelfSelectorData.ShelfData>()
        val segmentsData = mutableListOf<PlanogramSegmentShelfSelectorData.SegmentData>()
        segments.forEach { segment ->
            segmentsData.add(
                PlanogramSegmentShelfSelectorData.SegmentData(
                    number = segment.number,
                    checked = segment.photos.isNotEmpty(),
                    selected = segment.selected
                )
            )
            // Shelves come only from selected segments, in list order. With no selected segment
            // the shelf list is empty, and with several selected their shelves are concatenated.
            if (segment.selected) {
                shelvesData.addAll(
                    segment.shelfList.map { shelf ->
                        PlanogramSegmentShelfSelectorData.ShelfData(
                            number = shelf.number,
                            selected = shelf.selected
                        )
                    }
                )
            }
        }
        PlanogramSegmentShelfSelectorData(
            segments = segmentsData,
            shelves = shelvesData
        )
    }
    PlanogramSegmentShelfSelector(
        modifier = modifier,
        data = data,
        onSegmentSelected = onSegmentSelected,
        onShelfSelected = onShelfSelected
    )
}

@Composable
private fun PositionCard(
    data: UiPlanogramPosition,
    onProductPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Copies product fields from item and placement fields from newPlanogramInfo into the card's
    // flat model. This is redone only when the position value changes.
    val positionCardData = remember(data) {
        UiPlanogramPositionCardData(
            productPhoto = data.item.photoThumbnail,
            productName = data.item.name,
            productPlu = data.item.plu,
            productUnit = data.item.unit,
            segmentNumber = data.newPlanogramInfo.segmentNumber,
            shelfNumber = data.newPlanogramInfo.shelfNumber,
            positionNumber = data.newPlanogramInfo.positionNumber,
            faceWidth = data.newPlanogramInfo.faceWidth,
            faceHeight = data.newPlanogramInfo.faceHeight,
            stock = data.item.stock,
            sellingPrice = data.item.sellingPrice,
            regularPrice = data.item.regularPrice
        )
    }
    PlanogramPositionCard(
        data = positionCardData,
        onProductPhotoClick = onProductPhotoClick,
        modifier = modifier
    )
}

// Starting with Android 11 no storage permission is needed to open or print an attachment
private fun onAttachmentClick(
    writeExternalStoragePermissionRequestState: PermissionsRequestState,
    onNonGranted: (List<String>) -> Unit,
    onAllGranted: () -> Unit
) {
    // On Android 11 and newer the action runs at once, without any permission request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        onAllGranted()
    } else {
        // On older versions the permission is requested. Opening or printing runs only through the
        // allGranted callback.
        writeExternalStoragePermissionRequestState.requestPermissions(
            nonGranted = { checkedPermission ->
                val nonGranted = checkedPermission.filterValues { !it }.keys.toList()
                if (nonGranted.isNotEmpty()) {
                    onNonGranted(nonGranted)
                }
            },
            allGranted = onAllGranted
        )
    }
}
