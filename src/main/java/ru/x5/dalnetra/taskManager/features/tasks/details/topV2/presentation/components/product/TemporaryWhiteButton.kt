/*
 * Draws a Material 3 button in white surface colours from the Halo theme, with optional leading
 * and trailing slots beside the main content and an adjustable minimum height. The public
 * composable picks the text style, padding and default colours and passes every caller argument on
 * to a private helper. That helper turns off the minimum touch-target size, applies the height
 * floor and lays out the slots in a row.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

val BUTTON_WHITE_M_MIN_HEIGHT: Dp = 48.dp
/**
 * Default floor for minHeight when the caller passes none.
 */
private val HALO_LARGE_BUTTON_MIN_HEIGHT: Dp = 60.dp

@Deprecated("TODO заменить на HaloMediumButton")
@Composable
fun TemporaryWhiteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = whiteButtonColors(),
    shape: Shape = HaloTheme.shapes.medium,
    minHeight: Dp = HALO_LARGE_BUTTON_MIN_HEIGHT,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Caller arguments are forwarded unchanged; only the body-medium text style and an even m8
    // padding on all four sides are fixed here.
    BasicButton(
        textStyle = HaloTheme.typography.bodyMedium,
        minHeight = minHeight,
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        shape = shape,
        interactionSource = interactionSource,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content
    )
}

/**
 * The four theme colours are passed by position, so their roles follow the parameter order of
 * HaloPrimaryLargeButtonDefaults.colors; swapping two of them swaps those roles.
 */
@Composable
private fun whiteButtonColors() = HaloPrimaryLargeButtonDefaults.colors(
    HaloTheme.colors.surfaceContainerLowest,
    HaloTheme.colors.onSurface,
    HaloTheme.colors.surfaceContainerLowest,
    HaloTheme.colors.surfaceContainerHighest
)

@Composable
private fun BasicButton(
    textStyle: TextStyle,
    minHeight: Dp,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: ButtonColors,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Providing Dp.Unspecified stops Material from enlarging the button to its default
    // touch-target size, so the height comes only from the heightIn floor below.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified,) {
        // Only the hovered elevation is set to zero; the other elevation states keep the
        // ButtonDefaults values. heightIn is a minimum, so taller content still makes the button
        // taller.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = minHeight),
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = ButtonDefaults.buttonElevation(
                hoveredElevation = 0.dp
            ),
            contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            // SpaceBetween sends any extra row width into the gaps between children rather than to
            // the ends.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(textStyle) {
                    // Empty placeholders keep the content aligned by SpaceBetween when a slot is absent
                    if (leadingContent == null) {
                        // An empty Box measures at zero size, so it adds no width but still counts
                        // as the first child in the arrangement.
                        Box(Modifier)
                    } else {
                        leadingContent.invoke()
                        // The m2 gap appears only when the slot is present, so a missing slot
                        // leaves no stray spacing.
                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                    }
                    // Main content always sits between the two slot positions.
                    content.invoke()
                    if (trailingContent == null) {
                        Box(Modifier)
                    } else {
                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                        trailingContent.invoke()
                    }
                }
            }
        }
    }
}
