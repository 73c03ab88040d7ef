package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.getTransparent

@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small,
) {
    val size =
        if (isCompact) {
            AppTheme.dimens.size.buttonHeightCompact
        } else {
            AppTheme.dimens.size.buttonHeight
        }
    // Icon-only buttons get no horizontal padding, so with the minimum width below they stay
    // square (size by size).
    val contentPadding =
        if (text == null && label == null) {
            0.dp
        } else {
            AppTheme.dimens.offset.buttonHorizontalSmall
        }

    // Turns off Material3's minimum touch-target enforcement, so the button's size comes only from
    // the theme height and its content rather than being padded out to the default interactive
    // size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The theme height is both the minimum width and the minimum height; longer labels widen
        // the button beyond it.
        TextButton(
            modifier =
                modifier
                    .defaultMinSize(size, size)
                    .alpha(
                        if (enabled) {
                            1f
                        } else {
                            // A disabled button is drawn at 32% opacity, content included.
                            0.32f
                        },
                    ),
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            contentPadding = PaddingValues(horizontal = contentPadding),
        ) {
            // Text is uppercased here only; AppContentButton passes its text unchanged.
            ButtonContent(
                text = text?.uppercase(),
                label = label,
                icon = icon,
                isCompact = isCompact,
                contentColor = contentColor,
            )
        }
    }
}

@Composable
fun AppContentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    contentColor: Color = AppTheme.colors.accent,
    backgroundColor: Color = AppTheme.colors.getTransparent(),
    textStyle: TextStyle = AppTheme.typography.captionMedium,
    shape: Shape = AppTheme.shapes.small,
) {
    // As in AppTextButton, icon-only content gets zero horizontal padding.
    val contentPadding =
        if (text == null && label == null) {
            0.dp
        } else {
            AppTheme.dimens.offset.buttonHorizontalSmallest
        }
    // Turns off the minimum touch target here too; this button has no minimum size, so it shrinks
    // to its content.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Button(
            modifier =
                modifier
                    .alpha(
                        if (enabled) {
                            1f
                        } else {
                            0.32f
                        },
                    ),
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = backgroundColor,
                    contentColor = contentColor,
                ),
            contentPadding = PaddingValues(horizontal = contentPadding),
        ) {
            ButtonContent(
                text = text,
                label = label,
                icon = icon,
                contentColor = contentColor,
                textStyle = textStyle,
            )
        }
    }
}
