package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.placeholder.placeholder
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Placeholder для карточки товара
 */
@Composable
fun ProductCardPlaceholder(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(UnaTheme.dimens.dp12),
    isProductCategoryVisible: Boolean = true,
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = UnaTheme.dimens.dp12,
    backgroundColor: Color = UnaTheme.colors.surface,
    photoSize: Dp = ProductPhotoDefaultSize,
    labelContentOffset: Dp = DefaultLabelContentOffset,
    shape: Shape = UnaTheme.shapes.large,
    elevation: Dp = UnaTheme.elevations.raised,
    color: Color = UnaTheme.colors.backgroundLevel1,
    actionPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    labelPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    topPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    bottomPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Only the shadow elevation is used, since tonal elevation is fixed at zero and there is no
    // border.
    Surface(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = shape,
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = elevation,
        border = null,
    ) {
        // Typography line heights are in sp, so they are turned into dp with the current density,
        // and the bars then track the height of a real text line under the user's font scale.
        val textLineLargeHeight = with(LocalDensity.current) { UnaTheme.typography.textLineLarge.lineHeight.toDp() }
        val textLineMediumHeight = with(LocalDensity.current) { UnaTheme.typography.textLineMedium.lineHeight.toDp() }
        val labelSmallHeight = with(LocalDensity.current) { UnaTheme.typography.labelSmall.lineHeight.toDp() }

        // The padding is applied inside the surface, so the background and shadow cover the padded
        // area.
        Row(
            modifier = Modifier.fillMaxWidth().padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Фото товара
            if (isPhotoVisible) {
                // The end padding on this wrapper makes the gap between photo and text, so when
                // the photo is hidden the column starts right at the content edge with no gap.
                Box(
                    modifier = Modifier.padding(end = photoAndNameOffset),
                ) {
                    // The block is a photoSize square, clipped to the medium shape.
                    Box(
                        modifier = Modifier
                            .size(photoSize)
                            .clip(UnaTheme.shapes.medium)
                            .placeholder(true, color, UnaTheme.shapes.medium, contentPadding = PaddingValues())
                    )
                }
            }
            // The weight gives the column all the row width left after the photo block and its
            // gap.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                if (topPlaceholder != null) {
                    // The Box gives the slot its BoxScope receiver, and the 4dp spacer below
                    // appears only together with the slot.
                    Box {
                        topPlaceholder()
                    }
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                    verticalAlignment = Alignment.Top
                ) {
                    // This bar is measured after the action slot, so it gets the width left after
                    // the action and the 8dp gap, and takes 90% of that remainder.
                    Box(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .fillMaxWidth(0.9f)
                            .height(textLineLargeHeight)
                            .placeholder(true, color, UnaTheme.shapes.medium, contentPadding = PaddingValues())
                    )

                    // The action slot is measured at its own size first, and its content is
                    // centred.
                    if (actionPlaceholder != null) {
                        Box(contentAlignment = Alignment.Center) {
                            actionPlaceholder()
                        }
                    }
                }

                // This 8dp gap between the title row and the second row is always present.
                Spacer(modifier = Modifier.height(UnaTheme.dimens.dp8))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted box takes what the label leaves, and the bar inside fills 40%
                    // of it. For example, with a 300dp column and a 60dp label, the box gets 300 -
                    // 60 - 8 = 232dp and the bar is about 93dp wide.
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.4f)
                                .height(textLineMediumHeight)
                                .placeholder(true, color, UnaTheme.shapes.medium, contentPadding = PaddingValues())
                        )
                    }

                    if (labelPlaceholder != null) {
                        // The offset moves the label vertically by labelContentOffset without
                        // changing its measured size, so the row's height and centring are
                        // unaffected.
                        Box(modifier = Modifier.offset(y = labelContentOffset).clip(UnaTheme.shapes.medium)) {
                            labelPlaceholder()
                        }
                    }
                }

                // Категория товара (опциональная)
                if (isProductCategoryVisible) {
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp6))
                    // This bar fills 70% of the whole column width, since nothing else shares its
                    // line.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .height(labelSmallHeight)
                            .placeholder(true, color, UnaTheme.shapes.medium, contentPadding = PaddingValues())
                    )
                }

                if (bottomPlaceholder != null) {
                    // The 8dp gap is added only when a bottom slot is given.
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp8))
                    Box {
                        bottomPlaceholder()
                    }
                }
            }
        }
    }
}
