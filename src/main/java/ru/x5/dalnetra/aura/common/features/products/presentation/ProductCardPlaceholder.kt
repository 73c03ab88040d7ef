/*
 * Draws a loading skeleton shaped like a product card: a Surface holding a row with an optional
 * square photo block, followed by a weighted text column of bars. Bar heights come from theme line
 * heights converted to Dp, so each bar matches one line of the matching text style. Flags can hide
 * the photo and the category bar. Optional slots can add caller-drawn pieces above the title,
 * beside the title, beside the secondary line and at the bottom. Each slot is laid out only when
 * non-null, and only the top and bottom slots bring their own spacer.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The deprecation has an empty message and no ReplaceWith, so callers get a warning with no
 * suggested replacement.
 */
@Deprecated("")
@Composable
fun ProductCardPlaceholder(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(HaloTheme.spacings.m6),
    isProductCategoryVisible: Boolean = true,
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = HaloTheme.spacings.m6,
    backgroundColor: Color = HaloTheme.colors.surface,
    photoSize: Dp = ProductPhotoDefaultSize,
    labelContentOffset: Dp = DefaultLabelContentOffset,
    shape: Shape = HaloTheme.shapes.large,
    elevation: Dp = ProductCardElevation,
    color: Color = HaloTheme.colors.surfaceDim,
    actionPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    labelPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    topPlaceholder: (@Composable BoxScope.() -> Unit)? = null,
    bottomPlaceholder: (@Composable BoxScope.() -> Unit)? = null
) {
    // The card spans its parent's width and grows only to the content's height. Tonal elevation is
    // fixed at zero, so the elevation parameter only feeds the shadow.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = shape,
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = elevation,
        border = null
    ) {

        // Line heights are TextUnits, so they pass through the current density to become Dp, and
        // this conversion needs them in sp. With a 24sp line height at font scale 1.5, the title
        // bar becomes 36dp tall.
        val mainTextSize =
            with(LocalDensity.current) { HaloTheme.typography.textLineLarge.lineHeight.toDp() }
        val secondaryTextSize =
            with(LocalDensity.current) { HaloTheme.typography.textLineMedium.lineHeight.toDp() }
        val annotationSize =
            with(LocalDensity.current) { HaloTheme.typography.labelSmall.lineHeight.toDp() }


        // paddingValues insets the whole content. With the default m6 on every side, the photo and
        // the bars sit m6 in from each card edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //ЗАГЛУШКА ФОТО
            if (isPhotoVisible) {
                // The outer Box carries the end padding, so the photo-to-text gap is
                // photoAndNameOffset while the inner Box stays an exact photoSize square.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(end = photoAndNameOffset)
                ) {
                    // clip and placeholder both use the medium shape, so the fill and the clipped
                    // bounds share the same rounded corners.
                    Box(
                        modifier = Modifier
                            .size(photoSize)
                            .clip(HaloTheme.shapes.medium)
                            .placeholder(
                                visible = true,
                                color = color,
                                shape = HaloTheme.shapes.medium
                            )

                    )
                }
            }

            // weight(1f) gives the column all width left after the photo and its padding. Hiding
            // the photo therefore widens every bar, because their widths are fractions of this
            // column.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top slot and its m2 spacer appear together. Without the slot, the title bar
                // is the first item, with no gap above it.
                if (topPlaceholder != null) {
                    Box(contentAlignment = Alignment.TopStart) {
                        topPlaceholder.invoke(this)
                    }

                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                }

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    //Заголовок

                    Box(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .fillMaxWidth(0.9f)
                            .height(mainTextSize)
                            .placeholder(
                                visible = true,
                                color = color,
                                shape = HaloTheme.shapes.medium
                            )

                    )


                    // The title bar is weighted, so it takes 90% of what is left after the action
                    // slot and the m4 gap.
                    if (actionPlaceholder != null)
                        Box(contentAlignment = Alignment.Center) {
                            actionPlaceholder.invoke(this)
                        }
                }

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                // The weighted wrapper takes the width left after the label slot and the m4 gap,
                // and the inner bar is 40% of that. CenterVertically centres the label against the
                // secondary bar.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Второстепенный текст
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.4f)
                                .height(secondaryTextSize)
                                .placeholder(
                                    visible = true,
                                    color = color,
                                    shape = HaloTheme.shapes.medium
                                )
                        )
                    }

                    if (labelPlaceholder != null) {
                        // offset moves the label only when drawn, not in layout, so
                        // labelContentOffset shifts it vertically without changing the row's
                        // measured height. The clip trims it to the medium shape.
                        Box(
                            modifier = Modifier
                                .offset(y = labelContentOffset)
                                .clip(HaloTheme.shapes.medium),
                            contentAlignment = Alignment.TopStart
                        ) {
                            labelPlaceholder.invoke(this)
                        }
                    }
                }

                // The m3 spacer sits inside the flag check, so hiding the category drops its gap
                // too and leaves no empty space under the secondary row. The bar itself is 70% of
                // the column width.
                if (isProductCategoryVisible) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .height(annotationSize)
                            .placeholder(
                                visible = true,
                                color = color,
                                shape = HaloTheme.shapes.medium
                            )

                    )
                }
                // The bottom slot gets an m4 gap before it. Nothing follows it, so the card ends
                // at the last drawn item plus the bottom of paddingValues.
                if (bottomPlaceholder != null) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    Box(contentAlignment = Alignment.TopStart) {
                        bottomPlaceholder.invoke(this)
                    }

                }
            }
        }
    }
}
