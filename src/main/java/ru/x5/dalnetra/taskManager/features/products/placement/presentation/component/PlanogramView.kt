/*
 * Draws a planogram as a horizontal pager with one zoomable page per segment, plus an overlay of
 * zoom buttons. Each page keeps its own ZoomState, but only the page that is currently shown is
 * stored as the selected one; the buttons change a shared step from 0 to 1 that an effect turns
 * into a scale on that state. Each segment page stacks a header, one shelf per UiShelf and two
 * feet. Each position on a shelf is drawn as a grid of faces, and a tap on a face reports the
 * segment, shelf and position through onPositionClick.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__segment_number_value
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__shelf
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.target
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.ZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.rememberZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.zoomable
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiSegment
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiShelf

/**
 * Used both as the largest scale passed to rememberZoomState and as the scale that a zoom step of
 * 1 maps to.
 */
private const val MAX_PLANOGRAM_ZOOM_FACTOR = 3f

@Composable
fun PlanogramView(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    planogram: UiPlanogram,
    colors: PlanogramViewColors = PlanogramViewDefaults.planogramViewColors(),
    contentPaddings: PaddingValues = PaddingValues(),
    onPositionClick: (segmentNumber: Int, shelfNumber: Int, positionNumber: Int) -> Unit,
) {
    // Zoom state of the page currently shown; it stays null until the first page effect runs, and
    // until then the scale effect does nothing.
    var selectedZoomableState: ZoomState? by remember { mutableStateOf(null) }
    // Zoom level as a fraction from 0 to 1, mapped linearly onto scales from 1 to
    // MAX_PLANOGRAM_ZOOM_FACTOR.
    var zoomStep by remember { mutableFloatStateOf(0f) }
    // Only ever incremented; it serves as an extra effect key so that a reset restarts the effect
    // even when zoomStep does not change.
    var zoomResetCount by remember { mutableIntStateOf(0) }

    // This runs when the step value changes or the focus button is tapped, so pressing focus while
    // the step is already 0 still resets a pinch zoom. Switching pages takes the step from the new
    // page's scale.
    LaunchedEffect(zoomStep, zoomResetCount) {
        // The effect reads selectedZoomableState but is not keyed on it, so it runs only when
        // zoomStep or zoomResetCount changes.
        val zoomableState = selectedZoomableState ?: return@LaunchedEffect
        // For example, a step of 0.5 gives 1 + 0.5 × (3 − 1) = 2, and a step of 0.25 gives 1.5.
        val zoomFactor = lerp(
            start = 1f,
            stop = MAX_PLANOGRAM_ZOOM_FACTOR,
            fraction = zoomStep
        )
        // The scale is always applied at Offset.Zero, whichever point the user pinched on.
        zoomableState.changeScale(
            targetScale = zoomFactor,
            position = Offset.Zero
        )
    }

    Box(
        modifier = modifier
            .wrapContentSize(),
    ) {
        // The number of pages comes from pagerState, and each page index is also used to index
        // planogram.segments, so the page count must not exceed the number of segments.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m4),
            pageSpacing = HaloTheme.spacings.m8,
            verticalAlignment = Alignment.Top
        ) { index ->
            val zoomableState = rememberZoomState(MAX_PLANOGRAM_ZOOM_FACTOR)

            // The zoom buttons act on the zoom state of the page currently shown
            LaunchedEffect(pagerState.currentPage) {
                // This check runs on every page that is composed, but only the page matching
                // currentPage claims the shared state.
                if (pagerState.currentPage == index) {
                    selectedZoomableState = zoomableState
                    // Turns the page's current scale back into a step so that the buttons continue
                    // from any pinch zoom. For example, a scale of 2 gives (2 − 1) / 2 = 0.5, and
                    // a scale of 1.6 gives 0.3, after which zooming in gives 0.55, a scale of 2.1.
                    zoomStep = ((zoomableState.scale - 1f) / (MAX_PLANOGRAM_ZOOM_FACTOR - 1f))
                        .coerceIn(0f, 1f)
                }
            }

            // The tap handler passes the pager index as the segment argument, together with the
            // shelf's number field and the number of the tapped position, which it looks up by the
            // position's index in shelf.positions.
            PlanogramSegmentLayout(
                segment = planogram.segments[index],
                colors = colors,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddings)
                    .clipToBounds(),
                zoomableState = zoomableState,
            ) { shelfIndex, shelf ->
                PlanogramShelf(
                    shelf = shelf,
                    index = shelfIndex,
                    colors = colors,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    zoomableState = zoomableState,
                    onPositionClick = {
                        val positionNumber = shelf.positions[it].number

                        onPositionClick(index, shelf.number, positionNumber)
                    }
                )
            }
        }

        // The zoom buttons move the step in quarters and clamp it to the range 0 to 1, so four
        // presses go from the minimum to the maximum zoom. Focus sets the step to 0 and bumps the
        // counter, so the scale effect runs even when the step was already 0.
        PlanogramControlButtons(
            onZoomInClick = {
                zoomStep = (zoomStep + 0.25f).coerceAtMost(1f)
            },
            onZoomOutClick = {
                zoomStep = (zoomStep - 0.25f).coerceAtLeast(0f)
            },
            onZoomFocusClick = {
                zoomStep = 0f
                zoomResetCount++
            }
        )
    }
}

