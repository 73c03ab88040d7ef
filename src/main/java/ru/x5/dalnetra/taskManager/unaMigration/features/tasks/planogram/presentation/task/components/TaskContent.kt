/*
 * Renders a planogram task as one lazy column: the planogram name, its attachments, a completion
 * comment, a sticky segment and shelf selector, photos of the selected segment, a product count
 * header and a card per position. Data arrives whole in uiState, and user actions leave only as
 * Intents through onIntent. Each top-level item is always declared, even when it draws nothing, so
 * the segment photos and the positions header keep fixed indices 4 and 5. The selector callbacks
 * and the highlight effect scroll to those indices. A highlight request in the state scrolls to
 * that position, is acknowledged with Highlighted, and switches the position dividers to their
 * faded form.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__on_shelf
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__segment_photos
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__task_products_count
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__when_display_is_checked_add_segment_photo

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Download
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlusCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramSegment

/**
 * Side length in dp of the add tile and of each photo tile, and the height of the empty-state tile
 * in the segment photo row.
 */
private const val SEGMENT_PHOTO_SIZE = 76

/**
 * Indices of the segment photos item and the positions header in the LazyColumn below. They hold
 * only because name, attachments, comment and selector are always declared first as items 0 to 3,
 * so adding or removing an earlier item must update both.
 */
private const val PLANOGRAM_SEGMENT_PHOTOS_INDEX = 4
private const val PLANOGRAM_POSITIONS_HEADER_INDEX = 5

/**
 * Fixed keys for the top-level list items, so the list can match items across recompositions when
 * content above them changes.
 */
private const val PLANOGRAM_ATTACHMENTS_KEY = "PLANOGRAM_ATTACHMENTS"
private const val PLANOGRAM_COMMENT_KEY = "PLANOGRAM_COMMENT"

private const val PLANOGRAM_NAME_KEY = "PLANOGRAM_NAME"

private const val PLANOGRAM_SEGMENT_SHELF_SELECTOR_KEY =
    "PLANOGRAM_SEGMENT_SHELF_SELECTOR"
private const val PLANOGRAM_SEGMENT_PHOTOS_KEY = "PLANOGRAM_SEGMENT_PHOTOS"
/**
 * Per-item keys are these prefixes followed by the photo id, or by the position id and its index.
 */
private const val PLANOGRAM_SEGMENT_PHOTO_PREFIX = "PLANOGRAM_SEGMENT_PHOTO_"
private const val PLANOGRAM_SEGMENT_PHOTO_ADD_KEY = "PLANOGRAM_SEGMENT_PHOTO_ADD"
private const val PLANOGRAM_SEGMENT_PHOTO_EMPTY_KEY = "PLANOGRAM_SEGMENT_PHOTO_EMPTY"
private const val PLANOGRAM_POSITIONS_HEADER_KEY = "PLANOGRAM_POSITION_HEADER"
private const val PLANOGRAM_POSITION_PREFIX = "PLANOGRAM_POSITION_"

/**
 * Start inset in dp of the divider under each position except the last, which runs full width.
 */
private const val POSITION_DIVIDER_START_PADDING = 96

