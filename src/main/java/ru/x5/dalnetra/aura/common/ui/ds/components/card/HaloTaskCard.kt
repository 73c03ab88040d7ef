/*
 * Draws a clickable task card as a Material filled tonal button whose row holds an optional
 * leading icon, a weighted center column and an optional trailing icon. When the leading icon asks
 * for it, the card background is a horizontal gradient from a more transparent variant of the icon
 * background to the card color, ending at the icon's right edge. onGloballyPositioned callbacks on
 * the card and on the icon store screen positions in remembered state, and the next composition
 * turns them into the gradient stop fraction. CenterContent sets the text color and style for the
 * caller's content, and TrailingContent wraps the trailing icon in a shaped surface.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Text
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionStroke

/**
 * Card component to show the task in horizontal row at the column.
 * Could be used without left/right icons or without additional content layout.
 *
 * @param leadingIcon Could be added if should be displayed the icon on the left side or at least the background.
 * @param additionalContent Additional children layout. Could be used to put the chips with tag or short info.
 * @param trailingIcon Could be added if you should set any icon/background on the right side.
 * @param primaryContent Compulsory layout displays on the top.
 * When additional content is added, it's shown below on the second line.
 * Otherwise, it's aligned vertically with other elements.
 */
@Composable
fun HaloTaskCard(
    onClick: (() -> Unit)?,
    leadingIcon: HaloTaskCardLeadingIconProperties?,
    modifier: Modifier = Modifier,
    colors: HaloTaskCardColors = HaloTaskCardDefaults.colors(),
    trailingIcon: HaloTaskCardTrailingIconProperties? = HaloTaskCardDefaults.trailingIconProperties(),
    additionalContent: (@Composable FlowRowScope.() -> Unit)? = null,
    primaryContent: @Composable () -> Unit,
) {
    // These three values start from the constants below and are overwritten after layout. Each
    // write triggers recomposition, so the first frame draws the gradient with the initial stop.
    var componentStartCoordinate by remember { mutableStateOf(INIT_COMPONENT_START_COORDINATE) }
    var componentWidth by remember { mutableStateOf(INIT_COMPONENT_WIDTH) }
    var gradientEndCoordinate by remember { mutableStateOf(INIT_GRADIENT_END_COORDINATE) }

    val cardShape = HaloTheme.shapes.xxLarge
    val moreTransparentGradientColor = leadingIcon?.backgroundColor ?: Color.Transparent
    // Lowers the alpha channel of the leading icon background for the gradient start
    val transparentGradientColor = Color(
        color = moreTransparentGradientColor
            .toArgb()
            .minus(TRANSPARENT_MODIFYING_COLOR)
    )
    // This is the fraction of the card width at which the gradient reaches the card color. With
    // the initial values it is (147 - 0) / 1000 = 0.147. For a card at x = 16 px that is 328 px
    // wide, with the icon ending at x = 80 px, it becomes (80 - 16) / 328 ≈ 0.195.
    val gradientEndPercent = (gradientEndCoordinate - componentStartCoordinate) / componentWidth

    // The button's own container is transparent in both the enabled and disabled states, so the
    // shape drawn by the background modifier, gradient or solid, is what shows. A null onClick
    // disables the button and passes an empty lambda in its place.
    FilledTonalButton(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                componentStartCoordinate = layoutCoordinates.positionOnScreen().x
                // The card's left edge is taken in screen space because the icon's right edge is
                // also measured on screen, which makes the fraction relative to the card.
                componentWidth = layoutCoordinates.size.width
            }
            .background(
                shape = cardShape,
                brush = if (leadingIcon?.addGradientForCard == true) {
                    // The gradient is used only when a leading icon exists and sets
                    // addGradientForCard; otherwise the whole card is filled with the container
                    // color.
                    Brush.horizontalGradient(
                        0.0f to transparentGradientColor,
                        gradientEndPercent to colors.containerColor,
                    )
                } else SolidColor(colors.containerColor),
            ),
        onClick = onClick ?: {},
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
        shape = cardShape,
        enabled = onClick != null,
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m6,
        ),
    ) {
        // Without a leading icon, neither the icon nor its spacer is laid out, and
        // gradientEndCoordinate keeps its initial value.
        leadingIcon?.let {
            // The modifier records the icon's right edge in screen pixels (its left x plus its
            // width), and that edge becomes the gradient end.
            BasicCardLeadingIcon(
                size = 40.dp,
                iconPadding = HaloTheme.spacings.m6,
                cardColor = colors.containerColor,
                iconBackgroundColor = it.backgroundColor,
                iconColor = it.iconColor,
                icon = it.icon,
                showPin = it.showPin,
                pinColor = it.pinColor,
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    gradientEndCoordinate =
                        layoutCoordinates.positionOnScreen().x + layoutCoordinates.size.width
                },
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
        }

        CenterContent(
            colors = colors,
            primaryContent = primaryContent,
            additionalContent = additionalContent,
        )

        // The trailing icon defaults to HaloTaskCardDefaults.trailingIconProperties(), so passing
        // null is the only way to drop it together with its m8 spacer.
        trailingIcon?.let {
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            TrailingContent(trailingIcon = it)
        }
    }
}

