/*
 * Renders a read-only text field that opens a Material3 exposed dropdown menu of the given strings
 * and reports a choice through onOptionSelect. LegacyDropdown keeps two pieces of saveable state,
 * expansion and the shown option. The text field reads them to draw its text and chevron, and the
 * menu items write them on click. Whenever the menu collapses, a LaunchedEffect keyed on the
 * expansion flag clears focus.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dropdown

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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import androidx.compose.material3.Icon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
public fun LegacyDropdown(
    modifier: Modifier = Modifier,
    selectedOptionIndex: Int,
    options: List<String>,
    label: AnnotatedString? = null,
    onOptionSelect: (Int, String) -> Unit,
) {
    // Starts closed and is restored after recreation because it is held in saved instance state.
    var isExpanded by rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on options and selectedOptionIndex, so a new list or index from the caller resets the
    // shown text. An index outside the list, such as -1 or options.size, yields null and the field
    // shows an empty string.
    var selectedOption by rememberSaveable(options, selectedOptionIndex) {
        mutableStateOf(options.getOrNull(selectedOptionIndex))
    }

    val focusManager = LocalFocusManager.current
    // Also runs on first composition, when isExpanded is false, so focus is cleared once on entry
    // as well as after each collapse.
    LaunchedEffect(isExpanded) {
        if (isExpanded == false) {
            focusManager.clearFocus()
        }
    }

    // A request matching the current state flips it, so false while closed gives true and true
    // while open gives false. A request that differs from the current state is taken as is.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = {
            isExpanded = if (isExpanded == it) !it else it
        },
        modifier = modifier,
    ) {
        // The read-only anchor means taps only toggle the menu and onTextChange is never needed.

        HaloTextField(modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(
                type = ExposedDropdownMenuAnchorType.PrimaryNotEditable,
            ),
            text = selectedOption ?: "",
            label = label?.let {
                { Text(it) }
            },
            state = HaloTextFieldState.NON_MODIFIABLE,
            onTextChange = { },
            trailingIcon = {
                Icon(
                    imageVector = if (isExpanded) {
                        HaloIcons.X24.chevron1Up
                    } else {
                        HaloIcons.X24.chevron1Down
                    },
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            },
        )
        val shape = HaloTheme.shapes.medium
        val containerColor = HaloTheme.colors.surface
        val defaultElevation = elevationRaised
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
            },
            shape = shape,
            containerColor = containerColor,
            shadowElevation = defaultElevation,
        ) {
            // The highlighted row follows the caller's selectedOptionIndex, not the locally stored
            // selectedOption. After a click, the highlight therefore moves only once the caller
            // passes the new index.
            options.forEachIndexed { index, option ->
                val color =
                    if (index == selectedOptionIndex) HaloTheme.colors.surfaceContainer else HaloTheme.colors.transparent
                // Clicking the row at selectedOptionIndex skips the callback and only closes the
                // menu. Any other row reports its index and text, updates the shown text and then
                // closes.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    },
                    onClick = {
                        if (index != selectedOptionIndex) {
                            onOptionSelect(index, option)
                            selectedOption = option
                        }
                        isExpanded = false
                    },
                    modifier = Modifier.background(color),
                    contentPadding = PaddingValues(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m6,
                    ),
                )
            }
        }
    }
}

/**
 * Shadow elevation given to the expanded menu.
 */
private val elevationRaised = 3.dp

/**
 * Shows the dropdown in the light theme with three options and the first one selected.
 */
@Composable
private fun DropdownLightPreview() {
    val options = listOf("Option 1", "Option 2", "Option 3")
    HaloTheme(isDarkMode = false) {
        LegacyDropdown(
            options = options,
            selectedOptionIndex = 0,
            onOptionSelect = { _, _ -> },
        )
    }
}

/**
 * Same setup as the light variant, rendered in the dark theme.
 */
@Composable
private fun DropdownDarkPreview() {
    val options = listOf("Option 1", "Option 2", "Option 3")
    HaloTheme(isDarkMode = true) {
        LegacyDropdown(
            options = options,
            selectedOptionIndex = 0,
            onOptionSelect = { _, _ -> },
        )
    }
}
