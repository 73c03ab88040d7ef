/*
 * Draws a paged planogram in which each pager page shows one segment as a column of shelves, and
 * each shelf as a row of product faces drawn on a canvas with number labels and a border on the
 * selected face. PlanogramView owns one zoom fraction from 0 to 1. The side buttons step this
 * fraction, and an effect turns it into a scale on the zoom state of the current page. Each page
 * keeps its own zoom state and registers it when it becomes current. Taps on a face are reported
 * upward as page index, shelf number, position number and horizontal face index.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp

import evmebex.features.planogram.presentation.generated.resources.Res
import evmebex.features.planogram.presentation.generated.resources.features_products_placement__shelf

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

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
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPosition
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSegment
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiShelf

/**
 * Upper scale limit. A zoom fraction of 1 maps to this value, and each page's rememberZoomState
 * gets the same value as maxScale, so the button limit and the page limit agree.
 */
private const val MAX_PLANOGRAM_ZOOM_FACTOR = 3f
/**
 * Four steps of 0.25 take the fraction from 0 to exactly 1, which gives the scales 1, 1.5, 2, 2.5
 * and 3 through the lerp below.
 */
private const val ZOOM_STEP = 0.25f
/**
 * Border width in dp for the selected face, converted to pixels at draw time.
 */
private const val STROKE_WIDTH = 2f

/**
 * Puts the pager and the control buttons in one Box so the buttons lie over the pages. pagerState
 * must not report more pages than planogram.segments holds, because each page indexes that list
 * directly. The segmentNumber passed to onPositionClick is the zero-based page index, while
 * shelfNumber and productNumber come from the model's number fields.
 */
@Composable
fun PlanogramView(
    modifier: Modifier = Modifier,
    selectedItem: SelectedItemInfo? = null,
    pagerState: PagerState,
    planogram: UiPlanogram,
    contentPaddings: PaddingValues = PaddingValues(),
    onPositionClick: (
        segmentNumber: Int,
        shelfNumber: Int,
        productNumber: Int,
        faceIndex: Int,
    ) -> Unit,
) {
    // Zoom state of the page currently shown. It stays null until a page reports itself as
    // current, and the scale effect does nothing while it is null.
    var selectedZoomableState by remember { mutableStateOf<ZoomState?>(null) }

    // Button zoom as a fraction in 0..1, not a scale. A value of 0 means scale 1.
    var zoom by remember { mutableFloatStateOf(0f) }
    // Increased by the focus button so the effect reruns even when zoom is already 0 and would not
    // change as a key. This sets the page scale back to 1 again.
    var zoomResetCount by remember { mutableIntStateOf(0) }
    // This reruns when zoom changes, when the focus button is tapped, or when a different page
    // becomes current, so the current page always gets the button scale.
    LaunchedEffect(zoom, zoomResetCount, selectedZoomableState) {
        // Example: a zoom of 0.5 gives lerp(1, 3, 0.5) = 2.
        selectedZoomableState?.changeScale(
            lerp(1f, MAX_PLANOGRAM_ZOOM_FACTOR, zoom),
            Offset.Zero
        )
    }

    Box(
        modifier = modifier
            .wrapContentSize()
    ) {
        // Each page index is also the segment index. Every page builds its own zoom state, so
        // pages are zoomed independently of each other.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m4),
            pageSpacing = HaloTheme.spacings.m8,
            verticalAlignment = Alignment.Top
        ) { segmentIndex ->

            val zoomableState = rememberZoomState(maxScale = MAX_PLANOGRAM_ZOOM_FACTOR)

            // The zoom buttons control the zoom state of the currently shown page
            LaunchedEffect(pagerState.currentPage) {
                // Only the page that matches the new current page writes the selection. Other
                // pages leave it alone, so the value follows the latest current page.
                if (pagerState.currentPage == segmentIndex) {
                    selectedZoomableState = zoomableState
                }
            }

            // The shelf lambda turns the reported list index back into the position's own number
            // through shelf.positions, because PlanogramShelf reports indices, not numbers.
            PlanogramSegmentLayout(
                segment = planogram.segments[segmentIndex],
                zoomableState = zoomableState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddings)
                    .clipToBounds()
            ) { shelfIndex, shelf ->
                PlanogramShelf(
                    selectedItem = selectedItem,
                    shelf = shelf,
                    index = shelfIndex,
                    zoomableState = zoomableState,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    onPositionClick = { positionIndex, faceIndex ->
                        onPositionClick(
                            segmentIndex,
                            shelf.number,
                            shelf.positions[positionIndex].number,
                            faceIndex
                        )
                    }
                )
            }
        }

        // Zoom in and zoom out clamp the fraction to 0..1. Focus sets it to 0 and bumps the reset
        // counter.
        PlanogramControlButtons(
            zoom = zoom,
            onZoomInClick = {
                zoom = (zoom + ZOOM_STEP).coerceAtMost(1f)
            },
            onZoomOutClick = {
                zoom = (zoom - ZOOM_STEP).coerceAtLeast(0f)
            },
            onZoomFocusClick = {
                zoom = 0f
                zoomResetCount++
            }
        )
    }
}

