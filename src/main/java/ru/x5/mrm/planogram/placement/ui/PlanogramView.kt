/*
 * Renders a planogram as a horizontal pager with one zoomable page per segment, each page drawn as
 * a header, equal-height shelves and two feet, with zoom controls overlaid on the right. Each
 * shelf splits its width into equal columns, one per face of each position, and each column is
 * drawn directly on the canvas as a stack of rounded rectangles with a face number. The overlaid
 * buttons share one zoom step between 0 and 1, which is mapped to a scale between 1 and
 * MAX_PLANOGRAM_ZOOM_FACTOR and applied to the zoom state of whichever page is current. Each page
 * registers its own zoom state as the selected one when it becomes current and copies its scale
 * back into the step, so buttons and pinch zoom stay consistent. Clicks on a face are turned into
 * a segment index, shelf number and position number for the caller.
 */
package ru.x5.mrm.planogram.placement.ui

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppElevatedButton
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.ZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.rememberZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.zoomable
import ru.x5.mrm.planogram.placement.ui.model.UiPlanogram
import ru.x5.mrm.planogram.placement.ui.model.UiPosition
import ru.x5.mrm.planogram.placement.ui.model.UiSegment
import ru.x5.mrm.planogram.placement.ui.model.UiShelf
import ru.x5.mrm.resources.R

/**
 * Makes zoomableState the selected one only while segmentIndex is the pager's current page; for
 * any other page it leaves the selection untouched.
 */
internal fun planogramViewPagerSync(
    pagerState: PagerState,
    segmentIndex: Int,
    zoomableState: ZoomState,
    selectedZoomableState: MutableState<ZoomState>
) {
    if (pagerState.currentPage == segmentIndex) {
        selectedZoomableState.value = zoomableState
    }
}

@Composable
fun PlanogramView(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    planogram: UiPlanogram,
    colors: PlanogramViewColors = PlanogramViewDefaults.planogramViewColors(),
    contentPaddings: PaddingValues = PaddingValues(),
    onPositionClick: (Int, Int, Int) -> Unit
) {
    // Zoom state of the current page, set by that page's effect below; it is null until the first
    // page has run that effect, and the zoom calls do nothing while it is null.
    val selectedZoomableState = remember { mutableStateOf<ZoomState?>(null) }
    // Button zoom level as a fraction from 0 (scale 1) to 1 (scale MAX_PLANOGRAM_ZOOM_FACTOR).
    val zoomStep = remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()
    // Restarts on each step change and applies the matching scale to the current page, anchored at
    // Offset.Zero; for example a step of 0.25 gives lerp(1, 3, 0.25) = 1.5 and a step of 0.5 gives
    // 2.
    LaunchedEffect(zoomStep.floatValue) {
        selectedZoomableState.value?.changeScale(
            lerp(1f, MAX_PLANOGRAM_ZOOM_FACTOR, zoomStep.floatValue),
            Offset.Zero
        )
    }

    // The controls are drawn after the pager in the same Box, so they sit on top of the pages.
    Box(modifier = modifier.wrapContentSize()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.offset.dp8),
            pageSpacing = AppTheme.dimens.offset.dp16,
            verticalAlignment = Alignment.Top
        ) { segmentIndex ->
            val zoomableState = rememberZoomState(MAX_PLANOGRAM_ZOOM_FACTOR)
            // Reading currentPage here makes every composed page rerun its effect on a page
            // change, so the newly shown page can claim the zoom controls.
            val currentPage = pagerState.currentPage
            LaunchedEffect(currentPage) {
                // The zoom buttons act on the page that is currently shown
                if (pagerState.currentPage == segmentIndex) {
                    selectedZoomableState.value = zoomableState
                    // Copies the page's own scale back into the step, so pinch zoom is not undone
                    // by the next button press; a scale of 2 gives (2 - 1) / (3 - 1) = 0.5, and a
                    // following zoom-in moves it to 0.75, which is scale 2.5.
                    zoomStep.floatValue = ((zoomableState.scale - 1f) / (MAX_PLANOGRAM_ZOOM_FACTOR - 1f))
                        .coerceIn(0f, 1f)
                }
            }
            // The page index is used directly as an index into segments, so the pager's page count
            // must not exceed planogram.segments.size.
            PlanogramSegmentLayout(
                segment = planogram.segments[segmentIndex],
                colors = colors,
                zoomableState = zoomableState,
                modifier = Modifier.fillMaxSize().padding(contentPaddings).clipToBounds()
            ) { shelfIndex, shelf ->
                PlanogramShelf(
                    shelf, shelfIndex, colors, zoomableState, Modifier.weight(1f).fillMaxWidth(),
                    onPositionClick = remember(onPositionClick, segmentIndex, shelf) {
                        { positionIndex ->
                            onPositionClick(
                                segmentIndex,
                                shelf.number,
                                shelf.positions[positionIndex].number
                            )
                        }
                    }
                )
            }
        }
        // Steps of 0.25 clamped to 0..1, so four presses go from scale 1 to 3. Reset also calls
        // changeScale directly, because when the step is already 0 writing 0 again leaves the
        // effect's key unchanged and the effect would not restart.
        PlanogramControlButtons(onZoomInClick = {
            zoomStep.floatValue = (zoomStep.floatValue + 0.25f).coerceAtMost(1f)
        }, onZoomOutClick = {
            zoomStep.floatValue = (zoomStep.floatValue - 0.25f).coerceAtLeast(0f)
        }, onZoomFocusClick = {
            zoomStep.floatValue = 0f
            scope.launch { selectedZoomableState.value?.changeScale(1f, Offset.Zero) }
        })
    }
}

