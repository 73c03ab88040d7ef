/*
 * Defines fixed composable blocks that draw shimmering placeholder shapes, plus a column that
 * stacks BaseProductCardPlaceholder in several loading and slot combinations. The column block at
 * the end is what uses the rest: it passes the smaller blocks into the title, subtitle and footer
 * slots of the cards and puts a ContentDivider after each card. Every shape block sets visible =
 * true, fills with background10 and shimmers toward the surface color, so the shapes themselves
 * never react to the isLoading value given to a card.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * The blocks are vals of an object, so each is created once and the column passes the same
 * instance on every recomposition.
 */
object `ComposableSingletons$BaseProductCardPlaceholderKt` {
    
    /**
     * Circle the size of a theme icon, used as the title slot of the second card.
     */
    internal val `lambda$-1782768488`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.size(AppTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    /**
     * Bar 70 by 10 dp with the theme's small shape, used as the subtitle slot of the second card.
     */
    internal val `lambda$706695513`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.size(width = 70.dp, height = 10.dp)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    /**
     * Same circle as the first block but a separate value, used only by the fourth card's title.
     */
    internal val `lambda$749373082`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.size(AppTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    /**
     * Same 70 by 10 dp bar, kept as a separate value for the fourth card's subtitle.
     */
    internal val `lambda$-1056130213`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.size(width = 70.dp, height = 10.dp)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    /**
     * Circle for the title of the fifth card, the only card that also gets a footer.
     */
    internal val `lambda$2015443867`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.size(AppTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    /**
     * Bar for the subtitle of the fifth card.
     */
    internal val `lambda$209940572`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.size(width = 70.dp, height = 10.dp)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    /**
     * Footer bar for the fifth card, 70% of the parent width. Because padding comes after height
     * and before placeholder, the shimmer fills the line height minus twice placeholderVertical,
     * so a 20.dp line with a 4.dp offset gives a 12.dp bar.
     */
    internal val `lambda$-1595562723`: @Composable BoxScope.() -> Unit = {
        // Height of one body2 text line
        val body2Height = with(LocalDensity.current) {
            // toDp needs lineHeight in sp and converts it through the current density, so the bar
            // grows with the user's font size setting.
            AppTheme.typography.body2.lineHeight.toDp()
        }
        Box(
            modifier = Modifier.height(body2Height)
                .fillMaxWidth(0.7f)
                .padding(
                    vertical = AppTheme.dimens.offset.placeholderVertical,
                ).placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface,
                    ),
                ),
        )
    }
    
    // Column of placeholder card variants separated by dividers
    internal val `lambda$129188025`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(AppTheme.colors.background5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Not loading, with every other argument left at its default.
            BaseProductCardPlaceholder(
                isLoading = false
            )
            // A divider follows every card, the last one included, so the column ends with a
            // divider.
            ContentDivider()
            // Not loading, with a top of -14.dp and the first circle and bar in the title and
            // subtitle slots.
            BaseProductCardPlaceholder(
                isLoading = false,
                top = -14.dp,
                titleContent = `lambda$-1782768488`,
                subtitleContent = `lambda$706695513`
            )
            ContentDivider()
            // Loading, with isSelected passed as false explicitly.
            BaseProductCardPlaceholder(
                isLoading = true,
                isSelected = false
            )
            ContentDivider()
            // Matches the second card except that isLoading is true, so the two can be compared
            // side by side.
            BaseProductCardPlaceholder(
                isLoading = true,
                top = -14.dp,
                titleContent = `lambda$749373082`,
                subtitleContent = `lambda$-1056130213`
            )
            ContentDivider()
            // Loading, with the same top and slots as the fourth card plus the body2 footer bar.
            BaseProductCardPlaceholder(
                isLoading = true,
                top = -14.dp,
                titleContent = `lambda$2015443867`,
                subtitleContent = `lambda$209940572`,
                footerContent = `lambda$-1595562723`
            )
            ContentDivider()
        }
    }
}