/**
 * Lays out one segment as a header, then the shelves supplied by shelfContent in list order, then
 * a row of feet. All of these sit in one zoomable column, so they scale and pan together under the
 * page's ZoomState.
 */
@Composable
private fun PlanogramSegmentLayout(
    segment: UiSegment,
    colors: PlanogramViewColors,
    zoomableState: ZoomState,
    modifier: Modifier = Modifier,
    shelfContent: @Composable ColumnScope.(index: Int, shelf: UiShelf) -> Unit,
) {
    val backgroundColor by colors.backgroundColor()

    Box(
        modifier = modifier,
    ) {
        // Double tap is given an empty handler here; pinch and the buttons remain the ways to
        // zoom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zoomable(zoomState = zoomableState, onDoubleTap = {})
        ) {
            // The header has rounded top corners only, so it joins flush with the first shelf
            // below it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = backgroundColor,
                        shape = HaloTheme.shapes.small.copy(
                            bottomStart = CornerSize(0.dp),
                            bottomEnd = CornerSize(0.dp)
                        )
                    )
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = HaloTheme.spacings.m2
                    ),
                text = stringResource(
                    Res.string.features_products_placement__segment_number_value,
                    segment.number
                ),
                style = HaloTheme.typography.labelMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            // The list index is passed along with each shelf, and PlanogramShelf uses it to build
            // the shelf's visible label.
            segment.shelves.forEachIndexed { index, shelf ->
                shelfContent(index, shelf)
            }
            // SpaceBetween pushes the two equal boxes to the left and right edges, where they are
            // drawn as feet with their bottom corners rounded.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Box(
                    modifier = Modifier
                        .size(
                            width = HaloTheme.spacings.m8,
                            height = HaloTheme.spacings.m4
                        )
                        .background(
                            color = backgroundColor,
                            shape = HaloTheme.shapes.small.copy(
                                topStart = CornerSize(0.dp),
                                topEnd = CornerSize(0.dp)
                            )
                        )
                )
                Box(
                    modifier = Modifier
                        .size(
                            width = HaloTheme.spacings.m8,
                            height = HaloTheme.spacings.m4
                        )
                        .background(
                            color = backgroundColor,
                            shape = HaloTheme.shapes.small.copy(
                                topStart = CornerSize(0.dp),
                                topEnd = CornerSize(0.dp)
                            )
                        )
                )
            }
        }
    }
}

/**
 * Draws one shelf as a row of position faces above a label that reads "shelf" followed by the
 * shelf's index plus one. Each position takes faceWidth equal columns, and each column is split
 * into faceHeight stacked rounded faces that all carry the same running label. A tap on any face
 * of a position reports that position's index in shelf.positions.
 */