/**
 * Lays out one segment inside a single zoomable column, so the header, shelves and feet scale and
 * pan together; the double-tap handler does nothing.
 */
@Composable
private fun PlanogramSegmentLayout(
    segment: UiSegment,
    colors: PlanogramViewColors,
    zoomableState: ZoomState,
    modifier: Modifier = Modifier,
    shelfContent: @Composable ColumnScope.(Int, UiShelf) -> Unit
) {
    val backgroundColor = colors.backgroundColor()
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth().zoomable(zoomableState, onDoubleTap = { })) {
            // The header is rounded only at the top and the feet only at the bottom, so together
            // with the shelves they form one closed frame.
            Text(
                text = stringResource(R.string.segment_number_value, segment.number),
                modifier = Modifier.fillMaxWidth().background(
                    backgroundColor.value,
                    AppTheme.shapes.small.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
                ).padding(horizontal = AppTheme.dimens.offset.dp8, vertical = AppTheme.dimens.offset.dp4),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.captionMedium
            )
            // Shelves are emitted in ColumnScope, so callers can give each one weight(1f) and
            // divide the height left by the header and feet equally among them.
            segment.shelves.forEachIndexed { index, shelf ->
                shelfContent(index, shelf)
            }
            // SpaceBetween pushes the two feet to the left and right edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.size(AppTheme.dimens.offset.dp16, AppTheme.dimens.offset.dp8).background(
                        backgroundColor.value, AppTheme.shapes.small.copy(
                            topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)
                        )
                    )
                )
                Box(
                    modifier = Modifier.size(AppTheme.dimens.offset.dp16, AppTheme.dimens.offset.dp8).background(
                        backgroundColor.value, AppTheme.shapes.small.copy(
                            topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)
                        )
                    )
                )
            }
        }
    }
}

/**
 * Draws one shelf as a row of face columns with an underline when the shelf is selected, followed
 * by a "shelf N" caption.
 */
