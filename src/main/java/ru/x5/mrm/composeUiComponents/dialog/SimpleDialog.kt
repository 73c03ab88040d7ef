/*
 * Shows a modal alert dialog with an optional title, a required message, an optional secondary
 * caption and a single confirm button. Both callbacks are optional, and a null callback means the
 * matching event does nothing. The dialog stays on screen while it is in composition, so the
 * caller closes it by removing it in response to onAction or onDismiss.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.resources.R

@Composable
fun SimpleDialog(
    title: String? = null,
    message: String,
    additionalMessage: String? = null,
    buttonText: String? = null,
    onAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The button label falls back to the localized ok string when buttonText is null, and clicking
    // it calls only onAction, never onDismiss.
    AlertDialog(
        title = title?.let {
            {
                // A null title yields a null slot, so AlertDialog leaves out the title area
                // instead of drawing an empty Text.
                Text(
                    text = title, color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h6
                )
            }
        },
        // The dialog can't be dismissed by back press or outside click
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        shape = AppTheme.shapes.medium,
        backgroundColor = AppTheme.colors.modal,
        contentColor = AppTheme.colors.textPrimary,
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            AppTextButton(
                text = buttonText ?: stringResource(R.string.ok),
                onClick = { onAction?.invoke() }
            )
        },
        text = {
            Column {
                Text(
                    text = message,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary,
                )
                // The secondary line appears only when additionalMessage is non-null, below the
                // message in a smaller secondary style with a small top gap.
                additionalMessage?.let {
                    Text(
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                        text = additionalMessage,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
        }
    )
}
