/*
 * Draws a Material 3 filled text field in the app theme, with body-large text, a small shape and
 * one container color in every state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.composables

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun CreateTaskTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportText: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The field is controlled because it shows only the text it is given, so the caller must pass
    // each onTextChange value back or typing has no visible effect.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = HaloTheme.typography.bodyLarge,
        label = label?.let { { Text(text = it) } },
        trailingIcon = trailingIcon,
        supportingText = supportText,
        isError = isError,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        shape = HaloTheme.shapes.xSmall,
        colors = TextFieldDefaults.colors(
            disabledTextColor = HaloTheme.colors.outlineVariant,
            disabledLabelColor = HaloTheme.colors.outlineVariant,
            focusedContainerColor = HaloTheme.colors.surfaceContainerLow,
            unfocusedContainerColor = HaloTheme.colors.surfaceContainerLow,
            disabledContainerColor = HaloTheme.colors.surfaceContainerLow,
        ),
    )
}