@Composable
private fun PlanogramShelf(
    shelf: UiShelf,
    index: Int,
    colors: PlanogramViewColors,
    zoomableState: ZoomState,
    modifier: Modifier,
    onPositionClick: (Int) -> Unit
) {
    val selectionColor = colors.positionColor(true)
    val backgroundColor = colors.backgroundColor()
    val shelfBackgroundColor = colors.shelfBackgroundColor()
    val underlineWidth = AppTheme.dimens.offset.dp2
    val faceVerticalPadding = AppTheme.dimens.offset.dp2
    val cornerSize = AppTheme.shapes.small.topStart
    val textMeasurer = rememberTextMeasurer()
    // Draw lambdas read the scale through this state during drawing, so a zoom change only redraws
    // the faces; the scale is not a remember key, and the lambdas are not rebuilt when it changes.
    val zoomScale = remember { derivedStateOf { zoomableState.scale } }
    Column(modifier = modifier.background(backgroundColor.value)) {
        // Draws a strip of underlineWidth along the bottom edge of the row only when the shelf is
        // selected; otherwise nothing is drawn.
        val drawUnderline = remember<DrawScope.() -> Unit>(underlineWidth, shelf, selectionColor) {
            {
                val underlineWidthInPx = underlineWidth.toPx()
                if (shelf.isSelected) {
                    drawRect(
                        color = selectionColor.value,
                        topLeft = Offset(0f, size.height - underlineWidthInPx),
                        size = Size(size.width, underlineWidthInPx)
                    )
                }
            }
        }
        // The vertical padding is one dp larger than the underline width, so the underline drawn
        // at the bottom of the row stays inside the padding and does not overlap the faces.
        Row(
            modifier = Modifier.weight(1f).background(shelfBackgroundColor.value).drawBehind(drawUnderline)
                .padding(
                    horizontal = AppTheme.dimens.offset.dp2,
                    vertical = AppTheme.dimens.offset.dp2 + 1.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
            verticalAlignment = Alignment.Top
        ) {
            // Each face becomes a column of weight 1, so the width is shared by face count:
            // positions with faceWidth 2 and 3 give five equal columns, and the first position
            // takes two of them. Every face of a position reports the same positionIndex when
            // clicked.
            shelf.positions.indices.forEach { positionIndex ->
                val prevPositions = shelf.positions.take(positionIndex)
                val position = shelf.positions[positionIndex]
                repeat(position.faceWidth) { faceIndex ->
                    val colorState = colors.positionColor(position.isSelected)
                    val labelColorState = colors.positionLabelsColor(position.isSelected)
                    // Running face number across the shelf: with faceWidth values [2, 3], face 0
                    // of the second position is 2 + 0 + 1 = 3.
                    val faceNumber = (prevPositions.sumOf { it.faceWidth }) + faceIndex + 1
                    val style = if (position.isSelected) {
                        AppTheme.typography.captionMedium
                    } else AppTheme.typography.caption
                    val normalTextStyle = style.copy(fontSize = 9.sp)
                    val smallTextStyle = style.copy(fontSize = 6.sp)
                    val faceModifier = Modifier.weight(1f).fillMaxHeight()
                    val onFaceClick = remember(positionIndex, onPositionClick) { { onPositionClick(positionIndex) } }
                    // Rebuilt only when one of these inputs changes; the zoom scale is read inside
                    // the lambda instead.
                    val drawFace = remember<DrawScope.() -> Unit>(
                        faceVerticalPadding,
                        position,
                        colorState,
                        cornerSize,
                        textMeasurer,
                        faceNumber,
                        normalTextStyle,
                        labelColorState,
                        smallTextStyle
                    ) {
                        {
                            drawPositionFaces(
                                faceVerticalPadding,
                                position,
                                zoomScale,
                                cornerSize,
                                textMeasurer,
                                faceNumber,
                                normalTextStyle,
                                smallTextStyle,
                                colorState,
                                labelColorState
                            )
                        }
                    }
                    Box(
                        modifier = faceModifier.clickable(onClick = onFaceClick).drawBehind(drawFace)
                    )
                }
            }
        }
        // The caption is numbered from the shelf's index in the segment plus one, not from
        // shelf.number, which is what clicks report.
        val subtitleStyle = if (shelf.isSelected) {
            AppTheme.typography.captionMedium
        } else AppTheme.typography.caption
        val shelfSubtitleColor = colors.shelfSubtitleColor(shelf.isSelected)
        Text(
            text = stringResource(R.string.shelf) + " " + (index + 1),
            modifier = Modifier.fillMaxWidth(),
            color = shelfSubtitleColor.value,
            textAlign = TextAlign.Center,
            style = subtitleStyle.copy(fontSize = 9.sp)
        )
    }
}

// Draws the position's faces stacked vertically; the face number is shown only if it fits
// at the current zoom, and in the smaller style if it doesn't fit at the unzoomed size.
private fun DrawScope.drawPositionFaces(
    faceVerticalPadding: Dp,
    position: UiPosition,
    zoomScale: State<Float>,
    cornerSize: CornerSize,
    textMeasurer: TextMeasurer,
    faceNumber: Int,
    normalTextStyle: TextStyle,
    smallTextStyle: TextStyle,
    colorState: State<Color>,
    labelColorState: State<Color>
) {
    // Top offset of the next face; it grows by one face height plus the padding after each face.
    var y = 0f
    val facePadding = faceVerticalPadding.toPx()
    // The faces share the height after the gaps between them: a height of 100 px, faceHeight 3 and
    // 4 px padding give (100 - 2 * 4) / 3 ≈ 30.67 px per face.
    val faceSize = Size(
        size.width, (size.height - ((position.faceHeight - 1) * facePadding)) / position.faceHeight
    )
    // The size the face would take on screen at the current zoom, used only to decide whether a
    // label is visible at all.
    val containerSize = faceSize * zoomScale.value
    repeat(position.faceHeight) {
        translate(0f, y) {
            // Resolves the theme's corner size in pixels for this face size.
            val x = cornerSize.toPx(faceSize, this)
            drawRoundRect(color = colorState.value, size = faceSize, cornerRadius = CornerRadius(x))
            val measuredNormalText = textMeasurer.measure(faceNumber.toString(), normalTextStyle)
            // The normal-size text must fit in the zoomed face; otherwise no label is drawn.
            val shouldShowLabel = measuredNormalText.size.width <= containerSize.width &&
                    measuredNormalText.size.height <= containerSize.height
            if (shouldShowLabel) {
                val shouldShowNormalLabel = measuredNormalText.size.width <= faceSize.width &&
                        measuredNormalText.size.height <= faceSize.height
                // At scale 1 the container equals the face, so this branch is taken whenever a
                // label is shown; the small style is used only when the zoom is above 1 and the
                // text fits the zoomed face but not the unzoomed one.
                if (shouldShowNormalLabel) {
                    val normalTextX = (faceSize.width - measuredNormalText.size.width) / 2f
                    val normalTextY = (faceSize.height - measuredNormalText.size.height) / 2f
                    drawText(
                        textLayoutResult = measuredNormalText, color = labelColorState.value,
                        topLeft = Offset(normalTextX, normalTextY)
                    )
                } else {
                    // Drawn centred even if the small text is still larger than the face.
                    val measuredSmallText = textMeasurer.measure(faceNumber.toString(), smallTextStyle)
                    val smallTextX = (faceSize.width - measuredSmallText.size.width) / 2f
                    val smallTextY = (faceSize.height - measuredSmallText.size.height) / 2f
                    drawText(
                        textLayoutResult = measuredSmallText, color = labelColorState.value,
                        topLeft = Offset(smallTextX, smallTextY)
                    )
                }
            }
        }
        // Advances past this face and its gap.
        y += faceSize.height + facePadding
    }
}

/**
 * Needs BoxScope so the column can align to the centre of the end edge over the pager; the buttons
 * are zoom in, zoom out and reset, in that order.
 */
@Composable
private fun BoxScope.PlanogramControlButtons(
    onZoomInClick: () -> Unit, onZoomOutClick: () -> Unit, onZoomFocusClick: () -> Unit
) {
    Column(
        modifier = Modifier.align(Alignment.CenterEnd).padding(AppTheme.dimens.offset.dp8),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
    ) {
        AppElevatedButton(
            onZoomInClick,
            icon = { Icon(Icons.Default.Add, contentDescription = null) },
            shape = AppTheme.shapes.large
        )
        AppElevatedButton(
            onZoomOutClick,
            icon = { Icon(Icons.Default.Remove, contentDescription = null) },
            shape = AppTheme.shapes.large
        )
        AppElevatedButton(
            onZoomFocusClick,
            icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
            shape = AppTheme.shapes.large
        )
    }
}

/**
 * Upper limit passed to each page's zoom state and upper end of the button step mapping; the lower
 * end is scale 1.
 */
private const val MAX_PLANOGRAM_ZOOM_FACTOR = 3f
