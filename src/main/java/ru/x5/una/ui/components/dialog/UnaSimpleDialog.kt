/*
 * Shows a Material 3 alert dialog with an optional title, a required description, optional
 * secondary text and at most one confirm button, using theme shapes and colours unless the caller
 * overrides them. Back presses and taps outside the dialog go to onDismissRequest.
 */
package ru.x5.una.ui.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import ru.x5.una.ui.components.button.UnaSimpleButton
import ru.x5.una.ui.theme.UnaTheme

@Composable
fun UnaSimpleDialog(
    title: AnnotatedString?,
    description: AnnotatedString,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    buttonText: AnnotatedString? = null,
    onClick: (() -> Unit)? = null,
    additionalText: AnnotatedString? = null,
    shape: Shape = UnaTheme.shapes.extraLarge.copy(CornerSize(UnaTheme.dimens.size.dialogCornerRadius)),
    containerColor: Color = UnaTheme.colors.surface,
    titleContentColor: Color = UnaTheme.colors.contentPrimary,
    descriptionContent: Color = UnaTheme.colors.contentPrimary,
    properties: DialogProperties = DialogProperties(),
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (buttonText != null) {
                // The button appears only when buttonText is non-null. A null onClick makes the
                // tap do nothing, and the dialog never closes on its own, so the caller must
                // dismiss it.
                UnaSimpleButton(buttonText, { onClick?.invoke() })
            }
        },
        modifier = modifier,
        title = if (title != null) {
            { Text(title) }
        } else null,
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = description)
                // The secondary text sits 16 below the description, and its tertiary colour
                // overrides descriptionContent.
                if (additionalText != null) {
                    Text(
                        text = additionalText,
                        modifier = Modifier.padding(
                            top = UnaTheme.dimens.offset.dp16,
                        ),
                        color = UnaTheme.colors.contentTertiary,
                    )
                }
            }
        },
        shape = shape,
        containerColor = containerColor,
        titleContentColor = titleContentColor,
        textContentColor = descriptionContent,
        properties = properties,
    )
}
