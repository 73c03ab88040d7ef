/*
 * Draws a shimmering skeleton of a product card inside a ConstraintLayout scope: a photo square,
 * name, category and PLU bars, plus optional top, action, label and bottom slots filled by
 * caller-supplied composables. The object implements a composable function type, so it is invoked
 * as the layout's content. Each run writes the tracker state, resets the scope and recreates the
 * refs, so constraints are rebuilt on every recomposition. Two bottom barriers tie the label and
 * the bottom slot to whichever of photo, PLU or label ends lowest. After the composition is
 * applied, a side effect passes the start and end states and the channel to the scope.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.x5.una.ui.components.placeholder.PlaceholderHighlight
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.placeholder.shimmer
import ru.x5.una.ui.theme.UnaTheme

/**
 * The first six constructor values are the layout plumbing shared with the enclosing
 * ConstraintLayout; the rest are visual settings, where a null slot lambda leaves that slot's Box
 * empty but still present.
 */
internal class ProductCardPlaceholderContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val bottomPlaceholder: @Composable (BoxScope.() -> Unit)?,
    private val bottomPadding: Dp,
    private val photoSize: Dp,
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val visiblePhoto: Boolean,
    private val color: Color,
    private val highlightColor: Color,
    private val photoAndNameOffset: Dp,
    private val endPadding: Dp,
    private val topPlaceholder: @Composable (BoxScope.() -> Unit)?,
    private val actionPlaceholder: @Composable (BoxScope.() -> Unit)?,
    private val visibleProductCategory: Boolean,
    private val labelPlaceholder: @Composable (BoxScope.() -> Unit)?,
    private val labelContentOffset: Dp
) : @Composable () -> Unit {
    @Composable
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun invoke() {
        // Assigned first, on every invocation, before any ref or constraint is created.
        contentTracker.value = Unit
        // Only the first run moves the source from Unknown to Content; a value that is already set
        // is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope so the refs created below start fresh on each recomposition instead of
        // adding to those from earlier runs.
        scope.reset()

        // Eight refs are taken from createRefs, one per Box below; every Box is always composed,
        // so each ref exists even when its slot is empty.
        val (photo, name, category, plu, action, label, top, bottom, ) = scope.createRefs()

        // Barrier under the lowest of photo, PLU and label. With no bottom slot it carries
        // bottomPadding as its margin (for example 16dp), because the card then ends there; with a
        // bottom slot the margin is zero.
        val baseBottomBarrier = scope.createBottomBarrier(
            photo,
            plu,
            label,
            margin = if (bottomPlaceholder != null) 0.dp else bottomPadding
        )

        // Leaves out the label, so the label can be positioned against this barrier without
        // depending on its own position.
        val descriptionBarrier = scope.createBottomBarrier(photo, plu)

        // The photo square always shows the placeholder; whether the photo is shown is passed on
        // to photoConstraints.
        Box(
            modifier = Modifier
                .size(photoSize)
                .constrainAs(photo) {
                    photoConstraints(
                        startPadding = startPadding,
                        topPadding = topPadding,
                        bottomPadding = bottomPadding,
                        visiblePhoto = visiblePhoto
                    )
                }
                .placeholder(
                    shape = UnaTheme.shapes.small,
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(highlightColor),
                    color = color,
                    contentPadding = PaddingValues(0.dp),
                ),
        )

        // Converts the body text line height to dp with the current density. It is reused as both
        // the bar height and the corner radius, which makes each bar a pill one text line tall.
        val bodyMediumHeight = with(LocalDensity.current) {
            UnaTheme.typography.bodyMedium.lineHeight.toDp()
        }

        Box(
            modifier = Modifier.constrainAs(top) {
                topConstraints(
                    topPadding,
                    photo,
                    photoAndNameOffset,
                    action,
                    endPadding,
                    topPlaceholder
                )
            },
        ) {
            topPlaceholder?.invoke(this)
        }

        Box(
            modifier = Modifier.constrainAs(name) {
                nameConstraints(
                    top,
                    topPadding,
                    photo,
                    photoAndNameOffset,
                    startPadding,
                    action,
                    endPadding
                )
            },
        ) {
            // Name bar spans 90% of the width given to the name Box.
            Box(
                modifier = Modifier
                    .height(bodyMediumHeight)
                    .fillMaxWidth(0.9f)
                    .placeholder(
                        shape = RoundedCornerShape(bodyMediumHeight),
                        visible = true,
                        color = color,
                        highlight = PlaceholderHighlight.shimmer(highlightColor)
                    ),
            )
        }
        // Offset of the icon inside the touch target, subtracted from the paddings (not below zero)
        val actionOffset =
            (UnaTheme.dimens.size.touchTargetDefault - UnaTheme.dimens.size.icon) / 2
        // For example, with a 48dp touch target and a 24dp icon the offset is 12dp: a topPadding
        // of 16dp gives 4dp, and 8dp gives -4dp, which is clamped to 0.
        val actionTopPaddingPt =
            if (topPadding - actionOffset < 0.dp) 0.dp
            else topPadding - actionOffset
        val actionEndPaddingPt =
            if (endPadding - actionOffset < 0.dp) 0.dp
            else endPadding - actionOffset

        // Sized to the touch target with centred content, so the icon sits actionOffset inside the
        // box edges and lines up with the reduced paddings.
        Box(
            modifier = Modifier
                .size(UnaTheme.dimens.size.touchTargetDefault)
                .constrainAs(action) {
                    actionConstraints(
                        actionTopPaddingPt,
                        actionEndPaddingPt,
                        actionPlaceholder
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            actionPlaceholder?.invoke(this)
        }

        Box(
            modifier = Modifier.constrainAs(category) {
                categoryConstraints(
                    name,
                    photo,
                    photoAndNameOffset,
                    startPadding,
                    action,
                    endPadding,
                    visibleProductCategory
                )
            },
        ) {
            // The bar is drawn only when the category is visible, but the Box itself stays so the
            // PLU constraints can still refer to it.
            if (visibleProductCategory)
                Box(
                    modifier = Modifier
                        .height(bodyMediumHeight)
                        .fillMaxWidth(0.7f)
                        .placeholder(
                            shape = RoundedCornerShape(bodyMediumHeight),
                            visible = true,
                            color = color,
                            highlight = PlaceholderHighlight.shimmer(highlightColor)
                        ),
                )
        }

        Box(
            modifier = Modifier.constrainAs(plu) {
                pluConstraints(
                    photo,
                    photoAndNameOffset,
                    startPadding,
                    label,
                    endPadding,
                    category
                )
            },
        ) {
            // PLU bar spans 40% of the width given to the PLU Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(bodyMediumHeight)
                    .placeholder(
                        shape = RoundedCornerShape(bodyMediumHeight),
                        visible = true,
                        color = color,
                        highlight = PlaceholderHighlight.shimmer(highlightColor)
                    ),
            )
        }

        // The offset comes after constrainAs, so it shifts only where the label is drawn, not its
        // measured size.
        Box(
            modifier = Modifier
                .constrainAs(label) {
                    labelConstraints(
                        endPadding,
                        descriptionBarrier,
                        labelPlaceholder
                    )
                }
                .offset(
                    y = labelContentOffset
                ),
        ) {
            labelPlaceholder?.invoke(this)
        }

        // The bottom slot is constrained against the base barrier, below photo, PLU and label.
        Box(
            modifier = Modifier.constrainAs(bottom) {
                bottomConstraints(
                    baseBottomBarrier,
                    photo,
                    photoAndNameOffset,
                    startPadding,
                    endPadding,
                    bottomPadding,
                    bottomPlaceholder
                )
            },
        ) {
            bottomPlaceholder?.invoke(this)
        }
        // SideEffect runs only after this composition has been applied, so observation starts once
        // the refs and constraints of this run are in place.
        SideEffect {
            scope.observeContent(start, end, channel)
        }
    }
}
