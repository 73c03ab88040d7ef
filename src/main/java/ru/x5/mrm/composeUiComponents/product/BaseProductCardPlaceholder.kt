/*
 * Draws a shimmering skeleton of a product card inside one ConstraintLayout. A photo square sits
 * at the start, and three pill bars for name, category and PLU stack beside it. Optional caller
 * slots fill an action box at the top end, a label box and a bottom area. Absent slots and hidden
 * parts keep their constraint references but get zero width or height, so every link stays valid
 * and neighbours close up. Two bottom barriers decide where the bottom slot begins and which boxes
 * the label may align against.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * Each null slot lambda collapses its box to zero size. visiblePhoto only collapses the photo's
 * width, and visibleProductCategory only collapses the category's height.
 */
@Composable
fun BaseProductCardPlaceholder(
    modifier: Modifier = Modifier,
    visiblePhoto: Boolean = true,
    visibleProductCategory: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(AppTheme.dimens.offset.side),
    photoAndNameOffset: Dp = AppTheme.dimens.offset.side,
    color: Color = AppTheme.colors.background10,
    highlightColor: Color = AppTheme.colors.surface,
    backgroundColor: Color = AppTheme.colors.surface,
    photoSize: Dp = AppTheme.dimens.size.imageM,
    labelContentOffset: Dp = -DEFAULT_LABEL_CONTENT_OFFSET.dp,
    actionPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    labelPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    bottomPlaceholder: (@Composable BoxScope.() -> Unit)? = null
) {
    // Resolves start and end against the current layout direction, so in right-to-left layouts the
    // start padding still lands on the start side. All four values are reused as constraint
    // margins below.
    val outerLayoutDirection = LocalLayoutDirection.current
    val paddingStartDp = paddingValues.calculateStartPadding(outerLayoutDirection)
    val paddingTopDp = paddingValues.calculateTopPadding()
    val paddingEndDp = paddingValues.calculateEndPadding(outerLayoutDirection)
    val paddingBottomDp = paddingValues.calculateBottomPadding()
    // The caller's modifier is applied first and the fixed width, height and background are
    // chained after it.
    ConstraintLayout(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = backgroundColor)
            ),
    ) {
        // All seven references are created even when their content is absent, because the other
        // boxes link to them unconditionally.
        val (
            productPhoto,
            facingName,
            productCategory,
            facingPLU,
            actionContainer,
            productBannerContainer,
            bottomContainer
        ) = createRefs()

        // The bottom slot starts at this barrier, below whichever is lowest of the photo, the PLU
        // line and the label. The bottom padding is added to the barrier only when there is no
        // bottom slot; with a slot, the slot sits flush under the barrier.
        val photoPluOrBannerBarrier = createBottomBarrier(
            productPhoto,
            facingPLU,
            productBannerContainer,
            margin = if (bottomPlaceholder != null) 0.dp else paddingBottomDp
        )
        // Leaves out the label box, because the label links its own bottom to this barrier, and a
        // barrier that included the label would depend on it.
        val photoPluBarrier = createBottomBarrier(productPhoto, facingPLU)

        // Fixed to photoSize through the modifier; the constraint block only adjusts width and
        // links.
        Box(
            modifier = Modifier
                .size(photoSize)
                .constrainAs(productPhoto) {
                    top.linkTo(parent.top, paddingTopDp)
                    start.linkTo(parent.start, paddingStartDp)
                    // Only the width is zeroed, so the text lines still link to this box's end and
                    // keep the photoAndNameOffset gap.
                    if (!visiblePhoto) {
                        width = Dimension.value(0.dp)
                    }
                    // With top and bottom both linked, a bias of 0 pins the photo under the top
                    // padding. The bottom link still counts it when the card measures its height.
                    bottom.linkTo(parent.bottom, paddingBottomDp)
                    verticalBias = 0f
                    height = Dimension.wrapContent
                }
                .placeholder(
                    visible = true,
                    color = color,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = highlightColor
                    )
                )
        )

        // Converts the sp line heights to dp so each bar is exactly one text line tall. The same
        // value serves as the corner radius, which gives the bars fully rounded ends.
        val body1LineHeight = with(LocalDensity.current) { AppTheme.typography.body1.lineHeight.toDp() }
        val body2LineHeight = with(LocalDensity.current) { AppTheme.typography.body2.lineHeight.toDp() }

        Box(
            modifier = Modifier
                .height(body1LineHeight)
                .constrainAs(facingName) {
                    top.linkTo(parent.top, paddingTopDp)
                    // The goneMargin applies only if the photo is marked gone; otherwise the gap
                    // after the photo is photoAndNameOffset.
                    start.linkTo(productPhoto.end, photoAndNameOffset, goneMargin = paddingStartDp)
                    // Stops paddingEndDp short of the action box. With no action slot, that box
                    // has zero width, so the name then runs close to the card's end.
                    end.linkTo(actionContainer.start, paddingEndDp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
        ) {
            // Covers 90 percent of the line width. The vertical padding makes the shimmer pill
            // thinner than the line while the line keeps its full height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction = 0.9f)
                    .padding(vertical = AppTheme.dimens.offset.placeholderVertical)
                    .placeholder(
                        visible = true,
                        color = color,
                        shape = RoundedCornerShape(body1LineHeight),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor)
                    )
            )
        }

        // Shifts the action box so the icon inside the touch target lines up with the card padding
        val iconOffset = (AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2
        // The touch target is larger than the icon, so the padding is reduced by half the
        // difference. For example, a 48dp target and a 24dp icon give an offset of 12dp, so 16dp
        // of padding becomes 4dp. A result below zero, such as 8 − 12, is clamped to 0dp.
        val actionTopPadding = if ((paddingTopDp - iconOffset).value < 0) 0.dp else paddingTopDp - iconOffset
        val actionEndPadding = if ((paddingEndDp - iconOffset).value < 0) 0.dp else paddingEndDp - iconOffset

        Box(
            modifier = Modifier
                .size(AppTheme.dimens.size.touchTargetDefault)
                .constrainAs(actionContainer) {
                    // Uses the reduced paddings so the icon, not the touch target's edge, lines up
                    // with the other content.
                    top.linkTo(parent.top, actionTopPadding)
                    end.linkTo(parent.end, actionEndPadding)
                    height = Dimension.wrapContent
                    // A zero width when there is no action keeps the reference valid for the name
                    // and category end links.
                    width = if (actionPlaceholder == null) Dimension.value(0.dp) else Dimension.wrapContent
                },
            contentAlignment = Alignment.Center
        ) {
            // Runs inside this Box's scope, so the slot can use BoxScope alignment and is centred
            // by contentAlignment.
            actionPlaceholder?.invoke(this)
        }

        Box(
            modifier = Modifier
                .constrainAs(productCategory) {
                    // Links straight under the name with no margin, so the stacked lines touch and
                    // spacing comes only from the bars' vertical padding.
                    top.linkTo(facingName.bottom)
                    start.linkTo(productPhoto.end, photoAndNameOffset, goneMargin = paddingStartDp)
                    end.linkTo(actionContainer.start, paddingEndDp)
                    // A zero height lets the PLU line move up directly under the name.
                    if (!visibleProductCategory) {
                        height = Dimension.value(0.dp)
                    }
                    width = Dimension.fillToConstraints
                }
        ) {
            // A 70 percent width gives the category a shorter bar than the name, and the PLU bar
            // below uses 40 percent.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .height(body2LineHeight)
                    .padding(vertical = AppTheme.dimens.offset.placeholderVertical)
                    .placeholder(
                        visible = true,
                        color = color,
                        shape = RoundedCornerShape(body2LineHeight),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor)
                    )
            )
        }

        Box(
            modifier = Modifier.constrainAs(facingPLU) {
                top.linkTo(productCategory.bottom)
                start.linkTo(productPhoto.end, photoAndNameOffset, goneMargin = paddingStartDp)
                // Ends at the label box rather than the action box, because the label shares the
                // lower right area with this line.
                end.linkTo(productBannerContainer.start, paddingEndDp)
                width = Dimension.fillToConstraints
            }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .height(body2LineHeight)
                    .padding(vertical = AppTheme.dimens.offset.placeholderVertical)
                    .placeholder(
                        visible = true,
                        color = color,
                        shape = RoundedCornerShape(body2LineHeight),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor)
                    )
            )
        }

        // Has top linked to the card's top and bottom linked to the photo/PLU barrier with no bias
        // set, so wrap-content height centres the label between them. The offset then moves it
        // vertically by labelContentOffset after layout.
        Box(
            modifier = Modifier
                .constrainAs(productBannerContainer) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, paddingEndDp)
                    bottom.linkTo(photoPluBarrier)
                    // A zero height when there is no label keeps the label out of
                    // photoPluOrBannerBarrier.
                    if (labelPlaceholder == null) {
                        height = Dimension.value(0.dp)
                    } else {
                        height = Dimension.wrapContent
                    }
                    width = Dimension.wrapContent
                }
                .offset(x = 0.dp, y = labelContentOffset)
        ) {
            labelPlaceholder?.invoke(this)
        }

        Box(
            modifier = Modifier.constrainAs(bottomContainer) {
                // Starts below everything above it and spans from after the photo to the end
                // padding.
                top.linkTo(photoPluOrBannerBarrier)
                start.linkTo(productPhoto.end, photoAndNameOffset, goneMargin = paddingStartDp)
                end.linkTo(parent.end, paddingEndDp)
                bottom.linkTo(parent.bottom, paddingBottomDp)
                width = Dimension.fillToConstraints
                // A zero height when the slot is null leaves only the margins from the barrier and
                // the bottom link.
                height = if (bottomPlaceholder == null) Dimension.value(0.dp) else Dimension.wrapContent
            }
        ) {
            bottomPlaceholder?.invoke(this)
        }
    }
}

