/*
 * Renders one debug-menu entry by choosing a text input, a toggle row or a picker according to the
 * field's subtype. None of the renderers keeps the value itself. Each shows what the field
 * currently holds and reports an edit by passing a copy of the field with the new value to
 * onFieldValueChange. The caller must therefore store that copy and recompose, or the edit will
 * not appear. The only local state is whether a dropdown is open, remembered separately for each
 * dropdown. String fields that have options combine free typing with a suggestion list, while
 * select fields only allow picking from a list.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown2
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField

/**
 * Routes a field to its renderer. The caller gets back a copy of the same subtype it passed in,
 * delivered through the wider UiDebugMenuField callback type.
 */
@Composable
internal fun DebugMenuField(
    field: UiDebugMenuField,
    onFieldValueChange: (UiDebugMenuField) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each branch can pass the same callback because a function taking UiDebugMenuField is also
    // accepted where one taking a narrower subtype is expected, since parameter types are
    // contravariant.
    when (field) {
        is UiDebugMenuField.UiDebugMenuStringField -> DebugMenuStringField(field, onFieldValueChange, modifier)
        is UiDebugMenuField.UiDebugMenuBooleanField -> DebugMenuBooleanField(field, onFieldValueChange, modifier)
        is UiDebugMenuField.UiDebugMenuSelectField -> DebugMenuSelectField(field, onFieldValueChange, modifier)
    }
}

/**
 * Shows a plain text field when the field has no options, and an editable field with a suggestion
 * dropdown when it does. Either way, typing and picking both write into field.value.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun DebugMenuStringField(
    field: UiDebugMenuField.UiDebugMenuStringField,
    onFieldValueChange: (UiDebugMenuField.UiDebugMenuStringField) -> Unit,
    modifier: Modifier = Modifier
) {
    // Captured so that the keyboard action can clear focus from the text field.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null and an empty list both take the plain branch. The contract of isNullOrEmpty lets
        // the else branch iterate options without a null check.
        if (field.options.isNullOrEmpty()) {
            // Every keystroke produces field.copy(value = it). Because the displayed text is
            // field.value, nothing changes on screen unless the caller writes that copy back.
            // Ascii keyboard without capitalization keeps input exactly as typed.
            HaloTextField(
                value = field.value,
                onValueChange = {
                    onFieldValueChange(field.copy(value = it))
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(field.name)
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Ascii
                ),
                onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
            )
        } else {
            // This state lives only inside the else branch. If options become empty, it is
            // discarded and starts again as closed when options reappear.
            var expanded by remember { mutableStateOf(false) }

            // The callback flips the flag rather than using the requested value, so every expand
            // request from the box toggles the menu.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded }
            ) {
                // The SecondaryEditable anchor keeps the field typeable, so typed text and picked
                // suggestions both go through field.value.
                HaloTextField(
                    value = field.value,
                    onValueChange = {
                        onFieldValueChange(field.copy(value = it))
                    },
                    modifier = Modifier.fillMaxWidth().menuAnchor(
                        type = ExposedDropdownMenuAnchorType.SecondaryEditable,
                        enabled = true
                    ),
                    label = {
                        Text(field.name)
                    },
                    trailingIcon = {
                        Icon(
                            imageVector = if (expanded) {
                                HaloIcons.X24.dropdown2
                            } else {
                                HaloIcons.X24.dropdown1
                            },
                            contentDescription = null
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Ascii
                    ),
                    onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
                )
                // exposedDropdownSize(true) makes the menu as wide as the anchoring text field.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.exposedDropdownSize(true)
                ) {
                    // Each option is a pair. The second element is both the item text and the
                    // value written into the field, while the first is only a trailing label. For
                    // example, ("A", "x") displays "x" with "A" at the end, and clicking it sets
                    // value to "x" and closes the menu.
                    field.options.forEach { selectionOption ->
                        DropdownMenuItem(
                            text = {
                                Text(text = selectionOption.second)
                            },
                            onClick = {
                                onFieldValueChange(
                                    field.copy(
                                        value = selectionOption.second
                                    )
                                )
                                expanded = false
                            },
                            trailingIcon = {
                                Text(text = selectionOption.first)
                            },
                            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses a radio-button row as an on/off toggle. Each click reports the negation of the current
 * value, so true yields a copy with false and the next click yields true again.
 */
@Composable
private fun DebugMenuBooleanField(
    field: UiDebugMenuField.UiDebugMenuBooleanField,
    onFieldValueChange: (UiDebugMenuField.UiDebugMenuBooleanField) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HaloRadioButtonListSelect(
            selected = field.value,
            onClick = {
                onFieldValueChange(field.copy(value = !field.value))
            },
            titleContent = {
                Text(field.name)
            }
        )
    }
}

/**
 * Shows a read-only field whose value can change only by picking one of field.options.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun DebugMenuSelectField(
    field: UiDebugMenuField.UiDebugMenuSelectField,
    onFieldValueChange: (UiDebugMenuField.UiDebugMenuSelectField) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each select field remembers its own open flag, starting closed.
        var expanded by remember { mutableStateOf(false) }

        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded }
        ) {
            // The no-op onValueChange together with NON_MODIFIABLE blocks typing. The
            // PrimaryNotEditable anchor lets a tap on the field itself open the menu.
            HaloTextField(
                value = field.selectedOption,
                onValueChange = {  },
                modifier = Modifier.fillMaxWidth().menuAnchor(
                    type = ExposedDropdownMenuAnchorType.PrimaryNotEditable,
                    enabled = true
                ),
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = {
                    Text(field.name)
                },
                trailingIcon = {
                    Icon(
                        imageVector = if (expanded) {
                            HaloIcons.X24.chevron1Up
                        } else {
                            HaloIcons.X24.chevron1Down
                        },
                        contentDescription = null
                    )
                },
            )
            // With an empty options list the menu opens with no items, and selectedOption stays
            // unchanged.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.exposedDropdownSize(true)
            ) {
                // Options here are plain strings with no trailing label. Clicking one reports a
                // copy with selectedOption set to that string and then closes the menu.
                field.options.forEach { selectionOption ->
                    DropdownMenuItem(
                        text = {
                            Text(text = selectionOption)
                        },
                        onClick = {
                            onFieldValueChange(
                                field.copy(
                                    selectedOption = selectionOption
                                )
                            )
                            expanded = false
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                    )
                }
            }
        }
    }
}
