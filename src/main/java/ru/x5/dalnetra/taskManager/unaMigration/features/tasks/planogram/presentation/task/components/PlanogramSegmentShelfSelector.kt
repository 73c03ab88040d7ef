/*
 * Renders two side-by-side, read-only dropdown fields, one for segments and one for shelves,
 * driven entirely by the lists in PlanogramSegmentShelfSelectorData. Each field shows the first
 * list entry flagged selected, or a placeholder when none is flagged, and opens a menu listing
 * every entry. Picking an entry closes that menu and passes the entry's number, not its list
 * index, to onSegmentSelect or onShelfSelect. The only local state is whether each menu is open.
 * The shown selection changes only after the caller supplies new data with updated selected flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__segment
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__shelf

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dotS
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Selection is not held here: clicking an item only reports it, so a caller that ignores the
 * callbacks leaves the fields showing the old choice. ExperimentalMaterial3Api is opted into
 * because ExposedDropdownMenuBox and its anchor and size modifiers need it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanogramSegmentShelfSelector(
    data: PlanogramSegmentShelfSelectorData,
    onSegmentSelect: (Int) -> Unit,
    onShelfSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Open state of the segment menu, remembered across recompositions; it starts closed and is
    // reset when the composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // The shelf menu has its own flag, so opening or closing one menu never changes the other.
    var shelfExpanded by remember { mutableStateOf(false) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // onExpandedChange flips the flag instead of using the value it receives, so each tap on
        // the anchor alternates between open and closed. weight(1f) on both boxes splits the row
        // width evenly, minus the spacer.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier.weight(1f),
        ) {
            // find returns the first entry with selected set, so if several are flagged only the
            // first is shown; null means none is selected. It is computed once per recomposition
            // and reused for both the field text and its container colour.
            val selectedSegment = data.segments.find { it.selected }

            // The field is display-only: NON_MODIFIABLE state plus an empty onValueChange means
            // typing never changes it, and its text is rebuilt from data on every recomposition.
            // With a selected segment numbered 3, the text is the localized segment label, a
            // space, then 3.
            HaloTextField(
                value = selectedSegment.let { seg ->
                    if (seg == null) "\u2014"
                    else buildString {
                        append(stringResource(Res.string.features_task_planogram__segment))
                        append(" ")
                        append(seg.number)
                    }
                },
                onValueChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                trailingIcon = {
                    Icon(
                        imageVector = if (expanded) HaloIcons.X24.dropdown2 else HaloIcons.X24.dropdown1,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
                colors = HaloTextFieldDefaults.colors(
                    nonModifiableContainer = if (selectedSegment?.checked == true) HaloTheme.colors.ext.color2
                    else HaloTheme.colors.surfaceContainerLow,
                ),
            )

            // Dismissal, such as tapping outside, only closes the menu and reports nothing. Unlike
            // the shelf menu below, this one has no exposedDropdownSize, so its width follows its
            // content, not the anchor field.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(HaloTheme.colors.surfaceContainerHighest),
            ) {
                // Items appear in list order, and an empty list yields an open menu with no items.
                data.segments.forEachIndexed { _, segment ->
                    DropdownMenuItem(
                        text = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A leading icon marks each segment by its checked flag: a filled
                                // check tinted like the anchor's checked background, or a small
                                // dot otherwise. Checked is independent of selected, which only
                                // changes the text style and item background.
                                if (segment.checked)
                                    Icon(
                                        imageVector = HaloIcons.X24.checkFilled,
                                        contentDescription = null,
                                        tint = HaloTheme.colors.ext.color2,
                                    )
                                else
                                    Icon(
                                        imageVector = HaloIcons.X24.dotS,
                                        contentDescription = null,
                                        tint = HaloTheme.colors.onSurfaceVariant,
                                    )

                                // Gap between the status icon and the label; the label's
                                // weight(1f) then takes the rest of the row width.
                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                                Text(
                                    text = buildString {
                                        append(stringResource(Res.string.features_task_planogram__segment))
                                        append(" ")
                                        append(segment.number)
                                    },
                                    modifier = Modifier.weight(1f),
                                    color = HaloTheme.colors.onSurface,
                                    style = if (segment.selected) HaloTheme.typography.titleMedium
                                    else HaloTheme.typography.bodyLarge,
                                )
                                // Trailing gap that keeps the label from running to the item's
                                // right edge.
                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m16))
                            }
                        },
                        onClick = {
                            expanded = false
                            onSegmentSelect(segment.number)
                        },
                        modifier = Modifier
                            .background(
                                if (segment.selected) HaloTheme.colors.surfaceContainer
                                else HaloTheme.colors.transparent
                            ),
                        contentPadding = PaddingValues(HaloTheme.spacings.m8),
                    )
                }
            }
        }

        // Small fixed gap between the two halves of the row.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

        // The shelf box mirrors the segment box: the same toggle-on-tap and dismiss-to-close
        // behaviour, driven by shelfExpanded.
        ExposedDropdownMenuBox(
            expanded = shelfExpanded,
            onExpandedChange = { shelfExpanded = !shelfExpanded },
            modifier = Modifier.weight(1f),
        ) {
            // The same first-selected lookup and placeholder rule as the segment field, using the
            // shelf label. No colors are passed, so this field keeps the default container colour
            // and has no checked highlight.
            HaloTextField(
                value = data.shelves.find { it.selected }.let { shelf ->
                    if (shelf == null) "\u2014"
                    else buildString {
                        append(stringResource(Res.string.features_task_planogram__shelf))
                        append(" ")
                        append(shelf.number)
                    }
                },
                onValueChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                trailingIcon = {
                    Icon(
                        imageVector = if (shelfExpanded) HaloIcons.X24.dropdown2 else HaloIcons.X24.dropdown1,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
            )

            // exposedDropdownSize makes this menu match the anchor field's width.
            DropdownMenu(
                expanded = shelfExpanded,
                onDismissRequest = { shelfExpanded = false },
                modifier = Modifier
                    .background(HaloTheme.colors.surfaceContainerHighest)
                    .exposedDropdownSize(),
            ) {
                // Shelf items carry no status icon or spacers: only the label, bold-styled and
                // shaded when selected.
                data.shelves.forEachIndexed { _, shelf ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = buildString {
                                    // The label is rebuilt per item from the localized shelf
                                    // string and the number, in the same form as the anchor text,
                                    // so the open menu and the closed field read alike.
                                    append(stringResource(Res.string.features_task_planogram__shelf))
                                    append(" ")
                                    append(shelf.number)
                                },
                                color = HaloTheme.colors.onSurface,
                                style = if (shelf.selected) HaloTheme.typography.titleMedium
                                else HaloTheme.typography.bodyLarge,
                            )
                        },
                        onClick = {
                            shelfExpanded = false
                            onShelfSelect(shelf.number)
                        },
                        modifier = Modifier
                            .background(
                                if (shelf.selected) HaloTheme.colors.surfaceContainer
                                else HaloTheme.colors.transparent
                            ),
                        contentPadding = PaddingValues(HaloTheme.spacings.m8),
                    )
                }
            }
        }
    }
}

@Composable
private fun PlanogramSegmentShelfSelectorPreview() {
    HaloTheme {
    }
}
