package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.defaultMinSize
import ru.x5.mrm.composeResources.AppTheme

/**
 * Elevated button in theme colours showing any mix of text, icon and label; padding depends on
 * which of them are present.
 */
@Composable
fun AppElevatedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    backgroundColor: Color = AppTheme.colors.appbar,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small,
) {
    // Also used as the minimum width, so an icon-only button is at least square: a height of h
    // gives at least h by h.
    val minHeight = if (isCompact) {
        AppTheme.dimens.size.buttonHeightCompact
    } else {
        AppTheme.dimens.size.buttonHeight
    }

    // Drop the material minimum touch target so the button keeps its own height
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        // Disabled colours repeat the enabled ones, so the dimmed look comes only from the 0.32
        // alpha; without the alpha a disabled button looks active.
        ElevatedButton(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(
                    minWidth = minHeight,
                    minHeight = minHeight,
                )
                .alpha(if (enabled) 1f else 0.32f),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor,
            ),
            enabled = enabled,
            contentPadding = buttonContentPadding(
                icon != null,
                text != null,
                label != null,
                isCompact,
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(
                defaultElevation = AppTheme.elevations.smallest,
            ),
        ) {
            // Text is uppercased here; null text stays null and no text is shown.
            ButtonContent(
                text?.uppercase(),
                icon,
                label,
                contentColor,
                isCompact,
            )
        }
    }
}

/**
 * Outlined variant with a 1 dp theme border and no background colour parameter.
 */
@Composable
fun AppOutlinedButton(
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
    val minHeight = if (isCompact) {
        AppTheme.dimens.size.buttonHeightCompact
    } else {
        AppTheme.dimens.size.buttonHeight
    }

    // Drop the material minimum touch target so the button keeps its own height
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        // contentColor goes only to ButtonContent; the button keeps the OutlinedButton default
        // colours, and disabled dimming again comes only from the alpha.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(
                    minWidth = minHeight,
                    minHeight = minHeight,
                )
                .alpha(if (enabled) 1f else 0.32f),
            shape = shape,
            border = BorderStroke(1.dp, AppTheme.colors.border),
            enabled = enabled,
            contentPadding = buttonContentPadding(
                icon != null,
                text != null,
                label != null,
                isCompact,
            ),
        ) {
            ButtonContent(
                text?.uppercase(),
                icon,
                label,
                contentColor,
                isCompact,
            )
        }
    }
}