/**
 * Stacks the segment's shelves in list order inside one zoomable Column, so all shelves of a page
 * share one scale. The content lambda runs in ColumnScope, which lets each shelf take weight(1f)
 * and split the column height equally.
 */
@Composable
private fun PlanogramSegmentLayout(
    segment: UiSegment,
    zoomableState: ZoomState,
    modifier: Modifier = Modifier,
    shelfContent: @Composable ColumnScope.(index: Int, shelf: UiShelf) -> Unit
) {
    Box(modifier) {
        // The onTap handler given to zoomable does nothing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zoomable(
                    zoomState = zoomableState,
                    onTap = { _ -> }
                )
        ) {
            // index is the shelf's place in the list. It is later shown, one-based, in the shelf
            // label.
            segment.shelves.forEachIndexed { index, shelf ->
                shelfContent(index, shelf)
            }
        }
    }
}



/**
 * Renders one shelf as a row of face columns, then a divider and a label. Every horizontal face of
 * every position gets its own Box of equal weight, so a position with faceWidth 3 is three times
 * as wide as one with faceWidth 1. Inside each Box, drawBehind stacks faceHeight faces vertically
 * and labels each one with its running number across the shelf.
 */
@Composable
private fun PlanogramShelf(
    selectedItem: SelectedItemInfo?,
    shelf: UiShelf,
    index: Int,
    zoomableState: ZoomState,
    modifier: Modifier = Modifier,
    onPositionClick: (positionIndex: Int, faceIndex: Int) -> Unit
) {
    // Gap between stacked faces in one column. The same spacing is used for the row's padding and
    // for the gaps between columns.
    val faceVerticalPadding = HaloTheme.spacings.m1
    // Only the top-start corner size of the small shape is read, and it is used for all four
    // corners of each drawn face.
    val shelfCornerRadiusDp = HaloTheme.shapes.small.topStart
    val textMeasurer = rememberTextMeasurer()
    // This value is read inside drawBehind, so a scale change redraws the faces without
    // recomposing the shelf.
    val currentZoomScale by remember { derivedStateOf { zoomableState.scale } }

    Column(modifier) {
        // weight(1f) gives the faces the height of the shelf that is left after the divider, label
        // and spacer.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = HaloTheme.spacings.m1,
                    vertical = HaloTheme.spacings.m1 + 1.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            verticalAlignment = Alignment.Top
        ) {
            // positionIndex is the list index reported on click, not the position's number.
            shelf.positions.forEachIndexed { positionIndex, position ->
                val previousPositions = shelf.positions.take(positionIndex)
                // Each iteration emits one face column. faceIndex counts the horizontal faces
                // within the position, starting at 0.
                repeat(position.faceWidth) { faceIndex ->
                    val borderColor = HaloTheme.colors.primary
                    val faceColor =
                        if (position.isSelected) HaloTheme.colors.primaryContainer else HaloTheme.colors.surfaceContainer
                    val textColor =
                        if (position.isSelected) HaloTheme.colors.primary else HaloTheme.colors.outlineVariant
                    // Running one-based face number across the whole shelf. Example: faceWidth
                    // values 1, 2 and 3 give the labels 1; 2, 3; 4, 5, 6, so the second face of
                    // the second position is 1 + 1 + 1 = 3.
                    val positionNumber =
                        previousPositions.sumOf { it.faceWidth } + faceIndex + 1

                    // Selected positions use labelMedium and the others use textLineSmall. The
                    // font size of both is replaced with 9sp or 6sp below.
                    val textStyle =
                        if (position.isSelected) HaloTheme.typography.labelMedium else HaloTheme.typography.textLineSmall
                    val normalTextStyle = textStyle.copy(fontSize = 9.sp)
                    val smallTextStyle = textStyle.copy(fontSize = 6.sp)

                    // The tag combines shelf number, position number and horizontal face index.
                    // The whole column, including every stacked face in it, is one click target
                    // clipped to the small shape.
                    Box(
                        modifier = Modifier
                            .testTag("PlanogramItem_${shelf.number}_${position.number}_${faceIndex}")
                            .weight(1f)
                            .fillMaxHeight()
                            .clip(HaloTheme.shapes.small)
                            .clickable { onPositionClick(positionIndex, faceIndex) }
                            .drawBehind {
                                var yOffset = 0f // Offset for drawing each face
                                val paddingPx = faceVerticalPadding.toPx()

                                val faceWidth = size.width
                                // Splits the height into faceHeight equal faces with faceHeight -
                                // 1 gaps between them. Example: a height of 100px, faceHeight 2
                                // and a 4px gap give (100 - 4) / 2 = 48px faces at offsets 0 and
                                // 52.
                                val faceHeight =
                                    (size.height - ((position.faceHeight - 1) * paddingPx)) / position.faceHeight
                                val faceSize = Size(faceWidth, faceHeight)
                                // Face size as it appears on screen after the zoom scale. It is
                                // used only to decide whether a label is drawn.
                                val zoomedFaceSize = faceSize * currentZoomScale

                                // A faceHeight of 0 draws nothing, and the Box stays clickable but
                                // empty.
                                repeat(position.faceHeight) {
                                    // Apply vertical offset for stacked faces

                                    with(drawContext) {
                                        // translate moves the canvas relative to its current
                                        // transform. The finally block undoes the move, so each
                                        // face is placed from the column's top by the accumulated
                                        // yOffset. Without the undo, the offsets would add up
                                        // twice.
                                        transform.translate(top = yOffset)
                                        try {
                                            val normalStyleTextLayoutResult = textMeasurer.measure(
                                                text = positionNumber.toString(),
                                                style = normalTextStyle,
                                            )

                                            // The corner size resolves against one face, not the
                                            // whole column, so a size given as a percentage
                                            // follows each face.
                                            val cornerRadiusPx = shelfCornerRadiusDp.toPx(
                                                shapeSize = faceSize,
                                                density = this@drawBehind
                                            )

                                            // Draw the background rectangle
                                            drawRoundRect(
                                                color = faceColor,
                                                cornerRadius = CornerRadius(cornerRadiusPx),
                                                size = faceSize,
                                            )

                                            // draw a label only if normal text size <= zoomed face size
                                            val normalTextCanFit =
                                                normalStyleTextLayoutResult.size.width <= zoomedFaceSize.width &&
                                                        normalStyleTextLayoutResult.size.height <= zoomedFaceSize.height

                                            // There are three outcomes. If the 9sp text does not
                                            // fit even the zoomed face, no label is drawn. If it
                                            // fits the zoomed face but not the unzoomed one, 6sp
                                            // text is drawn. If it fits both, 9sp text is drawn.
                                            // Example: text 20px wide in a 15px face draws nothing
                                            // at scale 1, and draws 6sp text at scale 2, where the
                                            // zoomed face is 30px.
                                            if (normalTextCanFit) {

                                                // if normal(not zoomed) text fits face_size draw normal text
                                                val halftextCanNotFitFace =
                                                    normalStyleTextLayoutResult.size.width > faceSize.width ||
                                                            normalStyleTextLayoutResult.size.height > faceSize.height
                                                if(halftextCanNotFitFace) {
                                                    // draw small text since text size something in between
                                                    // faceSize and zoomedFaceSize
                                                    val smallStyleTextLayoutResult = textMeasurer.measure(
                                                        text = positionNumber.toString(),
                                                        style = smallTextStyle,
                                                    )

                                                    // Centred in the unzoomed face, like the 9sp text in
                                                    // the other branch.
                                                    drawText(
                                                        textLayoutResult = smallStyleTextLayoutResult,
                                                        color = textColor,
                                                        topLeft = Offset(
                                                            x = (faceSize.width - smallStyleTextLayoutResult.size.width) / 2,
                                                            y = (faceSize.height - smallStyleTextLayoutResult.size.height) / 2
                                                        )
                                                    )
                                                } else {
                                                    // draw normal text
                                                    drawText(
                                                        textLayoutResult = normalStyleTextLayoutResult,
                                                        color = textColor,
                                                        topLeft = Offset(
                                                            x = (faceSize.width - normalStyleTextLayoutResult.size.width) / 2,
                                                            y = (faceSize.height - normalStyleTextLayoutResult.size.height) / 2
                                                        )
                                                    )
                                                }
                                            }

                                            // The match compares position.number with actualNumber
                                            // and compares the horizontal faceIndex, so every
                                            // stacked face in the matching column gets a border.
                                            // The border is drawn after the fill and the label, on
                                            // top of them.
                                            if (selectedItem != null && position.number == selectedItem.actualNumber && faceIndex == selectedItem.faceIndex) {
                                                // Draw the border around the selected face
                                                drawRoundRect(
                                                    color = borderColor,
                                                    cornerRadius = CornerRadius(
                                                        cornerRadiusPx,
                                                        cornerRadiusPx
                                                    ),
                                                    size = faceSize,
                                                    style = Stroke(width = STROKE_WIDTH.dp.toPx()),
                                                )
                                            }
                                        } finally {
                                            transform.translate(top = -yOffset)
                                        }
                                    }
                                    // The next face starts below this one plus one gap.
                                    yOffset += faceSize.height + paddingPx
                                }
                            }
                    )
                }
            }
        }
        // The divider and the label turn primary when the shelf is selected.
        HorizontalDivider(
            color = if (shelf.isSelected) HaloTheme.colors.primary else HaloTheme.colors.outline,
        )

        // The label shows the list index plus one, not shelf.number.
        Text(
            text = stringResource(
                Res.string.features_products_placement__shelf,
                index + 1
            ),
            modifier = Modifier.fillMaxWidth(),
            color = if (shelf.isSelected) HaloTheme.colors.primary else HaloTheme.colors.outline,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    }

}


