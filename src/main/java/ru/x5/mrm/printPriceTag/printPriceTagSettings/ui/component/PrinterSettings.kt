/*
 * Renders one printer-settings block for a price-tag layout group as a Compose column. The layout
 * group type picks one of two shapes: the all-layout group shows a choice cell directly, while
 * every other group shows a switch and reveals a choice cell only when the switch is on and the
 * item allows it. Both shapes end with a divider and a description text, and their titles and
 * descriptions come from the two private resource lookups keyed by the same type. No state is held
 * here: choice clicks and switch changes go back to the caller through the two callbacks.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.choice.ChoiceCell
import ru.x5.mrm.composeUiComponents.switch_.OptionSwitch
import ru.x5.mrm.resources.R

/**
 * The caller's modifier is chained after the full width and surface background, so it adds to
 * those settings rather than replacing them.
 */
@Composable
fun PrinterSettings(
    uiItem: UiPrinterSettings,
    onChoiceClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ALL_LAYOUT branch has no switch, so isChecked and shouldShowChoice are ignored
        // there.
        when (uiItem.type) {
            LayoutGroupType.ALL_LAYOUT -> {
                // With no switch in this branch, the type's switch title is reused as the choice
                // cell header.
                ChoiceCell(
                    header = getSwitchTitle(uiItem.type),
                    currentChoice = uiItem.choiceTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8),
                    onClick = { onChoiceClick() }
                )

                Divider(
                    modifier = Modifier
                        .background(AppTheme.colors.divider)
                        .height(IntrinsicSize.Min)
                )

                Text(
                    text = getDescription(uiItem.type),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background5)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(top = AppTheme.dimens.offset.dp8, bottom = AppTheme.dimens.offset.dp24),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
            else -> {
                // The switch is always enabled and shows uiItem.isChecked, so its state changes
                // only when the caller responds to onCheckedChange with a new item.
                OptionSwitch(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.offset.side),
                    name = getSwitchTitle(uiItem.type),
                    isChecked = uiItem.isChecked,
                    isEnabled = true,
                    onCheckedChanged = onCheckedChange
                )

                // Both flags must be true. For example, isChecked true with shouldShowChoice false
                // shows only the switch.
                if (uiItem.isChecked && uiItem.shouldShowChoice) {
                    ChoiceCell(
                        header = stringResource(R.string.printer_settings_title),
                        currentChoice = uiItem.choiceTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        onClick = { onChoiceClick() }
                    )
                }

                // The top padding repeats the choice-cell condition, so the 8dp gap appears only
                // when a choice cell sits above the divider. Otherwise the divider sits directly
                // under the switch.
                Divider(
                    modifier = Modifier
                        .padding(top = if (uiItem.isChecked && uiItem.shouldShowChoice) AppTheme.dimens.offset.dp8 else 0.dp)
                        .background(AppTheme.colors.divider)
                        .height(IntrinsicSize.Min)
                )

                // The description uses the same background, padding and style as the ALL_LAYOUT
                // branch, so both shapes end the same way.
                Text(
                    text = getDescription(uiItem.type),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background5)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(top = AppTheme.dimens.offset.dp8, bottom = AppTheme.dimens.offset.dp24),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
        }

    }
}

@Composable
private fun getDescription(type: LayoutGroupType): String {
    // This when is an expression with no else branch, so a new LayoutGroupType value fails to
    // compile until it gets a description here.
    return when (type) {
        LayoutGroupType.ALL_LAYOUT -> stringResource(R.string.print_settings_all_layout_description)
        LayoutGroupType.SMALL_LAYOUT -> stringResource(
            R.string.print_settings_small_layout_description
        )
        LayoutGroupType.MOBILE_SMALL_LAYOUT -> stringResource(
            R.string.print_settings_mobile_small_layout_description
        )
    }
}

@Composable
private fun getSwitchTitle(type: LayoutGroupType): String {
    // This lookup is exhaustive in the same way, and adding a type means updating both lookups.
    return when (type) {
        LayoutGroupType.ALL_LAYOUT -> stringResource(R.string.stationary_printer)
        LayoutGroupType.SMALL_LAYOUT -> stringResource(R.string.print_settings_small_layout_title)
        LayoutGroupType.MOBILE_SMALL_LAYOUT -> stringResource(R.string.mobile_printer)
    }
}

@Preview
@Composable
fun PrinterSettingsPreview() {
    // AppTheme is required because the component reads AppTheme colors, dimens and typography. The
    // preview uses ALL_LAYOUT with a null choiceTitle, so its flag values have no visible effect.
    AppTheme {
        PrinterSettings(
            uiItem = UiPrinterSettings(
                choiceTitle = null,
                shouldShowChoice = true,
                type = LayoutGroupType.ALL_LAYOUT,
                isChecked = true
            ),
            onChoiceClick = {},
            onCheckedChange = {},
        )
    }
}
