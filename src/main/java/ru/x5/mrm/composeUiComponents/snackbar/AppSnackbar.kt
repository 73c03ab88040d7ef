/*
 * Shows a themed snackbar with a message, an optional smaller second message and an optional
 * text-button action. A layout modifier measures the snackbar on each layout pass. Once the height
 * exceeds one row, it sets a remembered flag that is passed back into Snackbar as actionOnNewLine,
 * so the next composition places the action below the text. The flag is only ever set to true, so
 * the action stays on its own line for as long as this composition keeps its state.
 */
package ru.x5.mrm.composeUiComponents.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton

/**
 * In dp; converted to pixels before comparing with the measured height.
 */
private const val DEFAULT_ONE_ROW_SNACKBAR_HEIGHT = 96
/**
 * Outer padding in dp. It comes before the measuring modifier in the chain, so it does not count
 * toward the measured height.
 */
private const val DEFAULT_SNACKBAR_PADDING = 12

@Composable
fun AppSnackbar(
    modifier: Modifier = Modifier,
    message: String,
    additionalMessage: String? = null,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
) {
    // With no actionText the slot is null and Snackbar shows no action, so onAction alone has no
    // effect.
    val actionView: (@Composable () -> Unit)? = if (actionText != null) {
        {
            // If onAction is null the button still shows and does nothing when clicked.
            AppTextButton(text = actionText, onClick = { onAction?.invoke() })
        }
    } else {
        null
    }

    val actionOnNewLine = remember { mutableStateOf(false) }
    Snackbar(
        modifier = modifier
            .padding(DEFAULT_SNACKBAR_PADDING.dp)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Content taller than one row moves the action to its own line
                if (placeable.height > DEFAULT_ONE_ROW_SNACKBAR_HEIGHT.dp.roundToPx()) {
                    // At a density of 2.0 the threshold is 192 px. Writing state during layout
                    // triggers a recomposition that reads the new value.
                    actionOnNewLine.value = true
                }
                // Keeps the measured size unchanged and places the content at its top-left corner.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },
        action = actionView,
        actionOnNewLine = actionOnNewLine.value,
        shape = AppTheme.shapes.small,
        backgroundColor = AppTheme.colors.backdropSnackbarBackground,
        contentColor = AppTheme.colors.textWhite,
        elevation = AppTheme.elevations.small,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = message,
                modifier = Modifier,
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.body2,
            )
            if (additionalMessage != null) {
                // Drawn only when given, below the message with a small top offset.
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.offset.dp4),
                    text = additionalMessage,
                    color = AppTheme.colors.textWhite,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}
