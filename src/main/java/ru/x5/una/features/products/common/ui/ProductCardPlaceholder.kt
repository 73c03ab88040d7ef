/*
 * Draws a loading skeleton of a product card: shimmer bars stand in for the photo, name, category
 * and plu, and four optional caller slots are placed around them in one ConstraintLayout. The
 * padding is resolved once against the layout direction and reused by every constraint. Gone
 * margins let the text column fall back to the start padding when the photo is hidden, and to the
 * end padding when there is no action or label. Two bottom barriers stack the label under the
 * photo and plu, and the bottom slot under all three. A preview renders a sample card with action
 * and label slots.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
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
import androidx.constraintlayout.compose.Visibility
import ru.x5.una.ui.components.placeholder.PlaceholderHighlight
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.placeholder.shimmer
import ru.x5.una.ui.theme.UnaTheme

/**
 * Used negated as the default for labelContentOffset, so by default the label is drawn 10dp above
 * the position its constraints give it.
 */
private const val DEFAULT_LABEL_CONTENT_OFFSET = 10

/**
 * Плейсхолдер продуктовой карточки: повторяет её сетку shimmer-плашками.
 *
 * Сетка:
 *  - фото: квадрат [photoSize] (по умолчанию photoSizeExtraLarge),
 *  - название: строка высотой bodyMedium на 90% ширины,
 *  - категория (необязательная): строка высотой bodyMedium на 70% ширины,
 *  - plu: строка высотой bodyMedium на 40% ширины,
 *  - слоты [topPlaceholder], [actionPlaceholder], [labelPlaceholder], [bottomPlaceholder] необязательны.
 */
