/*
 * Shows a read-only text field that opens a themed menu of string options and reports the user's
 * pick through a callback. The field text comes from a saved local selectedOption, seeded from
 * options and selectedOptionIndex. The row highlight comes straight from the selectedOptionIndex
 * parameter. Expansion is held in saved state that the anchor box, the dismiss handler and the
 * item clicks all write. Focus is cleared whenever the menu is closed.
 */
package ru.x5.una.kmp.ui.components.dropdown

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.components.textField.UnaTextField
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldColors
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldDefaults
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Chevron1Down
import ru.x5.una.kmp.ui.icons.x24.Chevron1Up
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun UnaDropdown(
    modifier: Modifier = Modifier,
    selectedOptionIndex: Int,
    options: List<String>,
    label: AnnotatedString? = null,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    onOptionSelect: (Int, String) -> Unit,
) {
    // Starts collapsed and survives configuration changes, so an open menu stays open after
    // recreation.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Keyed on options and selectedOptionIndex, so a new list or index from the caller resets the
    // shown text. An out-of-range index yields null: index 5 with three options gives a null
    // selectedOption.
    var selectedOption by rememberSaveable(options, selectedOptionIndex) {
        mutableStateOf(options.getOrNull(selectedOptionIndex))
    }

    val focusManager = LocalFocusManager.current
    // Runs on the first composition, where isExpanded is false, and again on every change, so the
    // read-only field does not keep focus once the menu closes.
    LaunchedEffect(isExpanded) { if (!isExpanded) focusManager.clearFocus() }

    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = {
            isExpanded = if (isExpanded == it) !it else it
        },
        modifier = modifier,
    ) {
        // readOnly, together with the PrimaryNotEditable anchor type, makes a tap open the menu
        // rather than edit text. That is why onTextChanged can ignore its input.
        UnaTextField(
            text = selectedOption,
            onTextChanged = { },
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(
                    type = ExposedDropdownMenuAnchorType.PrimaryNotEditable,
                ),
            readOnly = true,
            label = label,
            placeholder = label,
            trailingContent = {
                Icon(
                    imageVector = if (isExpanded) {
                        // The chevron follows isExpanded, so it flips on every open and close.
                        UnaIcons.x24.Chevron1Up
                    } else {
                        UnaIcons.x24.Chevron1Down
                    },
                    contentDescription = null,
                    tint = UnaTheme.colors.contentSecondary,
                )
            },
            colors = colors,
        )
        // onDismissRequest only collapses the menu; it leaves the selection unchanged.
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            shape = UnaTheme.shapes.large,
            containerColor = UnaTheme
                .colors
                .modal,
            shadowElevation = UnaTheme.elevations.raised,
        ) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    modifier = Modifier.background(
                        if (index == selectedOptionIndex) {
                            UnaTheme
                                .colors
                                .backgroundLevel2
                        } else {
                            UnaTheme
                                .colors
                                .transparent
                        },
                    ),
                    contentPadding = PaddingValues(
                        horizontal = UnaTheme.dimens.dp16,
                        vertical = UnaTheme.dimens.dp12,
                    ),
                    text = {
                        Text(
                            text = option,
                            style = UnaTheme.typography.bodyLarge,
                            color = UnaTheme.colors.contentPrimary,
                        )
                    },
                    onClick = {
                        if (option != selectedOption) {
                            // The callback fires only for an option other than the shown
                            // selectedOption. Tapping that item just closes the menu.
                            onOptionSelect(index, option)
                            // Updating local state shows the new text at once, without waiting for
                            // the caller. Options are compared by text, so picking a different
                            // index whose text equals the shown one does not fire the callback.
                            selectedOption = option
                        }
                        isExpanded = false
                    },
                )
            }
        }
    }
}

@Preview
@Composable
private fun DropdownLightPreview() {
    // Three options with the first one selected and a no-op callback, rendered in the light theme.
    val options = listOf("Option 1", "Option 2", "Option 3")
    UnaTheme(isDarkMode = false) {
        UnaDropdown(
            selectedOptionIndex = 0,
            options = options,
            label = AnnotatedString(text = "Выпадающий список"),
            onOptionSelect = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun DropdownDarkPreview() {
    // Same setup as the light preview, rendered with isDarkMode set to true.
    val options = listOf("Option 1", "Option 2", "Option 3")
    UnaTheme(isDarkMode = true) {
        UnaDropdown(
            selectedOptionIndex = 0,
            options = options,
            label = AnnotatedString(text = "Выпадающий список"),
            onOptionSelect = { _, _ -> },
        )
    }
}
