/*
 * Draws a selectable chip as a clickable Material 3 Surface whose colors come from a
 * UnaChipButtonColors lookup keyed on the selected and enabled flags. The AnnotatedString overload
 * only wraps its text in Text and hands everything to the slot overload, which does the real work.
 * That overload resolves four colors, derives padding from size and icon presence, fixes the
 * height by size, and lays out leading icon, label and trailing icon in a row, each under its own
 * content color. The private previews render both sizes in plain, selected and disabled states,
 * with and without icons.
 */
package ru.x5.una.ui.components.v2.chips

import androidx.compose.ui.semantics.role
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Text overload: forwards every argument unchanged and turns the label into a slot that calls
 * Text, so the label picks up the content color and text style the slot overload provides. Keeping
 * onClick last lets callers pass it as a trailing lambda.
 */
@Composable
fun UnaChipButton(
    label: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    size: UnaChipButtonSize = UnaChipButtonSize.LARGE,
    colors: UnaChipButtonColors = UnaChipButtonDefaults.chipButtonColors(),
    elevation: Dp = UnaThemeV2.elevations.raised,
    shape: Shape = UnaThemeV2.shapes.circular,
    labelTextStyle: TextStyle = UnaThemeV2.typography.labelMedium,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    UnaChipButton(
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        size = size,
        colors = colors,
        elevation = elevation,
        shape = shape,
        labelTextStyle = labelTextStyle,
        border = border,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        interactionSource = interactionSource,
        onClick = onClick,
        label = { Text(label) },
    )
}

/**
 * Slot overload that builds the chip. It reads the colors for the current selected and enabled
 * pair, sizes the Surface from the size argument, and gives each slot its own LocalContentColor.
 * The label style is applied only through LocalTextStyle, so a label that sets its own style
 * overrides it.
 */
@Composable
fun UnaChipButton(
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    size: UnaChipButtonSize = UnaChipButtonSize.LARGE,
    colors: UnaChipButtonColors = UnaChipButtonDefaults.chipButtonColors(),
    elevation: Dp = UnaThemeV2.elevations.raised,
    shape: Shape = UnaThemeV2.shapes.circular,
    labelTextStyle: TextStyle = UnaThemeV2.typography.labelMedium,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // The colors are read through property delegation on the values the colors object returns, so
    // a change in those values recomposes the chip without new arguments.
    val containerColor by colors.containerColor(selected, enabled)
    val labelColor by colors.labelColor(selected, enabled)
    val leadingIconColor by colors.leadingIconColor(selected, enabled)
    val trailingIconColor by colors.trailingIconColor(selected, enabled)
    // Padding depends on which icon slots are non-null; passing an icon lambda that draws nothing
    // still counts as having that icon.
    val contentPadding =
        calculateContentPadding(size, leadingIcon != null, trailingIcon != null)
    // The selectable Surface overload handles the click and the disabled state; when enabled is
    // false, onClick is not triggered.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .semantics { role = Role.Checkbox }
            .requiredHeight(if (size == UnaChipButtonSize.LARGE) LargeChipRequiredHeight else SmallChipRequiredHeight),
        enabled = enabled,
        shape = shape,
        color = containerColor,
        shadowElevation = if (enabled) elevation else 0.dp,
        border = border,
        interactionSource = interactionSource,
    ) {
        // The spacing goes only between children that actually lay something out, so a missing
        // icon adds no extra gap.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // CompositionLocalProvider emits no layout node itself, so when the leading icon is
            // null this block contributes nothing to the row.
            CompositionLocalProvider(LocalContentColor provides leadingIconColor) {
                leadingIcon?.invoke()
            }
            // The label gets both its color and the chip's text style.
            CompositionLocalProvider(
                LocalContentColor provides labelColor,
                LocalTextStyle provides labelTextStyle,
            ) { label() }
            CompositionLocalProvider(LocalContentColor provides trailingIconColor) {
                trailingIcon?.invoke()
            }
        }
    }
}

