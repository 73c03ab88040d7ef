/*
 * Supplies the default colour set for the regular text field and lets callers override any slot by
 * name. Each default is a HaloTheme token read inside a composable call, so the colours follow the
 * active theme. The slots separate normal, focused, error, non-modifiable and disabled appearance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloTextFieldDefaults {
    /**
     * In the normal state the border defaults to Color.Transparent, so it is invisible unless
     * containerBorder is overridden. The non-modifiable border reuses surfaceContainerLow, which
     * is also the normal container colour. The error border, error focus shadow and error hint all
     * share HaloTheme.colors.error.
     */
    @Stable
    @Composable
    fun colors(
        container: Color = HaloTheme.colors.surfaceContainerLow,
        nonModifiableContainer: Color = HaloTheme.colors.surface,
        disabledContainer: Color = HaloTheme.colors.surfaceContainer,
        containerBorder: Color = Color.Transparent,
        focusedContainerBorder: Color = HaloTheme.colors.fixed.secondaryFixedDim,
        errorContainerBorder: Color = HaloTheme.colors.error,
        nonModifiableContainerBorder: Color = HaloTheme.colors.surfaceContainerLow,
        focusedContainerShadow: Color = HaloTheme.colors.onPrimaryContainer,
        errorFocusedContainerShadow: Color = HaloTheme.colors.error,
        input: Color = HaloTheme.colors.onSurface,
        cursor: Color = HaloTheme.colors.outline,
        placeholder: Color = HaloTheme.colors.outline,
        leadingTrailingIcon: Color = HaloTheme.colors.outlineVariant,
        leadingTrailingText: Color = HaloTheme.colors.onSurfaceVariant,
        labelAndHint: Color = HaloTheme.colors.outlineVariant,
        disabledLabelAndHint: Color = HaloTheme.colors.onSurfaceVariant,
        errorHint: Color = HaloTheme.colors.error,
    ): HaloTextFieldColors {
        // Every argument is passed through by name without validation or blending, so the result
        // holds exactly what the caller and the theme supplied.
        return HaloTextFieldColors(
            container = container,
            nonModifiableContainer = nonModifiableContainer,
            disabledContainer = disabledContainer,
            containerBorder = containerBorder,
            focusedContainerBorder = focusedContainerBorder,
            errorContainerBorder = errorContainerBorder,
            nonModifiableContainerBorder = nonModifiableContainerBorder,
            focusedContainerShadow = focusedContainerShadow,
            errorFocusedContainerShadow = errorFocusedContainerShadow,
            input = input,
            cursor = cursor,
            placeholder = placeholder,
            leadingTrailingIcon = leadingTrailingIcon,
            leadingTrailingText = leadingTrailingText,
            labelAndHint = labelAndHint,
            disabledLabelAndHint = disabledLabelAndHint,
            errorHint = errorHint,
        )
    }
}