/**
 * Shows the card with no slots, with labels of differing widths, with a bottom slot, and with the
 * photo hidden alongside all three slots.
 */
@Preview
@Composable
private fun BaseProductCardPlaceholdersPreview() {
    AppTheme {
        Column(
            modifier = Modifier.background(color = AppTheme.colors.background5)
        ) {
            BaseProductCardPlaceholder(
                visiblePhoto = true,
                modifier = Modifier.fillMaxWidth(),
            )

            BaseProductCardPlaceholder(
                visiblePhoto = true,
                modifier = Modifier.fillMaxWidth(),
                labelPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.accent)
                            .height(16.dp)
                            .width(75.dp)
                    )
                }
            )

            BaseProductCardPlaceholder(
                visiblePhoto = true,
                modifier = Modifier.fillMaxWidth(),
                labelPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.accent)
                            .width(69.dp)
                            .height(16.dp)
                    )
                },
            )

            BaseProductCardPlaceholder(
                visiblePhoto = true,
                modifier = Modifier.fillMaxWidth(),
                labelPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.accent)
                            .width(69.dp)
                            .height(16.dp)
                    )
                },
            )

            BaseProductCardPlaceholder(
                visiblePhoto = true,
                modifier = Modifier.fillMaxWidth(),
                bottomPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.background10)
                            .height(100.dp)
                            .fillMaxWidth()
                    )
                },
            )

            // With visiblePhoto false, the text lines start right after the zero-width photo box.
            BaseProductCardPlaceholder(
                visiblePhoto = false,
                modifier = Modifier.fillMaxWidth(),
                labelPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.accent)
                            .height(16.dp)
                            .width(45.dp)
                    )
                },
                actionPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.accent)
                            .height(16.dp)
                            .width(45.dp)
                    )
                },
                bottomPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.background10)
                            .height(100.dp)
                            .fillMaxWidth()
                    )
                },
            )

            BaseProductCardPlaceholder(
                visiblePhoto = false,
                modifier = Modifier.fillMaxWidth(),
                bottomPlaceholder = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.background10)
                            .height(100.dp)
                            .fillMaxWidth()
                    )
                },
            )
        }
    }
}

/**
 * Negated in the labelContentOffset default, so by default the label is shifted by -10dp, which
 * moves it upward.
 */
private const val DEFAULT_LABEL_CONTENT_OFFSET = 10