@Composable
internal fun TaskContent(
	uiState: UnaMigrationPlanogramTaskComponent.State,
	onIntent: (UnaMigrationPlanogramTaskComponent.Intent) -> Unit
) {
	// Shared by the highlight effect and the selector callbacks, which both scroll it to fixed
	// item indices.
	val lazyListState = rememberLazyListState()

	// True once the first visible item is the sticky selector at index 3 or anything after it,
	// meaning content has scrolled under the selector. The empty-list check keeps it false before
	// the first layout, and derivedStateOf recomposes readers only when the result flips, not on
	// every scroll frame.
	val showSegmentShelfSelectorDivider: Boolean by remember {
		derivedStateOf {
			if (lazyListState.layoutInfo.totalItemsCount == 0) false
			else lazyListState.firstVisibleItemIndex >= PLANOGRAM_SEGMENT_PHOTOS_INDEX - 1
		}
	}

	// Negative pixel offset passed to animateScrollToItem, so the target stops this far below the
	// top and leaves room for the sticky selector. For example, at density 2 with m8 as 8dp, (56 +
	// 16) * 2 = 144, giving -144.
	val scrollOffset: Int = LocalDensity.current.run {
		-(56.dp + HaloTheme.spacings.m8 * 2).toPx().toInt()
	}

	val coroutineScope = rememberCoroutineScope()

	// Local copy of the last highlighted id. It is assigned only in the effect below and only with
	// non-null values, and once set it turns on the animated divider for every position.
	var highlightPositionId: String? by remember { mutableStateOf(null) }

	// Keyed on the requested id, so it reruns whenever the state asks for a different highlight,
	// and a null request does nothing. If the id is not among the positions, the effect returns
	// before scrolling and Highlighted is not sent.
	LaunchedEffect(uiState.highlightPositionId) {
		if (uiState.highlightPositionId != null) {
			val index = uiState.positions
				.indexOfFirst { it.id == uiState.highlightPositionId }
				.takeIf { it != -1 } ?: return@LaunchedEffect

			// Positions start right after the header: with the header at index 5, the position at
			// list index 2 sits at item 5 + 1 + 2 = 8.
			val positionIndex = PLANOGRAM_POSITIONS_HEADER_INDEX + 1 + index

			// Suspends until the scroll ends, so the local id is set and Highlighted sent only
			// afterwards. If a new request cancels the effect mid-scroll, neither happens.
			lazyListState.animateScrollToItem(positionIndex, scrollOffset)

			highlightPositionId = uiState.highlightPositionId
			// The component clears its highlight once it has been shown.
			onIntent(UnaMigrationPlanogramTaskComponent.Intent.Highlighted)
		}
	}

	LazyColumn(
		modifier = Modifier.fillMaxSize(),
		state = lazyListState,
	) {
		// Draws nothing until the planogram is loaded. softWrap = false keeps the uppercased name
		// on one line cut with an ellipsis, so maxLines only matters for explicit line breaks.
		item(key = PLANOGRAM_NAME_KEY) {
			uiState.planogram?.let { planogram ->
				Text(
					modifier = Modifier
						.fillMaxWidth()
						.background(HaloTheme.colors.surface)
						.borderBottom(
							color = HaloTheme.colors.outlineVariant,
							thickness = 1.dp,
						)
						.padding(
							horizontal = HaloTheme.spacings.m8,
							vertical = HaloTheme.spacings.m6,
						),
					text = planogram.name.getOrDummy().uppercase(),
					color = HaloTheme.colors.onSurface,
					style = HaloTheme.typography.labelMedium,
					maxLines = 3,
					overflow = TextOverflow.Ellipsis,
					softWrap = false,
				)
			}
		}
		// Shown only for a non-empty attachment list. Each attachment becomes a row of the
		// attachment item and a download button, both sending OpenAttachment with the same id.
		item(key = PLANOGRAM_ATTACHMENTS_KEY) {
			uiState.planogram?.attachments?.let { attachments ->
				if (attachments.isNotEmpty()) {
					Column(
						modifier = Modifier
							.fillMaxWidth()
							.background(HaloTheme.colors.surface)
							.padding(
								start = HaloTheme.spacings.m8,
								top = HaloTheme.spacings.m8,
								end = HaloTheme.spacings.m8,
								bottom = HaloTheme.spacings.m4,
							),
						horizontalAlignment = Alignment.Start,
						verticalArrangement = Arrangement.Top,
					) {
						// Every row but the last gets m4 bottom padding, so after the last row the
						// column's own bottom padding is the only gap.
						attachments.forEachIndexed { index, attachment ->
							Row(
								modifier = Modifier
									.padding(
										bottom = if (index != attachments.lastIndex) HaloTheme.spacings.m4 else 0.dp
									)
									.wrapContentSize(),
								verticalAlignment = Alignment.Top,
								horizontalArrangement = Arrangement.Start,
							) {
								// weight with fill = false lets a long attachment shrink to make
								// room for the button without stretching a short one. Its end
								// corners are squared so that, with the button's squared start
								// corners and the 1dp gap, the two read as one split control.
								LegacyAttachmentItem(
									modifier = Modifier.weight(1f, fill = false),
									data = attachment,
									shape = HaloTheme.shapes.small.copy(
										topEnd = CornerSize(0.dp),
										bottomEnd = CornerSize(0.dp),
									),
									onClick = {
										onIntent(
											UnaMigrationPlanogramTaskComponent.Intent.OpenAttachment(
												attachment.attachmentId
											)
										)
									},
								)

								Spacer(modifier = Modifier.width(width = 1.dp))

								HaloIconButton(
									onClick = {
										onIntent(
											UnaMigrationPlanogramTaskComponent.Intent.OpenAttachment(
												attachment.attachmentId
											)
										)
									},
									shape = HaloTheme.shapes.small.copy(
										topStart = CornerSize(0.dp),
										bottomStart = CornerSize(0.dp),
									),
									colors = HaloIconButtonDefaults
										.colors(containerColor = HaloTheme.colors.surfaceContainerLow),
								) {
									Icon(HaloIcons.X24.Download)
								}
							}
						}
					}
				}
			}
		}
		// Only a COMPLETED task with a comment shows the card. Its file, download, copy, edit and
		// delete callbacks are empty, so those actions do nothing on this screen.
		item(key = PLANOGRAM_COMMENT_KEY) {
			val uiTaskInfo = uiState.taskInfo ?: return@item

			if (uiTaskInfo.state == UiTaskState.COMPLETED) {
				val comment = uiState.comment ?: return@item

				CommentCard(
					uiCommentData = comment,
					modifier = Modifier.padding(
						start = HaloTheme.spacings.m8,
						top = HaloTheme.spacings.m8,
						end = HaloTheme.spacings.m8,
						bottom = HaloTheme.spacings.m4,
					),
					onFileClick = {},
					onDownloadFile = {},
					onCopyToClipboard = {},
					onEditComment = {},
					onDeleteComment = {},
				)
			}
		}
		// Sticks to the top while the list scrolls, and draws nothing with no segments. Picking a
		// segment or shelf launches the scroll to the photos row or to the positions header, then
		// sends the matching intent at once without waiting for the scroll.
		stickyHeader(key = PLANOGRAM_SEGMENT_SHELF_SELECTOR_KEY) {
			val segments = uiState.planogram?.segments
				?: return@stickyHeader

			if (segments.isEmpty()) return@stickyHeader

			Column(
				modifier = Modifier
					.fillMaxWidth()
					.background(HaloTheme.colors.surface)
			) {
				SegmentShelfSelector(
					modifier = Modifier.padding(
						horizontal = HaloTheme.spacings.m8,
						vertical = HaloTheme.spacings.m8,
					),
					segments = segments,
					onSegmentSelect = { segmentNumber ->
						coroutineScope
							.launch { lazyListState.animateScrollToItem(PLANOGRAM_SEGMENT_PHOTOS_INDEX, scrollOffset) }
						onIntent(
							UnaMigrationPlanogramTaskComponent.Intent.SegmentSelected(segmentNumber)
						)
					},
					onShelfSelect = { shelfNumber ->
						coroutineScope
							.launch { lazyListState.animateScrollToItem(PLANOGRAM_POSITIONS_HEADER_INDEX, scrollOffset) }
						onIntent(
							UnaMigrationPlanogramTaskComponent.Intent.ShelfSelected(shelfNumber)
						)
					},
				)

				// Kept in the layout in both cases; in the surface colour it blends into the
				// background, so toggling it never changes the header's height.
				LegacyContentDivider(
					color =
						if (showSegmentShelfSelectorDivider) HaloTheme.colors.outlineVariant
						else HaloTheme.colors.surface,
				)
			}
		}
		// Shows the photos of the first selected segment, or nothing when no segment is selected.
		item(key = PLANOGRAM_SEGMENT_PHOTOS_KEY) {
			val segment = uiState.planogram?.segments?.firstOrNull { it.selected }
				?: return@item

			val lazyRowState: LazyListState = rememberLazyListState()

			val sideOffsetTopStartEnd = LocalDensity.current.run { HaloTheme.spacings.m8.toPx().toInt() }

			// Width that lets the empty-state item fill the rest of the visible row
			val segmentPhotoEmptyStateWidth: Int by remember {
				// Recomputed from the row's layout. When the empty-state item is the last visible
				// one and would run past the viewport, its width becomes the space from its start
				// to the viewport edge minus twice the m8 padding. Otherwise it keeps its measured
				// size, or 0 before any layout. Example: 1080px viewport, item at offset 300
				// measured 1200px, 32px padding gives 780 < 1200, so 780 - 64 = 716.
				derivedStateOf {
					if (lazyRowState.layoutInfo.totalItemsCount == 0) return@derivedStateOf 0

					val parentSize = lazyRowState.layoutInfo.viewportSize
					val lastItem = lazyRowState.layoutInfo.visibleItemsInfo.last()

					if (lastItem.key == PLANOGRAM_SEGMENT_PHOTO_EMPTY_KEY) {
						val itemEndOffset = parentSize.width - lastItem.offset
						if (itemEndOffset < lastItem.size) itemEndOffset - sideOffsetTopStartEnd * 2
						else lastItem.size
					}
					else 0
				}
			}

			Column(
				modifier = Modifier
					.fillMaxWidth()
					.background(HaloTheme.colors.surface),
				horizontalAlignment = Alignment.Start,
				verticalArrangement = Arrangement.Top,
			) {
				// Once photo taking is over (COMPLETED, OVERDUE or IMPOSSIBLE) and there are no
				// photos, the row below has no items, so the title gives way to an m8 spacer.
				if (
					uiState.taskInfo?.state in arrayOf(
						UiTaskState.COMPLETED,
						UiTaskState.OVERDUE,
						UiTaskState.IMPOSSIBLE
					) && segment.photos.isEmpty()
				) {
					Spacer(Modifier.height(HaloTheme.spacings.m8))
				}
				else {
					Text(
						modifier = Modifier
							.background(HaloTheme.colors.surface)
							.padding(
								start = HaloTheme.spacings.m8,
								top = HaloTheme.spacings.m16,
								end = HaloTheme.spacings.m8,
								bottom = HaloTheme.spacings.m4,
							),
						text = stringResource(
							Res.string.features_task_planogram__segment_photos,
						).uppercase(),
						color = HaloTheme.colors.onSurfaceVariant,
						style = HaloTheme.typography.labelMedium,
					)
				}

				LazyRow(
					modifier = Modifier.fillMaxWidth(),
					state = lazyRowState,
					contentPadding = PaddingValues(
						start = HaloTheme.spacings.m8,
						top = HaloTheme.spacings.m4,
						end = HaloTheme.spacings.m8,
						bottom = HaloTheme.spacings.m8,
					),
					horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
				) {

					// The add tile and the empty-state hint exist only while the task can still
					// take photos. This is the same three-state rule used for the title above and
					// for the delete button in SegmentPhoto.
					if (
						uiState.taskInfo?.state !in arrayOf(
							UiTaskState.COMPLETED,
							UiTaskState.OVERDUE,
							UiTaskState.IMPOSSIBLE
						)
					) {
						item(PLANOGRAM_SEGMENT_PHOTO_ADD_KEY) {
							Box(
								modifier = Modifier
									.size(SEGMENT_PHOTO_SIZE.dp)
									.background(
										color = HaloTheme.colors.surfaceContainerLow,
										shape = HaloTheme.shapes.small,
									)
									.border(
										border = BorderStroke(
											width = 1.dp,
											color = HaloTheme.colors.outlineVariant,
										),
										shape = HaloTheme.shapes.small,
									)
									.clip(HaloTheme.shapes.small)
									.clickable {
										onIntent(UnaMigrationPlanogramTaskComponent.Intent.SegmentPhotoAddClick)
									},
								contentAlignment = Alignment.TopStart,
							) {
								Icon(
									modifier = Modifier.align(Alignment.Center),
									imageVector = HaloIcons.X24.PlusCircled,
									tint = HaloTheme.colors.onSurfaceVariant,
								)
							}
						}
						if (segment.photos.isEmpty()) {
							// This key is what the width calculation above looks for as the last
							// visible item.
							item(PLANOGRAM_SEGMENT_PHOTO_EMPTY_KEY) {
								Box(
									modifier = Modifier
										.height(SEGMENT_PHOTO_SIZE.dp)
										.then(
											if (segmentPhotoEmptyStateWidth == 0) Modifier.wrapContentWidth()
											else Modifier.width(
												LocalDensity.current.run {
													segmentPhotoEmptyStateWidth.toDp()
												}
											)
										),
									contentAlignment = Alignment.Center,
								) {
									Text(
										modifier = Modifier.fillMaxWidth(),
										text = stringResource(
											Res.string.features_task_planogram__when_display_is_checked_add_segment_photo,
										),
										color = HaloTheme.colors.onSurfaceVariant,
										style = HaloTheme.typography.bodyMedium,
									)
								}
							}
						}
					}
					// Each photo id is both the key suffix and, in SegmentPhoto, the image path.
					items(
						items = segment.photos,
						key = { it: String -> PLANOGRAM_SEGMENT_PHOTO_PREFIX + it },
					) { photoId ->
						SegmentPhoto(
							uiState = uiState,
							photoId = photoId,
							onIntent = onIntent,
						)
					}
				}
			}
		}
		// Needs the selected shelf of the selected segment, and draws nothing without one. The
		// text joins the plural count of positions with the lowercased on-shelf label, then
		// uppercases the whole line.
		item(key = PLANOGRAM_POSITIONS_HEADER_KEY) {
			val shelfData = uiState.planogram
				?.segments?.firstOrNull { it.selected }
				?.shelfList?.firstOrNull { it.selected }
				?: return@item

			Column(
				modifier = Modifier
					.fillMaxWidth()
					.background(HaloTheme.colors.surface),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				Text(
					modifier = Modifier.padding(
						start = HaloTheme.spacings.m8,
						top = HaloTheme.spacings.m16,
						end = HaloTheme.spacings.m8,
						bottom = HaloTheme.spacings.m8,
					),
					text = (pluralStringResource(
						resource = Res.plurals.features_task_planogram__task_products_count,
						quantity = uiState.positions.size,
						formatArgs = *arrayOf(uiState.positions.size),
					) + " " + stringResource(
						resource = Res.string.features_task_planogram__on_shelf,
					).lowercase()).uppercase(),
					color = HaloTheme.colors.onSurfaceVariant,
					style = HaloTheme.typography.labelMedium,
				)
				// With no positions, a divider closes the header in place of position rows.
				if (uiState.positions.isEmpty()) {
					LegacyContentDivider()
				}
			}
		}
		// The index is part of the key, so two positions with the same id still get distinct keys.
		itemsIndexed(
			items = uiState.positions,
			key = { index, position: UiPlanogramPosition -> PLANOGRAM_POSITION_PREFIX + position.id + "_" + index },
		) { index, item ->
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.background(HaloTheme.colors.surface),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// Tapping the card sends PositionCardClick and tapping its photo sends
				// PositionPhotoClick, both with the position id.
				PositionCard(
					modifier = Modifier
						.fillMaxWidth()
						.clickable { onIntent(UnaMigrationPlanogramTaskComponent.Intent.PositionCardClick(item.id)) },
					data = item,
					onProductPhotoClick = {
						onIntent(UnaMigrationPlanogramTaskComponent.Intent.PositionPhotoClick(item.id))
					}
				)

				// Every position but the last gets the inset divider. With three positions,
				// lastIndex is 2, so indices 0 and 1 are inset and 2 runs full width. With one
				// position, the range 0..<0 is empty, so it runs full width.
				val positionDivider = @Composable {
					LegacyContentDivider(
						modifier = Modifier.padding(
							start = if (index !in 0..<uiState.positions.lastIndex) 0.dp
							else POSITION_DIVIDER_START_PADDING.dp
						),
						color = HaloTheme.colors.outlineVariant,
					)
				}

				// Once the local highlight id is set, every position shows its divider here with a
				// fade-in, and a 500 ms fade-out applies if it is hidden.
				AnimatedVisibility(
					modifier = Modifier.background(HaloTheme.colors.surface),
					visible = highlightPositionId != null,
					enter = fadeIn(),
					exit = fadeOut(animationSpec = tween(500)),
				) {
					positionDivider()
				}

				// Before that, the plain divider is drawn only under the position whose id matches
				// the pending highlight in the state.
				if (highlightPositionId == null) {
					if (item.id == uiState.highlightPositionId) positionDivider()
				}
			}
		}
	}
}