/**
 * Places the zoom-in, zoom-out and reset buttons at the centre end of the enclosing Box. Zoom in
 * is enabled while the fraction is below 1, and zoom out while it is above 0. Each icon's tint
 * repeats that test, because the tint is set explicitly. The reset button is always enabled.
 */
@Composable
private fun BoxScope.PlanogramControlButtons(
    zoom: Float,
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    onZoomFocusClick: () -> Unit,
) {
    val colors = HaloTheme.colors
    val availableIconColor = colors.onSurface
    val disableIconColor = colors.surfaceContainerHighest
    // Enabled and disabled buttons share the same container colour, so only the icon colour shows
    // whether a button is enabled.
    val colorsDefault = HaloIconButtonDefaults.colors(
        containerColor = colors.surfaceContainerLowest,
        contentColor = availableIconColor,
        disabledContainerColor = colors.surfaceContainerLowest,
        disabledContentColor = disableIconColor
    )
    Column(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(HaloTheme.spacings.m4)
    ) {
        // Its top corners use m6 and its bottom corners m2. The zoom-out button mirrors this, so
        // the two buttons read as one pair.
        HaloFilledIconButton(
            onClick = onZoomInClick,
            enabled = zoom < 1f,
            colors = colorsDefault,
            shape = RoundedCornerShape(
                topStart = HaloTheme.spacings.m6,
                topEnd = HaloTheme.spacings.m6,
                bottomStart = HaloTheme.spacings.m2,
                bottomEnd = HaloTheme.spacings.m2,
            ),
            modifier = Modifier
                .shadow(HaloTheme.spacings.m1, HaloTheme.shapes.medium),
        ) {
            HaloIcons.X24.plus.Icon(
                contentDescription = null,
                tint = if (zoom < 1f) availableIconColor else disableIconColor
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

        HaloFilledIconButton(
            onClick = onZoomOutClick,
            enabled = zoom > 0f,
            colors = colorsDefault,
            shape = RoundedCornerShape(
                topStart = HaloTheme.spacings.m2,
                topEnd = HaloTheme.spacings.m2,
                bottomStart = HaloTheme.spacings.m6,
                bottomEnd = HaloTheme.spacings.m6,
            ),
            modifier = Modifier
                .shadow(HaloTheme.spacings.m1, HaloTheme.shapes.medium),
        ) {
            HaloIcons.X24.minus.Icon(
                contentDescription = null,
                tint = if (zoom > 0f) availableIconColor else disableIconColor
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        // Sets the current page back to scale 1 through the focus callback.
        HaloFilledIconButton(
            onClick = onZoomFocusClick,
            colors = colorsDefault,
            shape = HaloTheme.shapes.medium,
            modifier = Modifier
                .shadow(HaloTheme.spacings.m1, HaloTheme.shapes.medium),
        ) {
            HaloIcons.X24.target.Icon(
                contentDescription = null,
                tint = availableIconColor
            )
        }
    }
}

/**
 * Preview with one segment and two shelves. The selected item, actualNumber 1 with faceIndex 1,
 * puts a border on the second face of the position numbered 1. That face carries label 3, because
 * the first position has faceWidth 1.
 */
@Composable
@Preview
private fun PlanogramViewPreview() {
    // One page, matching the single segment, so page index 0 is a valid segment index.
    val pagerState = rememberPagerState(pageCount = { 1 })
    val planogram = UiPlanogram(
        name = "Preview",
        segments = listOf(
            UiSegment(
                number = 10,
                shelves = listOf(
                    UiShelf(
                        number = 1,
                        isSelected = true,
                        listOf(
                            UiPosition(
                                plu = "Drinks",
                                number = 5,
                                faceWidth = 1,
                                faceHeight = 2,
                                isSelected = true,
                                merchStyle = "Полка"
                            ),
                            UiPosition(
                                plu = "Drinks",
                                number = 1,
                                faceWidth = 2,
                                faceHeight = 2,
                                isSelected = true,
                                merchStyle = "Полка"
                            ),
                            UiPosition(
                                plu = "Drinks",
                                number = 4,
                                faceWidth = 3,
                                faceHeight = 2,
                                isSelected = true,
                                merchStyle = "Полка"
                            )
                        )
                    ),
                    UiShelf(
                        number = 2,
                        isSelected = false,
                        listOf(
                            UiPosition(
                                plu = "Drinks",
                                number = 12,
                                faceWidth = 3,
                                faceHeight = 2,
                                isSelected = false,
                                merchStyle = "Полка"
                            )
                        )
                    )
                )
            )
        )
    )
    val selectedItem = SelectedItemInfo(
        actualNumber = 1,
        faceIndex = 1
    )

    PlanogramView(
        modifier = Modifier,
        pagerState = pagerState,
        planogram = planogram,
        selectedItem = selectedItem,
        onPositionClick = { _, _, _, _ -> }
    )
}
