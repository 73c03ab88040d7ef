/*
 * Renders an AlertDialogComponent as a Material 3 alert dialog with theme colors and shapes. The
 * button click and any dismiss request are passed back to the component.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.alert

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import taltavel.una_kmp.core.base.presentation.generated.resources.Res
import taltavel.una_kmp.core.base.presentation.generated.resources.core_base_presentation__ok

import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

@Composable
fun AlertDialogContent(
    component: AlertDialogComponent,
    modifier: Modifier = Modifier,
) {
    // Dismiss requests, such as a tap outside or back, call onDismissed rather than
    // onButtonClicked, so the component can handle the two differently.
    AlertDialog(
        onDismissRequest = component::onDismissed,
        confirmButton = {
            TextButton(
                onClick = component::onButtonClicked,
                shape = UnaTheme.shapes.medium,
                colors = ButtonDefaults.textButtonColors().copy(
                    containerColor = UnaTheme.colors.transparent,
                    contentColor = UnaTheme.colors.accent
                ),
            ) {
                // A null buttonText falls back to the localized OK string resource.
                Text(component.buttonText ?: stringResource(Res.string.core_base_presentation__ok))
            }
        },
        title = component.title?.let { { Text(it) } },
        text = { Text(component.message) },
        shape = UnaTheme.shapes.extraLarge,
        containerColor = UnaTheme.colors.modal,
        iconContentColor = UnaTheme.colors.contentPrimary,
        titleContentColor = UnaTheme.colors.contentPrimary,
        textContentColor = UnaTheme.colors.contentPrimary,
    )
}
