/*
 * Builds a rounded, single-line label: a colored surface holding a row with an optional tinted
 * icon followed by ellipsized text. Default colors come from UnaLabelDefaults, which reads four
 * color tokens from the current UnaTheme scheme. The chosen UnaLabelSize drives the text style,
 * minimum height, content padding and icon size, so adding a size means extending every when over
 * it.
 */
package ru.x5.una.kmp.ui.components.label

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.label.UnaLabelSize.LARGE
import ru.x5.una.kmp.ui.components.label.UnaLabelSize.MEDIUM
import ru.x5.una.kmp.ui.components.label.UnaLabelSize.SMALL
import ru.x5.una.kmp.ui.icons.Icon

public object UnaLabelDefaults {

    /**
     * Maps tokens to slots: container BackgroundLevel1, text ContentSecondary, icon
     * ContentTertiary, border Border.
     */
    private fun getDefaultLabelColors(colorScheme: UnaColorScheme): UnaLabelColors {
        return UnaLabelColors(
            containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            iconColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            borderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Border),
        )
    }

    /**
     * Marked composable so it can read UnaTheme.colors during composition; it also serves as the
     * default for the colors parameter.
     */
    @Composable
    public fun unaLabelColors(): UnaLabelColors {
        return getDefaultLabelColors(
            colorScheme = UnaTheme.colors,
        )
    }
}

/**
 * Small and medium share a 16dp minimum; only large is taller. These are minimums, so larger text
 * can still grow the label.
 */
private val LabelLargeHeight = 20.dp
private val LabelMediumHeight = 16.dp
private val LabelSmallHeight = 16.dp

private val LabelHorizontalContentPaddingLarge = 6.dp
private val LabelHorizontalContentPaddingSmall = 4.dp

/**
 * Start padding used in place of the horizontal padding when an icon leads the row.
 */
private val LabelIconPaddingSmall = 2.dp
private val LabelIconPaddingLarge = 4.dp

/**
 * Small labels get a 12dp icon; medium and large both use 16dp.
 */
private val LabelSmallIconSize = 12.dp
private val LabelLargeIconSize = 16.dp

private val LabelRadius = 4.dp

/**
 * Single-line label with an optional leading icon; a border is drawn only when [borderWidth] is non-zero.
 */
@Composable
fun UnaLabelContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    size: UnaLabelSize,
    icon: ImageVector? = null,
    colors: UnaLabelColors = UnaLabelDefaults.unaLabelColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.noShadow
) {
    // A zero width yields null, so Surface draws no stroke; with the default 0.dp the borderColor
    // is unused.
    val border = if (borderWidth != 0.dp) BorderStroke(borderWidth, colors.borderColor) else null
    Surface(
        modifier = modifier
            .heightIn(min = unaLabelMinHeight(size))
            .clip(RoundedCornerShape(LabelRadius)),
        color =  colors.containerColor,
        shadowElevation = elevation,
        border = border
    ) {
        // Padding sits inside the surface, so the container color fills it; the dp2 spacing
        // appears only between icon and text, so a label without an icon gets none.
        Row(
            modifier = Modifier
                .padding(
                    calculateContentPadding(
                        size = size,
                        hasIcon = icon != null
                    )
                ),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if(icon != null) {
                icon.Icon(
                    modifier = Modifier.size(if (size == SMALL) LabelSmallIconSize else LabelLargeIconSize),
                    tint = colors.iconColor
                )
            }
            // One line with Ellipsis truncates long text instead of wrapping.
            Text(
                text = text,
                color = colors.contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = unaLabelTextStyle(size))
        }
    }
}

@Composable
private fun unaLabelTextStyle(size: UnaLabelSize) = when(size) {
    SMALL -> UnaTheme.typography.labelSmall
    MEDIUM -> UnaTheme.typography.labelMedium
    LARGE -> UnaTheme.typography.labelLarge
}
@Composable
private fun unaLabelMinHeight(size: UnaLabelSize) = when (size) {
    SMALL -> LabelSmallHeight
    MEDIUM -> LabelMediumHeight
    LARGE -> LabelLargeHeight
}
@Composable
private fun calculateContentPadding(
    size: UnaLabelSize,
    hasIcon: Boolean
): PaddingValues {
    // Start padding: SMALL is 2dp with an icon and 4dp without; MEDIUM is 2dp or 6dp; LARGE is 4dp
    // or 6dp.
    val contentPaddingStart = when (size) {
        SMALL -> if (hasIcon) LabelIconPaddingSmall else LabelHorizontalContentPaddingSmall
        MEDIUM -> if (hasIcon) LabelIconPaddingSmall else LabelHorizontalContentPaddingLarge
        LARGE -> if (hasIcon) LabelIconPaddingLarge else LabelHorizontalContentPaddingLarge
    }

    // End padding: SMALL is always 4dp and LARGE always 6dp; MEDIUM is 4dp with an icon and 6dp
    // without. A MEDIUM label with an icon is thus padded 2dp start and 4dp end.
    val contentPaddingEnd = when (size) {
        SMALL -> LabelHorizontalContentPaddingSmall
        MEDIUM -> if (hasIcon) LabelHorizontalContentPaddingSmall else LabelHorizontalContentPaddingLarge
        LARGE -> LabelHorizontalContentPaddingLarge
    }

    // Only horizontal padding is set; height comes from the minimum height and the text style.
    return PaddingValues(start = contentPaddingStart, end = contentPaddingEnd)
}
