/*
 * Shows two equal-width dropdown pickers side by side, one for segments and one for shelves, built
 * from a PlanogramSegmentShelfSelectorData snapshot. Each picker labels its read-only field with
 * the first item flagged selected, lists every item in a menu, and on a tap closes the menu and
 * reports that item's number through its callback. The component keeps only whether each menu is
 * open. Which item is selected comes from the caller, so the field label changes only when the
 * caller passes new data. A preview renders sample data under the app theme.
 */
package ru.x5.mrm.task.planogram.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R

/**
 * The opt-in is required because ExposedDropdownMenuBox and its menuAnchor and exposedDropdownSize
 * modifiers are marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlanogramSegmentShelfSelector(
    data: PlanogramSegmentShelfSelectorData,
    onSegmentSelected: (segmentNumber: Int) -> Unit,
    onShelfSelected: (shelfNumber: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each menu has its own open flag. The flags are remembered, so they survive recomposition but
    // reset to closed if the composable leaves and re-enters composition.
    var segmentFieldExpanded by remember { mutableStateOf(value = false) }
    var shelfFieldExpanded by remember { mutableStateOf(value = false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The expand callback ignores the value it is given and flips the flag. Both boxes use
        // weight 1f, so they split the row width left after the 8dp spacer evenly.
        ExposedDropdownMenuBox(
            expanded = segmentFieldExpanded,
            onExpandedChange = { segmentFieldExpanded = !segmentFieldExpanded },
            modifier = Modifier.weight(weight = 1f),
        ) {
            // find returns the first segment with selected set, or null when none is flagged,
            // which makes the field show "-". If several are flagged, only the first appears in
            // the field, while the menu highlights all of them.
            val selectedSegment = data.segments.find { it.selected }
            // The label is the segment string resource, a space and the number; for segment 2 that
            // gives the resource text followed by " 2". menuAnchor makes this field the spot the
            // menu opens from.
            AppTextFieldNonEditable(
                text = selectedSegment?.let { stringResource(id = R.string.segment) + " " + it.number } ?: "-",
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                trailingBox = {
                    if (segmentFieldExpanded) {
                        // The arrow points up while the menu is open and down while it is closed,
                        // following the same flag that drives the menu.
                        AppTheme.icons.x24.arrowDropUp
                    } else {
                        AppTheme.icons.x24.arrowDropDown
                    }.Icon(
                        tint = AppTheme.colors.iconSecondary,
                    )
                },
                maxLines = 1,
                decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                dimensions = with(AppTextFieldDefaults) {
                    // dimensions is called on FILLED inside the AppTextFieldDefaults scope so it
                    // can be resolved there, and it narrows the horizontal padding to 8dp on each
                    // side.
                    AppTextFieldDefaults.DecorationType.FILLED.dimensions(
                        startPadding = AppTheme.dimens.offset.dp8,
                        endPadding = AppTheme.dimens.offset.dp8,
                    )
                },
                colors = with(AppTextFieldDefaults) {
                    AppTextFieldDefaults.DecorationType.FILLED.textFieldColors(
                        textColor = if (selectedSegment?.checked == true) {
                            AppTheme.colors.positive
                        } else {
                            AppTheme.colors.textPrimary
                        },
                    )
                },
            )

            // Unlike the shelf menu, this menu has no exposedDropdownSize, so its width follows
            // its items rather than the field. Dismissing it by tapping outside only closes it and
            // reports nothing.
            DropdownMenu(
                expanded = segmentFieldExpanded,
                onDismissRequest = { segmentFieldExpanded = false },
                modifier = Modifier.background(color = AppTheme.colors.modal),
            ) {
                // One item is added per segment in list order, so an empty list gives an empty
                // menu. A click closes the menu first and then passes segment.number to
                // onSegmentSelected; the selected flag itself is not changed here.
                data.segments.forEach { segment ->
                    DropdownMenuItem(
                        modifier = Modifier.background(
                            color = if (segment.selected) {
                                // The tinted background marks every segment flagged selected. The
                                // others get a transparent background so the modal colour shows
                                // through.
                                AppTheme.colors.background20
                            } else {
                                AppTheme.colors.transparent
                            },
                        ),
                        contentPadding = PaddingValues(all = AppTheme.dimens.offset.dp16),
                        text = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The leading icon reflects checked, not selected: a filled check
                                // in the positive colour for checked segments, a dot otherwise.
                                if (segment.checked) {
                                    AppTheme.icons.x24.checkFilled.Icon(
                                        tint = AppTheme.colors.positive,
                                    )
                                } else {
                                    AppTheme.icons.x24.dot.Icon(
                                        tint = AppTheme.colors.iconSecondary,
                                    )
                                }

                                Spacer(modifier = Modifier.width(width = AppTheme.dimens.offset.dp16))

                                // weight 1f lets the text take the space left in the row, which
                                // pushes the trailing 32dp spacer to the end and widens the
                                // content-sized menu.
                                Text(
                                    text = stringResource(id = R.string.segment) + " " + segment.number,
                                    modifier = Modifier.weight(weight = 1f),
                                    color = AppTheme.colors.textPrimary,
                                    style = if (segment.selected) {
                                        // A selected segment is set in medium weight as well as
                                        // being highlighted, so it stands out even where the
                                        // background tint is faint.
                                        AppTheme.typography.body1Medium
                                    } else {
                                        AppTheme.typography.body1
                                    },
                                )

                                Spacer(modifier = Modifier.width(width = AppTheme.dimens.offset.dp32))
                            }
                        },
                        onClick = {
                            segmentFieldExpanded = false
                            onSegmentSelected(segment.number)
                        },
                    )
                }
            }
        }

        // This fixed 8dp gap is taken from the row width before the two weighted boxes share the
        // rest.
        Spacer(modifier = Modifier.width(width = AppTheme.dimens.offset.dp8))

        // The shelf picker follows the same pattern as the segment picker, with its own open flag
        // and callback.
        ExposedDropdownMenuBox(
            expanded = shelfFieldExpanded,
            onExpandedChange = { shelfFieldExpanded = !shelfFieldExpanded },
            modifier = Modifier.weight(weight = 1f),
        ) {
            // As with segments, the first shelf flagged selected labels the field, and "-" is
            // shown when no shelf is flagged.
            val selectedShelf = data.shelves.find { it.selected }
            AppTextFieldNonEditable(
                text = selectedShelf?.let { stringResource(id = R.string.shelf) + " " + it.number } ?: "-",
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                trailingBox = {
                    if (shelfFieldExpanded) {
                        AppTheme.icons.x24.arrowDropUp
                    } else {
                        AppTheme.icons.x24.arrowDropDown
                    }.Icon(
                        tint = AppTheme.colors.iconSecondary,
                    )
                },
                maxLines = 1,
                decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                dimensions = with(AppTextFieldDefaults) {
                    AppTextFieldDefaults.DecorationType.FILLED.dimensions(
                        startPadding = AppTheme.dimens.offset.dp8,
                        endPadding = AppTheme.dimens.offset.dp8,
                    )
                },
                colors = with(AppTextFieldDefaults) {
                    // The shelf field gets the default filled colours, with no tint that depends
                    // on the selected item.
                    AppTextFieldDefaults.DecorationType.FILLED.textFieldColors()
                },
            )

            // exposedDropdownSize makes this menu as wide as the shelf field above it.
            DropdownMenu(
                expanded = shelfFieldExpanded,
                onDismissRequest = { shelfFieldExpanded = false },
                modifier = Modifier
                    .background(color = AppTheme.colors.modal)
                    .exposedDropdownSize(),
            ) {
                // Shelf items show only text, with no status icon. A click closes the menu and
                // then calls onShelfSelected with the shelf number.
                data.shelves.forEach { shelf ->
                    DropdownMenuItem(
                        modifier = Modifier.background(
                            color = if (shelf.selected) {
                                AppTheme.colors.background20
                            } else {
                                AppTheme.colors.transparent
                            },
                        ),
                        contentPadding = PaddingValues(all = AppTheme.dimens.offset.dp16),
                        text = {
                            Text(
                                text = stringResource(id = R.string.shelf) + " " + shelf.number,
                                color = AppTheme.colors.textPrimary,
                                style = if (shelf.selected) {
                                    AppTheme.typography.body1Medium
                                } else {
                                    AppTheme.typography.body1
                                },
                            )
                        },
                        onClick = {
                            shelfFieldExpanded = false
                            onShelfSelected(shelf.number)
                        },
                    )
                }
            }
        }
    }
}

/**
 * The preview uses no-op callbacks, so tapping an item only closes its menu and the labels never
 * change.
 */