/**
 * Gives vertical padding by size and shrinks the horizontal padding on any side that holds an
 * icon. For example, LARGE with only a leading icon yields start dp8, top dp8, end dp12 and bottom
 * dp8. SMALL with both icons yields dp4 on all four sides. Like the height, any size other than
 * LARGE takes the small branch.
 */
@Composable
private fun calculateContentPadding(
    size: UnaChipButtonSize,
    hasLeadingIcon: Boolean,
    hasTrailingIcon: Boolean,
): PaddingValues {
    return if (size == UnaChipButtonSize.LARGE) {
        PaddingValues(
            start = if (hasLeadingIcon) UnaThemeV2.dimens.dp8 else UnaThemeV2.dimens.dp12,
            top = UnaThemeV2.dimens.dp8,
            end = if (hasTrailingIcon) UnaThemeV2.dimens.dp8 else UnaThemeV2.dimens.dp12,
            bottom = UnaThemeV2.dimens.dp8,
        )
    } else {
        PaddingValues(
            start = if (hasLeadingIcon) UnaThemeV2.dimens.dp4 else UnaThemeV2.dimens.dp8,
            top = UnaThemeV2.dimens.dp4,
            end = if (hasTrailingIcon) UnaThemeV2.dimens.dp4 else UnaThemeV2.dimens.dp8,
            bottom = UnaThemeV2.dimens.dp4,
        )
    }
}

/**
 * Previews the large chips above the small ones, with dp8 spacing between the two groups.
 */
@PreviewUiModes()
@Composable
private fun UnaChipButtonPreview() {
    UnaThemeV2 {
        Column(
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            UnaChipButtonsPreview(UnaChipButtonSize.LARGE)
            UnaChipButtonsPreview(UnaChipButtonSize.SMALL)
        }
    }
}

/**
 * Renders a grid for one size: rows for no icon, leading icon, trailing icon and both icons, each
 * row showing the default, selected and disabled state in that order.
 */
@Composable
private fun UnaChipButtonsPreview(chipSize: UnaChipButtonSize) {
    // A dp16 black square used as the icon in both icon slots.
    val icon = @Composable {
        Box(Modifier.size(UnaThemeV2.dimens.dp16).background(Color.Black))
    }
    val label = @Composable { Text("Category") }
    Column(
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // The empty trailing lambda is the onClick argument.
            UnaChipButton(
                size = chipSize,
                label = label,
            ) {}
            UnaChipButton(
                size = chipSize,
                label = label,
                selected = true
            ) {}
            UnaChipButton(
                enabled = false,
                size = chipSize,
                label = label,
            ) {}
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaChipButton(
                size = chipSize,
                label = label,
                leadingIcon = icon,
            ) {}
            UnaChipButton(
                size = chipSize,
                label = label,
                leadingIcon = icon,
                selected = true,
            ) {}
            UnaChipButton(
                enabled = false,
                size = chipSize,
                label = label,
                leadingIcon = icon,
            ) {}
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaChipButton(
                size = chipSize,
                label = label,
                trailingIcon = icon,
            ) {}
            UnaChipButton(
                size = chipSize,
                label = label,
                trailingIcon = icon,
                selected = true
            ) {}
            UnaChipButton(
                enabled = false,
                size = chipSize,
                label = label,
                trailingIcon = icon,
            ) {}
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaChipButton(
                size = chipSize,
                label = label,
                leadingIcon = icon,
                trailingIcon = icon,
            ) {}
            UnaChipButton(
                size = chipSize,
                label = label,
                leadingIcon = icon,
                trailingIcon = icon,
                selected = true
            ) {}
            UnaChipButton(
                enabled = false,
                size = chipSize,
                label = label,
                leadingIcon = icon,
                trailingIcon = icon,
            ) {}
        }
    }
}

/**
 * Heights chosen by size in the slot overload: LARGE uses the first value, any other size uses the
 * second.
 */
private val LargeChipRequiredHeight = 32.dp
private val SmallChipRequiredHeight = 24.dp
