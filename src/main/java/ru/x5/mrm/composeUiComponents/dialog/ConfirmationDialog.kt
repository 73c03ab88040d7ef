/*
 * Shows a modal Material alert dialog with a confirm and a dismiss text button, an optional title
 * and a body of up to two text lines, all styled from AppTheme. Every callback is optional, and a
 * null one makes its button or dismiss request do nothing. The dialog does not close itself, so
 * callers must stop composing it from their callbacks.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton

@Composable
fun ConfirmationDialog(
    title: AnnotatedString? = null,
    message: AnnotatedString? = null,
    additionalMessage: AnnotatedString? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonColor: Color? = null,
    negativeButtonColor: Color? = null,
    onPositiveAction: (() -> Unit)? = null,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // A null onDismiss leaves this a no-op. Because the properties below turn off back-press and
    // outside-tap dismissal, those gestures do not reach this callback.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            if (positiveButtonColor != null) {
                // The colour is passed only when it is non-null. Otherwise the else branch lets
                // AppTextButton use its own default content colour rather than forcing a value.
                AppTextButton(
                    onClick = { onPositiveAction?.invoke() },
                    text = positiveButtonText,
                    contentColor = positiveButtonColor
                )
            } else {
                AppTextButton(
                    onClick = { onPositiveAction?.invoke() },
                    text = positiveButtonText
                )
            }
        },
        dismissButton = {
            if (negativeButtonColor != null) {
                // The negative button uses the same colour rule as the positive one, with its own
                // colour and callback.
                AppTextButton(
                    onClick = { onNegativeAction?.invoke() },
                    text = negativeButtonText,
                    contentColor = negativeButtonColor
                )
            } else {
                AppTextButton(
                    onClick = { onNegativeAction?.invoke() },
                    text = negativeButtonText
                )
            }
        },
        title = if (title != null) {
            {
                // The title slot is null when no title is given, so the dialog shows no empty
                // title area.
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h6
                )
            }
        } else null,
        text = if (message != null || additionalMessage != null) {
            {
                // The body slot is null only when both messages are null. Either message can
                // appear alone.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {
                    if (message != null) {
                        Text(
                            text = message,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                    }
                    if (additionalMessage != null) {
                        // This caption-sized secondary line keeps its dp4 top padding even when
                        // the main message is absent.
                        Text(
                            text = additionalMessage,
                            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                    }
                }
            }
        } else null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        shape = AppTheme.shapes.medium,
        backgroundColor = AppTheme.colors.modal,
        contentColor = AppTheme.colors.textPrimary
    )
}
