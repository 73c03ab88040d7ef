/*
 * Builds grey shimmering boxes shaped like an icon or a line of text, and a preview that passes
 * them into ProductCardPlaceholder. Each field draws one Box and applies the placeholder modifier
 * with visible set to true, a backgroundLevel1 fill and a shimmer highlight in the surface colour.
 * Icon boxes are circles of UnaTheme.dimens.size.icon. Text boxes are as tall as one bodyMedium
 * line and are either a fixed width or a share of the parent width. The preview fills the overline
 * and subtitle slots of six ProductCardPlaceholder calls, with and without media. The numbered
 * fields have identical bodies, and each one goes to a single preview card.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.placeholder.PlaceholderHighlight
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.placeholder.shimmer
import ru.x5.una.ui.theme.UnaTheme

@Suppress(
    "PrivatePropertyName", "LocalVariableName", "RedundantVisibilityModifier",
)
public object ComposableSingletonsProductCardPlaceholder {

    /**
     * CircleShape makes the placeholder a circle whose diameter is the theme icon size. This
     * matches the round icon that the overline slot shows.
     */
    @JvmField
    internal val iconPlaceholder1: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(UnaTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    /**
     * The height converts bodyMedium's line height to dp through the current density, so the box
     * is one text line tall. For example, 20.sp with a font scale of 1.3 gives 26.dp. toDp accepts
     * only sp units, so the theme's line height must be set in sp.
     */
    @JvmField
    internal val shortTextPlaceholder1: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(
                    width = 70.dp,
                    height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() },
                )
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    /**
     * This box is 120dp wide, longer than the 70dp short bars. The preview uses it only in the
     * overline-right slot.
     */
    @JvmField
    internal val longTextPlaceholder: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(
                    width = 120.dp,
                    height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() },
                )
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    @JvmField
    internal val iconPlaceholder2: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(UnaTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    @JvmField
    internal val shortTextPlaceholder2: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(
                    width = 70.dp,
                    height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() },
                )
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    @JvmField
    internal val iconPlaceholder3: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(UnaTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    @JvmField
    internal val shortTextPlaceholder3: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .size(
                    width = 70.dp,
                    height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() },
                )
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    /**
     * This box has no fixed width. fillMaxWidth(0.7f) takes 70% of the maximum width the slot
     * allows, so a 300dp slot gives a 210dp bar.
     */
    @JvmField
    internal val wideTextPlaceholder: @Composable BoxScope.() -> Unit = @Composable {
        Box(
            modifier = Modifier
                .height(with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() })
                .fillMaxWidth(0.7f)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface),
                )
        )
    }

    // Preview of the placeholder variants, with and without media and extra slots.
    @JvmField
    internal val preview: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is the baseline card, with no media and no extra slots, for the other variants
            // to be compared against.
            ProductCardPlaceholder(showMedia = false)
            // The -14dp padding is passed only in the calls that also fill the left overline and
            // subtitle slots.
            ProductCardPlaceholder(
                showMedia = false,
                listItemOverlineLeft = iconPlaceholder1,
                listItemSubtitleLeft = shortTextPlaceholder1,
                padding = (-14).dp,
            )
            // This is the same as the baseline card but with the media area turned on, and still
            // no slot content.
            ProductCardPlaceholder(showMedia = true)
            // Only the right overline is filled here, using the long 120dp bar, to show that slot
            // on its own.
            ProductCardPlaceholder(
                showMedia = true,
                listItemOverlineRight = longTextPlaceholder,
            )
            ProductCardPlaceholder(
                showMedia = true,
                listItemOverlineLeft = iconPlaceholder2,
                listItemSubtitleLeft = shortTextPlaceholder2,
                padding = (-14).dp,
            )
            // This is the fullest variant: media, the left icon and short bar, and the 70%-width
            // bar in the right subtitle slot.
            ProductCardPlaceholder(
                showMedia = true,
                listItemOverlineLeft = iconPlaceholder3,
                listItemSubtitleLeft = shortTextPlaceholder3,
                listItemSubtitleRight = wideTextPlaceholder,
                padding = (-14).dp,
            )
        }
    }
}
