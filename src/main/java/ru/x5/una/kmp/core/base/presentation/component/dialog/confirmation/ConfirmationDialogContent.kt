/*
 * Renders a Material 3 alert dialog from a ConfirmationDialogComponent. The confirm and cancel
 * text buttons pass their clicks to the component, and a dismiss request (a tap outside the dialog
 * or the back action) calls onDismissed. When the component gives null button texts, the labels
 * fall back to the shared OK and Cancel string resources. The dialog keeps no state of its own, so
 * the caller decides when it is shown or removed.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import taltavel.una_kmp.core.base.presentation.generated.resources.Res
import taltavel.una_kmp.core.base.presentation.generated.resources.core_base_presentation__cancel
import taltavel.una_kmp.core.base.presentation.generated.resources.core_base_presentation__ok

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

@Suppress("MagicNumber", "UseCheckNotNull")
@Composable
fun ConfirmationDialogContent(
    component: ConfirmationDialogComponent,
    modifier: Modifier = Modifier
) {
    // Both buttons use the same UnaTheme styling, a transparent container, accent content and a
    // medium shape, so they differ only in callback and label.
    AlertDialog(
        onDismissRequest = component::onDismissed,
        confirmButton = {
            TextButton(
                onClick = component::onConfirmButtonClicked,
                colors = ButtonDefaults.textButtonColors()
                    .copy(
                        containerColor = UnaTheme.colors.transparent,
                        contentColor = UnaTheme.colors.accent,
                    ),
                shape = UnaTheme.shapes.medium,
            ) {
                // A confirmButtonText of "Delete" shows "Delete", while null shows the OK
                // resource. The cancel button below applies the same fallback with the Cancel
                // resource.
                Text(text = component.confirmButtonText ?: stringResource(Res.string.core_base_presentation__ok))
            }
        },
        dismissButton = {
            TextButton(
                onClick = component::onCancelButtonClicked,
                colors = ButtonDefaults.textButtonColors()
                    .copy(
                        containerColor = UnaTheme.colors.transparent,
                        contentColor = UnaTheme.colors.accent,
                    ),
                shape = UnaTheme.shapes.medium,
            ) {
                // When title is null, the let below yields null, so AlertDialog gets no title slot
                // and reserves no space for one.
                Text(text = component.cancelButtonText ?: stringResource(Res.string.core_base_presentation__cancel))
            }
        },
        title = component.title?.let { title -> { Text(text = title) } },
        text = { Text(text = component.message) },
        shape = UnaTheme.shapes.extraLarge,
        containerColor = UnaTheme.colors.modal,
        iconContentColor = UnaTheme.colors.contentPrimary,
        titleContentColor = UnaTheme.colors.contentPrimary,
        textContentColor = UnaTheme.colors.contentPrimary,
    )
}