@Preview
@Composable
private fun PlanogramSegmentShelfSelectorPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.background5)
                .padding(all = AppTheme.dimens.offset.dp16),
        ) {
            // The top spacer leaves room above the fields in the preview frame.
            Spacer(
                modifier = Modifier.height(height = AppTheme.dimens.offset.dp16),
            )
            // Segment 2 is selected and checked, so its field shows in the positive colour.
            // Segment 3 is unchecked and shows a dot in the menu. Shelf 8 is the selected shelf.
            PlanogramSegmentShelfSelector(
                data = PlanogramSegmentShelfSelectorData(
                    segments = listOf(
                        PlanogramSegmentShelfSelectorData.SegmentData(selected = false, number = 1, checked = true),
                        PlanogramSegmentShelfSelectorData.SegmentData(selected = true, number = 2, checked = true),
                        PlanogramSegmentShelfSelectorData.SegmentData(selected = false, number = 3, checked = false),
                    ),
                    shelves = listOf(
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 1, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 2, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 3, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 4, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 5, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 6, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 7, selected = false),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 8, selected = true),
                        PlanogramSegmentShelfSelectorData.ShelfData(number = 9, selected = false),
                    ),
                ),
                onSegmentSelected = {},
                onShelfSelected = {},
            )
        }
    }
}
