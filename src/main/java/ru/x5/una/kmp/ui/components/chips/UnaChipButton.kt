package ru.x5.una.kmp.ui.components.chips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Used as a required height, so it wins over any height the parent imposes.
 */
private val LargeChipRequiredHeight = 32.dp

private val SmallChipRequiredHeight = 24.dp

/**
 * Chip Button component. CustomChip Button is used to allow users to select one or multiple
 * options that help narrow down content to a specific subject.
 *
 * It can includes leading and trailing icons.
 *
 * @param label Label displayed inside this chip.
 * @param modifier [Modifier] that will be applied to this chip.
 * @param enabled Controls the enabled state of this chip. When false, this chip will not be
 *  clickable and will appear disabled to accessibility services.
 * @param selected Controls the selection state of this chip.
 * @param size Controls the size of this chip.
 * @param colors [UnaChipButtonColors] that will be used to resolve the background, icons and text color
 * @param elevation The elevation used to resolve the elevation in different states.
 * @param shape Shape of chip.
 * @param labelTextStyle [TextStyle] that will be applied to the chip text.
 * @param border Optional stroke displayed around this chip.
 * @param interactionSource An optional hoisted [MutableInteractionSource] for observing and
 *  emitting [Interaction]s for this chip. You can use this to change this chip's appearance or
 *  preview the chip in different states.
 * @param leadingIcon Optional icon displayed at the start of this chip
 * @param trailingIcon Optional icon displayed at the end of this chip
 * @param onClick Called when this chip is clicked.
 *
 */
@Composable
fun UnaChipButton(
    label: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    size: UnaChipButtonSize = UnaChipButtonSize.LARGE,
    colors: UnaChipButtonColors =
        UnaChipButtonDefaults.chipButtonColors(),
    elevation: Dp = UnaTheme.elevations.raised,
    shape: Shape = UnaTheme.shapes.circular,
    labelTextStyle: TextStyle = UnaTheme.typography.labelMedium,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Wraps the string in Text so it inherits the label color and labelTextStyle from the locals
    // set in the slot-based overload.
    UnaChipButton(
        modifier = modifier,
        onClick = onClick,
        label = { Text(label) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        selected = selected,
        size = size,
        colors = colors,
        elevation = elevation,
        shape = shape,
        labelTextStyle = labelTextStyle,
        border = border,
        interactionSource = interactionSource
    )
}

/**
 * Chip Button component. CustomChip Button is used to allow users to select one or multiple
 * options that help narrow down content to a specific subject.
 *
 * It can includes leading and trailing icons.
 *
 * @param label The content of this chip, typically a [Text] yet other composables are allowed
 * @param modifier [Modifier] that will be applied to this chip.
 * @param leadingIcon Optional icon displayed at the start of this chip
 * @param trailingIcon Optional icon displayed at the end of this chip
 * @param enabled Controls the enabled state of this chip. When false, this chip will not be
 *  clickable and will appear disabled to accessibility services.
 * @param selected Controls the selection state of this chip.
 * @param size Controls the size of this chip.
 * @param colors [UnaChipButtonColors] that will be used to resolve the background, icons and text color for
 * this chip in different states.
 * @param elevation The elevation used to resolve the elevation in different states.
 * @param shape Shape of this chip.
 * @param labelTextStyle Style of the label.
 * @param border Optional stroke displayed around this chip.
 * @param interactionSource An optional hoisted [MutableInteractionSource] for observing and
 *  emitting [Interaction]s for this chip. You can use this to change this chip's appearance or
 *  preview the chip in different states.
 * @param onClick Called when this chip is clicked.
 *
 */
@Composable
fun UnaChipButton(
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    size: UnaChipButtonSize = UnaChipButtonSize.LARGE,
    colors: UnaChipButtonColors =
        UnaChipButtonDefaults.chipButtonColors(),
    elevation: Dp = UnaTheme.elevations.raised,
    shape: Shape = UnaTheme.shapes.circular,
    labelTextStyle: TextStyle = UnaTheme.typography.labelMedium,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = remember {
        MutableInteractionSource()
    },
    onClick: () -> Unit
) {
    // Each color is resolved from both selected and enabled, so changing either state recolors the
    // container, label and both icons together.
    val containerColor by colors.containerColor(selected, enabled)
    val labelColor by colors.labelColor(selected, enabled)
    val leadingIconColor by colors.leadingIconColor(selected, enabled)
    val trailingIconColor by colors.trailingIconColor(selected, enabled)
    // Padding depends on which icons are present, so it is computed before the Row rather than
    // fixed per size.
    val contentPadding = calculateContentPadding(size, leadingIcon != null, trailingIcon != null)
    // Reports the chip as a checkbox so accessibility services treat it as a toggle. The shadow
    // drops to 0.dp when disabled, whatever elevation is passed.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .semantics { role = Role.Checkbox }
            .requiredHeight(
                if (size == UnaChipButtonSize.LARGE) {
                    // requiredHeight overrides the incoming constraints, so a caller's height
                    // modifier cannot stretch or shrink the chip.
                    LargeChipRequiredHeight
                } else {
                    // Every size other than LARGE falls back to the small height.
                    SmallChipRequiredHeight
                }
            ),
        enabled = enabled,
        color = containerColor,
        shadowElevation = if (enabled) elevation else 0.dp,
        shape = shape,
        border = border,
        interactionSource = interactionSource
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each slot gets its own LocalContentColor, so icons that read the ambient content
            // color are tinted apart from the label.
            CompositionLocalProvider(
                LocalContentColor provides leadingIconColor
            ) {
                // A null icon emits no layout node, so spacedBy adds no gap for the missing slot.
                leadingIcon?.invoke()
            }
            // The label reads its color and text style from these locals. A plain Text picks up
            // labelTextStyle without taking it as a parameter.
            CompositionLocalProvider(
                values = arrayOf(
                    LocalContentColor provides labelColor,
                    LocalTextStyle provides labelTextStyle
                ),
                content = label
            )
            CompositionLocalProvider(
                LocalContentColor provides trailingIconColor
            ) {
                trailingIcon?.invoke()
            }
        }
    }
}

/**
 * Composable only because it reads UnaTheme.dimens.
 */
@Composable
private fun calculateContentPadding(
    size: UnaChipButtonSize,
    hasLeadingIcon: Boolean,
    hasTrailingIcon: Boolean
): PaddingValues {
    // A side next to an icon gets the tighter inset. For example, LARGE with only a leading icon
    // gives start dp8, end dp12 and dp8 top and bottom.
    return if (size == UnaChipButtonSize.LARGE) {
        PaddingValues(
            start = if (hasLeadingIcon) {
                UnaTheme.dimens.dp8
            } else {
                UnaTheme.dimens.dp12
            },
            top = UnaTheme.dimens.dp8,
            end = if (hasTrailingIcon) {
                UnaTheme.dimens.dp8
            } else {
                UnaTheme.dimens.dp12
            },
            bottom = UnaTheme.dimens.dp8
        )
    } else {
        // Every size other than LARGE uses this smaller set, with the same rule of a tighter inset
        // beside an icon.
        PaddingValues(
            start = if (hasLeadingIcon) {
                UnaTheme.dimens.dp4
            } else {
                UnaTheme.dimens.dp8
            },
            top = UnaTheme.dimens.dp4,
            end = if (hasTrailingIcon) {
                UnaTheme.dimens.dp4
            } else {
                UnaTheme.dimens.dp8
            },
            bottom = UnaTheme.dimens.dp4
        )
    }
}