@Composable
private fun PlanogramShelf(
    shelf: UiShelf,
    index: Int,
    colors: PlanogramViewColors,
    zoomableState: ZoomState,
    modifier: Modifier = Modifier,
    onPositionClick: (Int) -> Unit,
) {
    // The colour for a selected position is reused for the underline that marks a selected shelf.
    val selectedColor by colors.positionColor(true)
    val background by colors.backgroundColor()
    val positionBackgroundColor by colors.shelfBackgroundColor()
    val selectedUnderlineHeight = HaloTheme.spacings.m1
    val faceVerticalPadding = HaloTheme.spacings.m1
    val cornerRadius = HaloTheme.shapes.small.topStart
    val textMeasurer = rememberTextMeasurer()
    // Because this value is read inside drawBehind, a change in the zoom scale redraws the faces
    // without recomposing them.
    val scale by remember { derivedStateOf { zoomableState.scale } }

    Column(
        modifier = modifier
            .background(color = background),
    ) {
        // The underline is drawn behind the row before the padding is applied, so it spans the
        // full row width along the bottom edge.
        Row(
            modifier = Modifier
                .weight(1f)
                .background(color = positionBackgroundColor)
                .drawBehind {
                    val underlineHeight = selectedUnderlineHeight.toPx()
                    if (shelf.isSelected) {
                        drawRect(
                            color = selectedColor,
                            topLeft = Offset(
                                x = 0f,
                                y = size.height - underlineHeight
                            ),
                            size = Size(
                                width = size.width,
                                height = underlineHeight
                            )
                        )
                    }
                }
                .padding(
                    horizontal = HaloTheme.spacings.m1,
                    vertical = HaloTheme.spacings.m1 + 1.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            verticalAlignment = Alignment.Top
        ) {
            // Each face column gets weight 1, so the shelf width is split by the total faceWidth.
            // For example, positions with widths 2 and 3 give five equal columns.
            for (positionIndex in 0 until shelf.positions.size) {
                // Only the face widths of the earlier positions are used, to offset this
                // position's labels.
                val previousPositions = shelf.positions.take(positionIndex)
                val position = shelf.positions[positionIndex]
                // A position with a faceWidth of 0 or less adds no columns and cannot be tapped.
                for (faceIndex in 0 until position.faceWidth) {
                    val positionColor by colors.positionColor(position.isSelected)
                    val textColor by colors.positionLabelsColor(position.isSelected)

                    val previousPositionsFaceWidthSum = previousPositions.sumOf { it.faceWidth }
                    // Numbers run across the whole shelf starting at 1. With widths [2, 3], the
                    // second position's faces are labelled 3, 4 and 5.
                    val shelfPositionNumber = (previousPositionsFaceWidthSum + faceIndex + 1)

                    val baseTextStyle = if (position.isSelected) {
                        HaloTheme.typography.labelMedium
                    } else {
                        HaloTheme.typography.textLineSmall
                    }

                    // Both label sizes are derived from the same style, so they keep the selected
                    // or unselected weight and differ only in font size.
                    val normalLabelTextStyle = baseTextStyle.copy(fontSize = 9.sp)
                    val smallLabelTextStyle = baseTextStyle.copy(fontSize = 6.sp)

                    // Every column of a position calls onPositionClick with the same
                    // positionIndex, so a tap anywhere on a wide or tall position has the same
                    // result.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable { onPositionClick(positionIndex) }
                            .drawBehind {
                                // The vertical offset of the next face inside this column; it
                                // grows by one face height plus the padding after each face.
                                var topLeft = 0f
                                val verticalPadding = faceVerticalPadding.toPx()
                                // The column height is shared by faceHeight faces with faceHeight
                                // − 1 gaps between them. For example, a height of 100 px, 3 faces
                                // and 4 px padding give (100 − 8) / 3 ≈ 30.67 px per face, at
                                // offsets 0, 34.67 and 69.33.
                                val faceSize = Size(
                                    width = size.width,
                                    height = (size.height - (position.faceHeight - 1) * verticalPadding) / position.faceHeight
                                )
                                // The face's size on screen under the current zoom, used only to
                                // decide whether a label is shown; drawing itself uses the
                                // unscaled size.
                                val scaledSize = faceSize * scale

                                // A faceHeight of 0 or less skips this loop, so the column draws
                                // nothing.
                                for (heightIndex in 0 until position.faceHeight) {
                                    translate(top = topLeft) {
                                        drawRoundRect(
                                            color = positionColor,
                                            size = faceSize,
                                            cornerRadius = CornerRadius(
                                                cornerRadius.toPx(faceSize, this)
                                            )
                                        )

                                        // The label is measured again on every draw of every
                                        // stacked face, and each face in the stack shows the same
                                        // number.
                                        val normalLabelLayout = textMeasurer.measure(
                                            text = "$shelfPositionNumber",
                                            style = normalLabelTextStyle,
                                        )

                                        // The label is drawn only if it fits the zoomed face; the smaller
                                        // font is used when it doesn't fit the face at its own size
                                        if (normalLabelLayout.size.width <= scaledSize.width && normalLabelLayout.size.height <= scaledSize.height) {
                                            // For example, a 20 px wide face with a 30 px label
                                            // stays blank at scale 1. At scale 2 the scaled width
                                            // of 40 px passes the outer check, the label still
                                            // fails this check, and the 6 sp layout is drawn.
                                            if (normalLabelLayout.size.width <= faceSize.width && normalLabelLayout.size.height <= faceSize.height) {
                                                drawText(
                                                    textLayoutResult = normalLabelLayout,
                                                    color = textColor,
                                                    topLeft = Offset(
                                                        x = 0f + (faceSize.width - normalLabelLayout.size.width) / 2,
                                                        y = 0f + (faceSize.height - normalLabelLayout.size.height) / 2
                                                    )
                                                )
                                            } else {
                                                // The smaller layout is centred in the same way,
                                                // using the unscaled face size.
                                                val smallTextLayout = textMeasurer.measure(
                                                    text = "$shelfPositionNumber",
                                                    style = smallLabelTextStyle
                                                )
                                                drawText(
                                                    textLayoutResult = smallTextLayout,
                                                    color = textColor,
                                                    topLeft = Offset(
                                                        x = 0f + (faceSize.width - smallTextLayout.size.width) / 2,
                                                        y = 0f + (faceSize.height - smallTextLayout.size.height) / 2
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // Advances past the face and the gap. The translate above
                                    // shifts the drawing only, so the offset has to be tracked
                                    // here.
                                    topLeft += faceSize.height + verticalPadding
                                }
                            }
                    )
                }
            }
        }
        // The label style follows the shelf's selection state in the same way as the position
        // labels follow theirs.
        val shelfLabelTextStyle = if (shelf.isSelected) {
            HaloTheme.typography.labelMedium
        } else {
            HaloTheme.typography.textLineSmall
        }
        val textColor by colors.shelfSubtitleColor(shelf.isSelected)
        // Shelves are labelled by their position in the list plus one, not by shelf.number, which
        // is what gets reported on a tap.
        val text =
            "${stringResource(Res.string.features_products_placement__shelf)} ${index + 1}"
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            color = textColor,
            style = shelfLabelTextStyle.copy(fontSize = 9.sp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Extends BoxScope so that the column can align itself within the parent Box and sit over the
 * pager.
 */
@Composable
private fun BoxScope.PlanogramControlButtons(
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    onZoomFocusClick: () -> Unit,
) {
    // Places the buttons at the vertical centre of the right edge, stacked top to bottom as zoom
    // in, zoom out and reset.
    Column(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // All three buttons share the same shape and surface colour and differ only in their icon
        // and callback.
        HaloFilledIconButton(
            shape = HaloTheme.shapes.medium,
            colors = HaloIconButtonDefaults.colors(containerColor = HaloTheme.colors.surface),
            onClick = onZoomInClick
        ) {
            HaloIcons.X24.plus.Icon(tint = HaloTheme.colors.primary)
        }

        HaloFilledIconButton(
            shape = HaloTheme.shapes.medium,
            colors = HaloIconButtonDefaults.colors(containerColor = HaloTheme.colors.surface),
            onClick = onZoomOutClick
        ) {
            HaloIcons.X24.minus.Icon(tint = HaloTheme.colors.primary)
        }

        HaloFilledIconButton(
            shape = HaloTheme.shapes.medium,
            colors = HaloIconButtonDefaults.colors(containerColor = HaloTheme.colors.surface),
            onClick = onZoomFocusClick
        ) {
            HaloIcons.X24.target.Icon(tint = HaloTheme.colors.primary)
        }
    }
}
