/*
 * Renders an ErrorDialogComponent as a Material 3 alert dialog. The title, message and optional
 * code are read from the component. The single confirm button and the dismiss request call the
 * component's handlers. Shapes, colors and spacing come from UnaTheme.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import taltavel.una_kmp.core.base.presentation.generated.resources.Res
import taltavel.una_kmp.core.base.presentation.generated.resources.core_base_presentation__ok
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

@Composable
fun ErrorDialogContent(component: ErrorDialogComponent) {
    // The method reference is remembered with the component as its key, so recompositions hand
    // AlertDialog the same lambda instance. A different component produces a new reference.
    val onDismissed = remember(component) { component::onDismissed }

    AlertDialog(
        onDismissRequest = onDismissed,
        confirmButton = {
            val onButtonClicked = remember(component) { component::onButtonClicked }
            TextButton(
                onClick = onButtonClicked,
                shape = UnaTheme.shapes.medium,
                colors = ButtonDefaults.textButtonColors().copy(
                    containerColor = UnaTheme.colors.transparent,
                    contentColor = UnaTheme.colors.accent,
                ),
            ) {
                // Falls back to the localized OK string resource when the component supplies no
                // button text.
                val text =
                    component.buttonText ?: stringResource(Res.string.core_base_presentation__ok)
                Text(text)
            }
        },
        title = component.title?.let { title -> { Text(title) } },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(component.message)
                // The code line is drawn only when code is non-null, in tertiary color and offset
                // by the theme's dp16 top padding. In the same way, a null title is passed to
                // AlertDialog as a null slot, so the dialog shows no title.
                component.code?.let { code ->
                    Text(
                        modifier = Modifier.padding(top = UnaTheme.dimens.dp16),
                        text = code,
                        color = UnaTheme.colors.contentTertiary,
                    )
                }
            }
        },
        shape = UnaTheme.shapes.extraLarge,
        containerColor = UnaTheme.colors.modal,
        iconContentColor = UnaTheme.colors.contentPrimary,
        titleContentColor = UnaTheme.colors.contentPrimary,
        textContentColor = UnaTheme.colors.contentPrimary,
    )
}
