package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import ru.x5.mrm.composeResources.AppTheme

/**
 * A filled button with the accent background. The padding changes depending on which of icon, text
 * and label are given.
 */
@Composable
fun AppPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    backgroundColor: Color = AppTheme.colors.accent,
    contentColor: Color = AppTheme.colors.textWhite,
    shape: Shape = AppTheme.shapes.small
) {
    // Used for both width and height, so the button is never narrower than it is tall. An
    // icon-only button therefore comes out square.
    val minSize = if (isCompact) AppTheme.dimens.size.buttonHeightCompact else AppTheme.dimens.size.buttonHeight
    // The button's own minimum size replaces the default minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Disabled colours equal the enabled ones, so the 0.32 alpha is the only visual sign of a
        // disabled button. The alpha fades the container and the content together.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = minSize, minHeight = minSize)
                .alpha(if (enabled) 1f else 0.32f),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor,
            ),
            contentPadding = buttonContentPadding(icon != null, text != null, label != null, isCompact)
        ) {
            // Kotlin's uppercase() ignores the device locale, so the caption is converted the same
            // way on every device.
            ButtonContent(
                text = text?.uppercase(),
                icon = icon,
                label = label,
                contentColor = contentColor,
                isCompact = isCompact
            )
        }
    }
}

/**
 * Behaves the same as AppPrimaryButton, including the alpha-only disabled state. Only the default
 * colours differ.
 */
@Composable
fun AppSecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    backgroundColor: Color = AppTheme.colors.background10,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small
) {
    val minSize = if (isCompact) AppTheme.dimens.size.buttonHeightCompact else AppTheme.dimens.size.buttonHeight
    // The button's own minimum size replaces the default minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = minSize, minHeight = minSize)
                .alpha(if (enabled) 1f else 0.32f),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor,
            ),
            contentPadding = buttonContentPadding(icon != null, text != null, label != null, isCompact),
        ) {
            ButtonContent(
                text = text?.uppercase(),
                icon = icon,
                label = label,
                contentColor = contentColor,
                isCompact = isCompact
            )
        }
    }
}

/**
 * Applies no minimum size and no alpha. Its height and its disabled look come from TextButton
 * alone.
 */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    contentColor: Color = AppTheme.colors.accent
) {
    // The ripple follows contentColor, so the press feedback matches a custom content colour.
    CompositionLocalProvider(LocalRippleTheme provides AppRipple(contentColor)) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            contentPadding = buttonContentPadding(icon != null, text != null, label != null, isCompact)
        ) {
            ButtonContent(
                text = text?.uppercase(),
                icon = icon,
                label = label,
                contentColor = contentColor,
                isCompact = isCompact
            )
        }
    }
}