@Composable
private fun SegmentShelfSelector(
	segments: List<UiPlanogramSegment>,
	onSegmentSelect: (Int) -> Unit,
	onShelfSelect: (Int) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Rebuilt only when the segments list changes. Every segment becomes an entry marked checked
	// when it has photos, and shelves come only from selected segments, so the shelf row follows
	// the segment choice.
	val shelfSelectorData = remember(segments) {
		val segmentData = mutableListOf<PlanogramSegmentShelfSelectorData.SegmentData>()
		val shelfData = mutableListOf<PlanogramSegmentShelfSelectorData.ShelfData>()

		segments.forEach { segment ->
			segmentData.add(
				PlanogramSegmentShelfSelectorData.SegmentData(
					number = segment.number,
					checked = segment.photos.isNotEmpty(),
					selected = segment.selected,
				)
			)

			if (segment.selected) {
				shelfData.addAll(
					segment.shelfList.map { shelf ->
						PlanogramSegmentShelfSelectorData.ShelfData(
							number = shelf.number,
							selected = shelf.selected
						)
					}
				)
			}
		}
		return@remember PlanogramSegmentShelfSelectorData(segmentData, shelfData)
	}

	PlanogramSegmentShelfSelector(
		data = shelfSelectorData,
		onSegmentSelect = onSegmentSelect,
		onShelfSelect = onShelfSelect,
		modifier = modifier,
	)
}

