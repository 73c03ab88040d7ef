/*
 * Draws a one-line chip whose colors fade between an unselected and a selected palette as
 * selection changes. A spring drives one fraction from 0 to 1, and colorTransformation eases it
 * and blends each color slot with it. A fixed-height Surface holds a row with the label, optional
 * trailing text, an optional trailing icon and an action button. That button appears only when the
 * chip is selected and both selectedActionIcon and onAction are given. The end padding depends on
 * which of these trailing items are present.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.star.CicStarSelected

// Chip dimensions
val HaloChipHeight: Dp = 32.dp
/**
 * Upper bound on chip width; once it is reached, the label is the part that shrinks and
 * ellipsizes.
 */
val HaloChipMaxWidth: Dp = 248.dp
/**
 * Gap placed before each trailing item, only when that item is present.
 */
val HaloChipContentPadding: Dp = 4.dp
val HaloChipHorizontalPadding: Dp = 12.dp
/**
 * End padding used when a trailing icon closes the row.
 */
val HaloChipHorizontalPaddingSmall: Dp = 8.dp

/**
 * Clickable, selectable chip; selected drives both the color animation and whether the action
 * button can show, while enabled sets the whole chip's opacity.
 */
@Suppress("UnusedPrivateMember")
@Deprecated(
    "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
@Composable
fun LegacyTextChip(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    trailingText: AnnotatedString? = null,
    trailingIcon: ImageVector? = null,
    selectedActionIcon: ImageVector? = null,
    onAction: (() -> Unit)? = null,
    colors: LegacyTextChipColors = LegacyChipDefaults.legacyTextChipSingleChoiceColors()
) {
    // Set animation spec for color transformation
    val transformationValue by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = spring(stiffness = 400f),
        label = "colorTransformationAnimation"
    )

    // Define chip component colors
    val containerColor =
        colorTransformation(
            colors.containerColor,
            colors.selectedContainerColor,
            transformationValue
        )
    // Every color slot uses the same fraction, so container, label, trailing text and icon colors
    // all change in step.
    val contentColor =
        colorTransformation(colors.contentColor, colors.selectedContentColor, transformationValue)
    val trailingContentColor = colorTransformation(
        colors.trailingContentColor,
        colors.selectedTrailingContentColor,
        transformationValue
    )
    val trailingIconContentColor = colorTransformation(
        colors.trailingIconContentColor,
        colors.selectedTrailingIconContentColor,
        transformationValue
    )

    // Calculate horizontal padding values. Selected action icon should not have trailing padding.
    val leadingPadding = HaloChipHorizontalPadding
    // Example: selected with selectedActionIcon and onAction set gives 0dp, since the 32dp button
    // fills the end. Unselected with a trailing icon gives 8dp. Otherwise the result is 12dp. A
    // selected chip with an icon but no onAction falls through to the trailing-icon check.
    val trailingPadding = when {
        // no end padding when selected and the selected action button is shown
        selected && selectedActionIcon != null && onAction != null -> 0.dp
        // small padding if trailing icon is present
        trailingIcon != null -> HaloChipHorizontalPaddingSmall
        // normal padding if no trailing icon is present
        else -> HaloChipHorizontalPadding
    }

    // Modifiers apply in order: fixed 32dp height, width held between 32dp and 248dp, then wrap to
    // content. The alpha dims the whole chip, content included, to 0.3 when disabled, on top of
    // the Surface's own enabled handling.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .height(HaloChipHeight)
            .sizeIn(minWidth = HaloChipHeight, maxWidth = HaloChipMaxWidth)
            .wrapContentWidth()
            .alpha(if (enabled) CHIP_ENABLED_ALPHA else CHIP_DISABLED_ALPHA),
        enabled = enabled,
        shape = HaloTheme.shapes.large,
        color = containerColor
    ) {
        // Clearing the minimum interactive size keeps the Surface and the icon button from being
        // enlarged for touch targets, so the chip stays at its 32dp height.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // animateContentSize smooths width changes, such as when the action button appears or
            // the text changes length.
            Row(
                modifier = Modifier
                    .animateContentSize()
                    .padding(
                        start = leadingPadding,
                        end = trailingPadding
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the label take only the width it needs. When the
                // 248dp cap is hit, the label shrinks and ellipsizes first, so trailing items keep
                // their full size.
                Text(
                    text = text,
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium
                )

                // Add trailing text on the screen (ex. price text)
                if (trailingText != null) {
                    Spacer(Modifier.width(HaloChipContentPadding))
                    Text(
                        text = trailingText,
                        color = trailingContentColor,
                        style = HaloTheme.typography.labelLarge,
                    )
                }

                if (trailingIcon != null) {
                    // The trailing icon has no content description, so accessibility services only
                    // get the label text.
                    Spacer(Modifier.width(HaloChipContentPadding))
                    Icon(
                        imageVector = trailingIcon,
                        contentDescription = null,
                        tint = trailingIconContentColor
                    )
                }

                // Fade-and-scale entry runs each time the chip becomes selected with both action
                // values present.
                AnimatedVisibility(
                    visible = selected && selectedActionIcon != null && onAction != null,
                    enter = fadeIn() + scaleIn(),
                    exit = ExitTransition.None,
                ) {
                    // The visibility condition above requires both onAction and selectedActionIcon,
                    // but they may turn null while it hides. With ExitTransition.None the
                    // button is removed at once, without an exit animation, when that condition
                    // turns false.
                    HaloIconButton(
                        onClick = onAction ?: {},
                        modifier = Modifier.size(HaloChipHeight),
                    ) {
                        // Tinted with the selected color directly rather than the animated value,
                        // because the button only shows on a selected chip.
                        if (selectedActionIcon != null) Icon(
                            imageVector = selectedActionIcon,
                            contentDescription = null,
                            tint = colors.selectedTrailingIconContentColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opacity applied to the whole chip when enabled is false; enabled chips use 1f, which leaves it
 * unchanged.
 */
private const val CHIP_DISABLED_ALPHA = 0.3f
private const val CHIP_ENABLED_ALPHA = 1f

/**
 * The linear fraction is first reshaped by FastOutLinearInEasing, so the color starts changing
 * slowly and speeds up toward the end. At 0 the result is initialColor and at 1 it is targetColor.
 * At a fraction of 0.5, the eased value is below 0.5, so the blend still leans toward the start
 * color.
 */
private fun colorTransformation(
    initialColor: Color, targetColor: Color, transformationValue: Float
): Color =
    lerp(
        start = initialColor,
        stop = targetColor,
        fraction = FastOutLinearInEasing.transform(fraction = transformationValue)
    )

/**
 * Shows four chips in two rows covering these cases: disabled, unselected with an icon; selected
 * without an icon, which shows the close button; plain unselected; and selected with both the star
 * icon and the close button.
 */
@Composable
private fun LegacyTextChipSingleChoicePreview() {
    HaloTheme {
        Column {
            Row {
                LegacyTextChip(
                    text = AnnotatedString("Cheese"),
                    trailingText = AnnotatedString("453 ₽/шт"),
                    selected = false,
                    enabled = false,
                    trailingIcon = LegacyIcons.Star.CicStarSelected,
                    selectedActionIcon = HaloIcons.X24.Close,
                    onClick = {}
                )
                // Horizontal gap between the two chips in a row.
                Spacer(Modifier.width(HaloTheme.spacings.m8))

                LegacyTextChip(
                    text = AnnotatedString("Chicken"),
                    trailingText = AnnotatedString("521 ₽/шт"),
                    selected = true,
                    enabled = true,
                    trailingIcon = null,
                    selectedActionIcon = HaloIcons.X24.Close,
                    onClick = {}
                )
            }

            // Vertical gap between the two rows.
            Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m8))

            Row {
                LegacyTextChip(
                    text = AnnotatedString("Milk"),
                    trailingText = AnnotatedString("102 ₽/шт"),
                    selected = false,
                    enabled = true,
                    trailingIcon = null,
                    selectedActionIcon = HaloIcons.X24.Close,
                    onClick = {}
                )
                // Horizontal gap between the two chips in the second row.
                Spacer(Modifier.width(HaloTheme.spacings.m8))

                LegacyTextChip(
                    text = AnnotatedString("Egg"),
                    trailingText = AnnotatedString("31.10 ₽/шт"),
                    selected = true,
                    enabled = true,
                    trailingIcon = LegacyIcons.Star.CicStarSelected,
                    selectedActionIcon = HaloIcons.X24.Close,
                    onClick = {}
                )
            }
        }
    }
}
