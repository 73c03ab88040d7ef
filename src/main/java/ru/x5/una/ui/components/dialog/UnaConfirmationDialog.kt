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
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaSimpleButton
import ru.x5.una.ui.theme.UnaTheme

/**
 * Confirmation dialog.
 *
 * @param title Title text. Hide when null.
 * @param description Description text.
 * @param confirmButtonText Text on the confirmation button.
 * @param onConfirmClick Click callback for the confirmation button.
 * @param cancelButtonText Text on the cancel button.
 * @param onCancelClick Click callback for the cancel button.
 * @param onDismissRequest Request to dismiss the dialog.
 * @param modifier Modifier to be applied to the dialog.
 * @param additionalText Additional text. Hide when null.
 * @param shape Shape of the dialog.
 * @param containerColor Background color of the dialog.
 * @param titleContentColor Title text color.
 * @param descriptionContent Description text color.
 * @param confirmButtonColor Color of the confirmation button.
 * @param properties Dialog properties.
 */
@Composable
fun UnaConfirmationDialog(
    title: AnnotatedString?,
    description: AnnotatedString,
    confirmButtonText: AnnotatedString,
    onConfirmClick: () -> Unit,
    cancelButtonText: AnnotatedString,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    additionalText: AnnotatedString? = null,
    shape: Shape = UnaTheme.shapes.extraLarge
        .copy(CornerSize(UnaTheme.dimens.size.dialogCornerRadius)),
    containerColor: Color = UnaTheme.colors.surface,
    titleContentColor: Color = UnaTheme.colors.contentPrimary,
    descriptionContent: Color = UnaTheme.colors.contentPrimary,
    confirmButtonColor: Color = UnaTheme.colors.accent,
    properties: DialogProperties = DialogProperties(),
) {
    // The buttons do not close the dialog themselves. The cancel button calls onCancelClick, not
    // onDismissRequest, so the caller must hide the dialog in each callback.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            UnaSimpleButton(
                text = confirmButtonText,
                onClick = onConfirmClick,
                colors = UnaButtonDefaults.unaSimpleButtonColors()
                    .copy(contentColor = confirmButtonColor),
            )
        },
        modifier = modifier,
        dismissButton = {
            UnaSimpleButton(
                text = cancelButtonText,
                onClick = onCancelClick,
            )
        },
        title = title?.let {
            {
                // The slot gets a lambda only when title is non-null, so a null title hands
                // AlertDialog no title slot and no title area is shown. The text sets no color and
                // takes titleContentColor from the dialog.
                Text(
                    text = it,
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // No color is set here, so the description uses descriptionContent, passed to the
                // dialog as textContentColor.
                Text(
                    text = description,
                )

                // When additionalText is null, only the description is shown.
                additionalText?.let {
                    // The explicit tertiary color overrides descriptionContent for this text only.
                    // The 16 dp top padding separates it from the description.
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = UnaTheme.dimens.offset.dp16),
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