@Composable
private fun PositionCard(
	data: UiPlanogramPosition,
	onProductPhotoClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Flattens the position's product fields and its newPlanogramInfo placement into card data,
	// rebuilt only when the position changes.
	val cardData = remember(data) {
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
			regularPrice = data.item.regularPrice,
		)
	}

	PlanogramPositionCard(
		data = cardData,
		onProductPhotoClick = onProductPhotoClick,
		modifier = modifier,
	)
}

/**
 * A segment photo: a tap opens it; while the task still takes photos, the corner button deletes it.
 */
@Composable
private fun SegmentPhoto(
	uiState: UnaMigrationPlanogramTaskComponent.State,
	photoId: String,
	onIntent: (UnaMigrationPlanogramTaskComponent.Intent) -> Unit,
) {
	Box(
		modifier = Modifier
			.size(SEGMENT_PHOTO_SIZE.dp)
			.clip(HaloTheme.shapes.small)
			.clickable { onIntent(UnaMigrationPlanogramTaskComponent.Intent.SegmentPhotoClick(photoId)) },
	) {
		// The photo id is passed directly as the image path, cropped to fill the square tile.
		HaloAsyncImage(
			state = rememberHaloAsyncImageState(imagePath = photoId, contentScale = ContentScale.Crop),
			modifier = Modifier.fillMaxSize(),
		)
		if (
			uiState.taskInfo?.state !in arrayOf(
				UiTaskState.COMPLETED,
				UiTaskState.OVERDUE,
				UiTaskState.IMPOSSIBLE
			)
		) {
			HaloIconButton(
				onClick = { onIntent(UnaMigrationPlanogramTaskComponent.Intent.SegmentPhotoDeleteClick(photoId)) },
				modifier = Modifier.align(Alignment.TopEnd),
			) {
				Icon(HaloIcons.X24.Close)
			}
		}
	}
}
