/*
 * Renders a Material alert dialog that back press and outside taps cannot close, built from
 * optional title and message strings plus a list of action buttons. The title and text slots are
 * built first as nullable composable lambdas, so a missing title or missing messages leave that
 * AlertDialog slot empty. All buttons are stacked right-aligned inside the confirm slot: the
 * caller's action buttons, then an optional negative button. Colors, typography, spacing and shape
 * come from AppTheme.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.core.exception.handler.UiMessage

@Composable
fun ActionDialog(
    title: String? = null,
    message: String? = null,
    additionalMessage: String? = null,
    negativeButtonText: String? = null,
    negativeButtonColor: Color?,
    actionButtons: List<UiMessage.ActionButton>,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    val titleView: (@Composable () -> Unit)? = if (title != null) {
        {
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        bottom = if (message == null && additionalMessage == null) {
                            // The title gets its own 24dp bottom gap only when no text block
                            // follows it. For example, with title "Error" and both messages null,
                            // the gap separates the title from the buttons; otherwise it is 0dp.
                            AppTheme.dimens.offset.dp24
                        } else {
                            0.dp
                        },
                    ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
        }
    } else {
        null
    }
    // This is null only when both messages are null, so the dialog then shows just a title and
    // buttons.
    val textView: (@Composable () -> Unit)? = if (message != null || additionalMessage != null) {
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (message != null) {
                    Text(
                        text = message,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                }

                if (additionalMessage != null) {
                    Text(
                        text = additionalMessage,
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        }
    } else {
        null
    }
    // With both flags false, back press and outside taps do not close the dialog, so onDismiss is
    // not fired by them.
    val properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )

    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.dp8),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Column(
                    modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)
                ) {
                    // Buttons appear in list order, 4dp apart. A null callback makes a button do
                    // nothing, and a null color falls back to the accent color.
                    actionButtons.forEach { actionButton ->
                        AppTextButton(
                            onClick = { actionButton.callback?.invoke() },
                            text = actionButton.text,
                            contentColor = actionButton.color ?: AppTheme.colors.accent
                        )
                    }

                    // The negative button is always placed last and is shown only when its text is
                    // given. No button closes the dialog by itself, so the caller must stop
                    // composing it.
                    if (negativeButtonText != null) {
                        AppTextButton(
                            onClick = { onNegativeAction?.invoke() },
                            text = negativeButtonText,
                            contentColor = negativeButtonColor ?: AppTheme.colors.accent
                        )
                    }
                }
            }
        },
        dismissButton = null,
        title = titleView,
        text = textView,
        shape = AppTheme.shapes.medium,
        backgroundColor = AppTheme.colors.modal,
        contentColor = AppTheme.colors.textPrimary,
        properties = properties,
    )
}
