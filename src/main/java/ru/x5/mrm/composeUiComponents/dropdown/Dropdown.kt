/*
 * Shows a read-only text field that opens a menu of string options and reports a pick through a
 * callback. Expanded state and the shown text are kept with rememberSaveable, and closing the menu
 * clears focus. A click closes the menu, and only a different index reaches onOptionSelect. The
 * previews render it in the light and dark themes.
 */
package ru.x5.mrm.composeUiComponents.dropdown

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable

@Suppress("DEPRECATION")
@Composable
public fun Dropdown(
    modifier: Modifier = Modifier,
    selectedOptionIndex: Int,
    options: List<String>,
    labelText: String? = null,
    shape: Shape = AppTextFieldDefaults.filledTextFieldShape,
    onOptionSelect: (Int, String) -> Unit
) {
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Keyed on options and selectedOptionIndex, so new values from the caller replace a local
    // pick. An index out of range, such as 5 with three options, gives null, and the field shows
    // empty text.
    var selectedOption by rememberSaveable(options, selectedOptionIndex) {
        mutableStateOf(options.getOrNull(selectedOptionIndex))
    }
    val focusManager = LocalFocusManager.current
    // This also runs on first composition, because isExpanded starts false, so focus is cleared
    // once at start as well as after each close.
    LaunchedEffect(isExpanded) {
        if (!isExpanded) focusManager.clearFocus()
    }
    // A repeated report of the current state toggles the menu instead of leaving it unchanged
    val onExpandedChange: (Boolean) -> Unit = { value ->
        isExpanded = if (isExpanded == value) !value else value
    }
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
    ) {
        AppTextFieldNonEditable(
            labelText = labelText,
            text = selectedOption.orEmpty(),
            decorationType = AppTextFieldDefaults.DecorationType.FILLED,
            dimensions = AppTextFieldDefaults.run {
                // The call runs with AppTextFieldDefaults as its receiver and keeps the filled
                // dimensions but sets both side paddings to dp8.
                AppTextFieldDefaults.DecorationType.FILLED.dimensions(
                    startPadding = AppTheme.dimens.offset.dp8,
                    endPadding = AppTheme.dimens.offset.dp8
                )
            },
            colors = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.textFieldColors() },
            shape = shape,
            modifier = Modifier.menuAnchor(),
            trailingBox = {
                val icon = if (isExpanded) AppTheme.icons.x24.arrowDropUp else AppTheme.icons.x24.arrowDropDown
                Icon(icon = icon, tint = AppTheme.colors.iconSecondary)
            }
        )
        // The whole menu gets the modal colour, and each item then lays its own colour over it.
        val backgroundModifier = Modifier.background(color = AppTheme.colors.modal)
        val onDismissRequest = { isExpanded = false }
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismissRequest,
            modifier = backgroundModifier
        ) {
            // Highlight and bold style follow the selectedOptionIndex parameter, not the local
            // selectedOption, so they move only when the caller passes a new index.
            options.forEachIndexed { index, option ->
                val itemModifier = Modifier.background(
                    color = if (index == selectedOptionIndex) AppTheme.colors.background20 else AppTheme.colors.transparent
                )
                // Picking the index the caller already marked selected does not call
                // onOptionSelect. Every click sets isExpanded to false, which also triggers the
                // focus clear above.
                val onClick = {
                    if (index != selectedOptionIndex) {
                        onOptionSelect(index, option)
                        // The field shows the pick at once even if the caller keeps the same
                        // index. With index 0, picking "Option 2" shows "Option 2" while "Option
                        // 1" stays highlighted.
                        selectedOption = option
                    }
                    isExpanded = false
                }
                DropdownMenuItem(
                    text = {
                        val style = if (index == selectedOptionIndex) AppTheme.typography.body1Medium else AppTheme.typography.body1
                        Text(text = option, color = AppTheme.colors.textPrimary, style = style)
                    },
                    onClick = onClick,
                    modifier = itemModifier
                )
            }
        }
    }
}

/**
 * Index 0 shows "Option 1" in the field, and the callback is a remembered no-op.
 */
@Preview
@Composable
private fun DropdownLightPreview() {
    val options = listOf("Option 1", "Option 2", "Option 3")
    AppTheme(isDarkMode = false) {
        Dropdown(
            selectedOptionIndex = 0,
            options = options,
            labelText = "Выпадающий список",
            onOptionSelect = remember { { _, _ -> } },
        )
    }
}

/**
 * Same options and no-op callback as the light preview, rendered with isDarkMode set to true.
 */
@Preview
@Composable
private fun DropdownDarkPreview() {
    val options = listOf("Option 1", "Option 2", "Option 3")
    AppTheme(isDarkMode = true) {
        Dropdown(
            selectedOptionIndex = 0,
            options = options,
            labelText = "Выпадающий список",
            onOptionSelect = remember { { _, _ -> } },
        )
    }
}