/**
 * The RowScope receiver is what gives the column access to the weight modifier.
 */
@Composable
private fun RowScope.CenterContent(
    colors: HaloTaskCardColors,
    primaryContent: @Composable () -> Unit,
    additionalContent: (@Composable FlowRowScope.() -> Unit)?,
) {
    // Plain Text in either slot picks up this content color and the bodyLarge style unless it sets
    // its own.
    CompositionLocalProvider(
        LocalContentColor provides colors.contentColor,
        LocalTextStyle provides HaloTheme.typography.bodyLarge,
    ) {
        // weight(1f) gives the column all the row width left after the icons, which pushes the
        // trailing icon to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start,
        ) {
            primaryContent()

            // When this is null, the column holds only the primary content; otherwise the
            // additional content goes on a second line below it.
            additionalContent?.let {
                // Items wrap onto further lines with m2 gaps in both directions, and each line is
                // centered vertically.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    itemVerticalAlignment = Alignment.CenterVertically,
                    content = it,
                )
            }
        }
    }
}

@Composable
private fun TrailingContent(
    trailingIcon: HaloTaskCardTrailingIconProperties,
) {
    // The surface paints the icon background in the large shape and tints the icon through
    // contentColor.
    Surface(
        shape = HaloTheme.shapes.large,
        color = trailingIcon.backgroundColor,
        contentColor = trailingIcon.iconColor,
    ) {
        // With a null contentDescription the icon is treated as decorative; the m6 padding sets
        // how far the background extends around the glyph.
        Icon(
            imageVector = trailingIcon.icon,
            contentDescription = null,
            modifier = Modifier.padding(HaloTheme.spacings.m6),
        )
    }
}

/**
 * These initial layout values are used until the first onGloballyPositioned callbacks run.
 */
private const val INIT_GRADIENT_END_COORDINATE = 147f
private const val INIT_COMPONENT_WIDTH = 1000
private const val INIT_COMPONENT_START_COORDINATE = 0f
/**
 * This value is subtracted from the ARGB Int of the leading icon background to build the gradient
 * start color.
 */
private const val TRANSPARENT_MODIFYING_COLOR = 0xD6000000

@Preview
@Composable
private fun HaloTaskCardPreview() {
    // The preview relies on the default colors and trailing icon, with two text items in the
    // additional row under the primary text.
    HaloThemeFlowColumnPreview {
        HaloTaskCard(
            onClick = {},
            leadingIcon = HaloTaskCardDefaults.leadingIconProperties(
                icon = HaloIcons.X24.AttentionStroke,
                backgroundColor = HaloTheme.colors.primary,
            ),
            additionalContent = {
                Text(text = "HCM")
                Text(text = "RF")
            },
            primaryContent = {
                Text(text = "Success rate 390%")
            },
        )
    }
}