@Composable
fun ProductCardPlaceholder(
    modifier: Modifier = Modifier,
    visiblePhoto: Boolean = true,
    visibleProductCategory: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(UnaTheme.dimens.offset.side),
    photoAndNameOffset: Dp = UnaTheme.dimens.offset.side,
    color: Color = UnaTheme.colors.backgroundLevel1,
    highlightColor: Color = UnaTheme.colors.surface,
    backgroundColor: Color = UnaTheme.colors.surface,
    photoSize: Dp = UnaTheme.dimens.size.photoSizeExtraLarge,
    labelContentOffset: Dp = -DEFAULT_LABEL_CONTENT_OFFSET.dp,
    actionPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    labelPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    topPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    bottomPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Start and end padding can only be resolved with a layout direction, so the edges follow
    // left-to-right or right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    val topPadding: Dp = paddingValues.calculateTopPadding()
    val bottomPadding = paddingValues.calculateBottomPadding()
    val startPadding = paddingValues.calculateStartPadding(layoutDirection)
    val endPadding = paddingValues.calculateEndPadding(layoutDirection)

    // wrapContentHeight lets the card take the height of its tallest constrained column, which the
    // bottom links on the photo and bottom slot feed into.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
    ) {
        // All references are created before any child, because constraints point forward to
        // siblings placed later, for example the name linking to actionBox.
        val (photo, name, category, plu, actionBox, labelBox, topBox, bottomBox) = createRefs()

        // Нижняя граница фото, plu и label; если есть bottomPlaceholder, отступ снизу задаёт он.
        val photoPluLabelBarrier = createBottomBarrier(
            photo, plu, labelBox,
            margin = if (bottomPlaceholder != null) 0.dp else bottomPadding
        )
        // Нижняя граница фото и plu, под ней располагается label.
        val photoPluBarrier = createBottomBarrier(photo, plu)

        // The photo is linked to both the parent top and bottom, and verticalBias = 0 pins it to
        // the top. Its bottom margin still counts toward the card height; when Gone it has zero
        // size, so the dependants' goneMargin values apply.
        Box(
            Modifier
                .size(photoSize)
                .constrainAs(photo) {
                    start.linkTo(parent.start, margin = startPadding)
                    top.linkTo(parent.top, margin = topPadding)
                    bottom.linkTo(parent.bottom, margin = bottomPadding)
                    verticalBias = 0f
                    visibility = if (visiblePhoto) Visibility.Visible else Visibility.Gone
                }
                .placeholder(
                    visible = true,
                    color = color,
                    shape = UnaTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = highlightColor,
                    ),
                    contentPadding = PaddingValues(0.dp)
                )
        )

        // Высота строки bodyMedium.
        val bodyHeight = with(LocalDensity.current) {
            // The line height is a text unit, so it is turned into dp through the current density;
            // each text bar uses it as both height and corner radius, giving pill-shaped bars.
            UnaTheme.typography.bodyMedium.lineHeight.toDp()
        }
        // The top slot spans the same column as the name, from the photo end to the action box
        // start. Without a topPlaceholder it is Gone and collapses, so the name takes its place.
        Box(
            modifier = Modifier.constrainAs(topBox) {
                top.linkTo(parent.top, margin = topPadding)
                start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
                end.linkTo(actionBox.start, goneMargin = endPadding)
                width = Dimension.fillToConstraints
                visibility = if (topPlaceholder != null) Visibility.Visible else Visibility.Gone
            },
            propagateMinConstraints = false
        ) {
            // The slot is run with this Box as its BoxScope receiver, so it can use align and
            // matchParentSize.
            topPlaceholder?.invoke(this)
        }

        Box(
            Modifier.constrainAs(name) {
                // When topBox is Gone, goneMargin puts the name topPadding below the parent top,
                // level with the photo top.
                top.linkTo(topBox.bottom, goneMargin = topPadding)
                start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
                end.linkTo(actionBox.start, goneMargin = endPadding)
                // fillToConstraints makes the width equal the column between the photo and the
                // action box, so fillMaxWidth(0.9f) inside takes 90% of that column rather than of
                // the card.
                width = Dimension.fillToConstraints
            },
            content = {
                Box(
                    modifier = Modifier
                        .height(bodyHeight)
                        .fillMaxWidth(0.9f)
                        .placeholder(
                            visible = true,
                            color = color,
                            shape = RoundedCornerShape(bodyHeight),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = highlightColor,
                            )
                        )
                )
            },
            propagateMinConstraints = false
        )

        // Half the gap between touch target and icon size; for example a 48dp target with a 24dp
        // icon gives 12dp, so a 16dp top padding becomes 4dp for the action box.
        val iconOffset = (UnaTheme.dimens.size.touchTargetDefault - UnaTheme.dimens.size.icon) / 2

        // Иконка действия центрируется в touch target, поэтому отступы уменьшаются на половину
        // разницы размеров, но не меньше нуля.
        val actionTopPadding =
            if (topPadding - iconOffset < 0.dp) 0.dp else topPadding - iconOffset
        val actionEndPadding =
            if (endPadding - iconOffset < 0.dp) 0.dp else endPadding - iconOffset

        // A fixed touch-target square in the top end corner. When actionPlaceholder is null it is
        // Gone, and the name, category and top slot then end at endPadding through their
        // goneMargin.
        Box(
            modifier = Modifier
                .size(UnaTheme.dimens.size.touchTargetDefault)
                .constrainAs(actionBox) {
                    top.linkTo(parent.top, margin = actionTopPadding)
                    end.linkTo(parent.end, margin = actionEndPadding)
                    visibility = if (actionPlaceholder != null) Visibility.Visible else Visibility.Gone
                },
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            // contentAlignment = Center centres whatever the slot draws inside the touch target,
            // which is what the reduced paddings above allow for.
            actionPlaceholder?.invoke(this)
        }

        // Категория — под названием.
        Box(
            modifier = Modifier.constrainAs(category) {
                // No goneMargin here: the name is always visible, so the category always starts
                // directly below it.
                top.linkTo(name.bottom)
                start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
                end.linkTo(actionBox.start, goneMargin = endPadding)
                width = Dimension.fillToConstraints
                visibility = if (visibleProductCategory) Visibility.Visible else Visibility.Gone
            },
            content = {
                if (visibleProductCategory) {
                    Box(
                        modifier = Modifier
                            .height(bodyHeight)
                            .fillMaxWidth(0.7f)
                            .placeholder(
                                visible = true,
                                color = color,
                                shape = RoundedCornerShape(bodyHeight),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = highlightColor,
                                )
                            )
                    )
                }
            },
            propagateMinConstraints = false
        )

        Box(
            modifier = Modifier.constrainAs(plu) {
                // With the category Gone, this link collapses onto the name's bottom, so plu moves
                // up directly under the name.
                top.linkTo(category.bottom)
                start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
                // Plu ends at the label's start, so the two share a row area. Without a label it
                // ends at endPadding.
                end.linkTo(labelBox.start, goneMargin = endPadding)
                width = Dimension.fillToConstraints
            },
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(bodyHeight)
                        .placeholder(
                            visible = true,
                            color = color,
                            shape = RoundedCornerShape(bodyHeight),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = highlightColor,
                            )
                        )
                )
            },
            propagateMinConstraints = false
        )

        Box(
            modifier = Modifier
                .constrainAs(labelBox) {
                    // The label starts below both the photo and plu, whichever is lower. The
                    // offset after it moves only where the label is drawn, not its constraint
                    // bounds, so the barriers still use the unshifted position.
                    top.linkTo(photoPluBarrier)
                    end.linkTo(parent.end, margin = endPadding)
                    visibility = if (labelPlaceholder != null) Visibility.Visible else Visibility.Gone
                }
                .offset(x = 0.dp, y = labelContentOffset),
            content = { labelPlaceholder?.invoke(this) },
            propagateMinConstraints = false
        )

        Box(
            modifier = Modifier
                .constrainAs(bottomBox) {
                    // The bottom slot starts under the lowest of photo, plu and label, and carries
                    // the bottom padding itself. This is why the outer barrier drops its own
                    // margin when this slot exists, so the padding is not doubled.
                    top.linkTo(photoPluLabelBarrier)
                    start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
                    end.linkTo(parent.end, margin = endPadding)
                    bottom.linkTo(parent.bottom, margin = bottomPadding)
                    width = Dimension.fillToConstraints
                    visibility = if (bottomPlaceholder != null) Visibility.Visible else Visibility.Gone
                },
            content = { bottomPlaceholder?.invoke(this) },
            propagateMinConstraints = false
        )
    }
}

/**
 * Preview at a 170dp width with 30dp rounded squares as action and label; top and bottom slots are
 * left null, so those boxes collapse.
 */
@Preview(name = "BaseProductCardPlaceholder")
@Composable
private fun BaseProductCardPlaceholdersPreview() {
    UnaTheme {
        Box(
            Modifier
                .padding(vertical = UnaTheme.dimens.offset.side)
                .width(170.dp)
        ) {
            // Photo and category are passed as true, the same as their defaults, so all four
            // shimmer elements show.
            ProductCardPlaceholder(
                visiblePhoto = true,
                visibleProductCategory = true,
                actionPlaceholder = {
                    Box(
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(color = UnaTheme.colors.backgroundLevel1)
                    )
                },
                labelPlaceholder = {
                    Box(
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(color = UnaTheme.colors.backgroundLevel1)
                    )
                }
            )
        }
    }
}
