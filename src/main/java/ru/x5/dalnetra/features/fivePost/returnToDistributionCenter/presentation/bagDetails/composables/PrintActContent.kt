/*
 * Shows a print screen with a number of copies and a printer list, and sends both to
 * onPrintRequest when the print button is tapped. PrintActContent holds the only state: the
 * selected printer and the copy count. CopiesCountRow and PrinterRow keep no state of their own.
 * They only render the values passed in and report taps through callbacks, which write back into
 * that state and trigger recomposition. The print button is enabled only while a printer is
 * selected, so a request always carries a printer and a count from MIN_COUNT to MAX_COUNT.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_print_act_copies_count
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_print_act_print
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_print_act_title

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.locators.ReturnToDistributionCenterBagDetailsLocators

/**
 * Lower bound on copies: the minus button is disabled once the count reaches this value.
 */
private const val MIN_COUNT = 1

/**
 * Upper bound on copies: the plus button is disabled once the count reaches this value.
 */
private const val MAX_COUNT = 9

/**
 * Starting copy count on first composition; it lies between MIN_COUNT and MAX_COUNT.
 */
private const val DEFAULT_COUNT = 2

@Composable
fun PrintActContent(
    printers: List<FivePostPrinter>,
    snackbarHost: @Composable () -> Unit,
    onPrintRequest: (copiesCount: Int, printer: FivePostPrinter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Preselect the default printer; reset when the printer list changes
    var selectedPrinter: FivePostPrinter? by remember(printers) {
        // With no printer flagged as default, or an empty list, this is null and printing stays
        // disabled until a row is tapped.
        mutableStateOf(
            printers.firstOrNull { it.isDefaultPrinter },
        )
    }
    // Keyed on nothing, so the count survives changes to the printer list, unlike the selection;
    // plain remember does not keep it across activity recreation.
    var copiesCount by remember { mutableIntStateOf(DEFAULT_COUNT) }

    Scaffold(
        modifier = modifier
            .testTag("ReturnToDistributionCenterBagDetails_PrintActScreen")
            .navigationBarsPadding(),
        topBar = {
            Text(
                text = stringResource(Res.string.returnToDistributionCenter__bag_details_print_act_title),
            )
        },
        bottomBar = {
            Surface(
                color = HaloTheme.colors.surface,
            ) {
                // Selection is the only gate on printing; the copy count needs no check because
                // the buttons keep it in range.
                val enabled = selectedPrinter != null
                // onClick reads selectedPrinter again at tap time, so it sends the current
                // selection, and a null there sends nothing.
                HaloPrimaryLargeButton(
                    onClick = { selectedPrinter?.let { onPrintRequest(copiesCount, it) } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m8)
                        .testTag("ReturnToDistributionCenterBagDetails_PrintButton"),
                    enabled = enabled,
                ) {
                    Text(
                        text = stringResource(Res.string.returnToDistributionCenter__bag_details_print_act_print),
                    )
                }
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The setter accepts any value; the range holds only because CopiesCountRow disables
            // the step that would leave it, e.g. at 2 minus gives 1, and then minus is disabled.
            CopiesCountRow(copiesCount) { copiesCount = it }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.surface,
            ) {
            }
            // Only the printer list scrolls; the copies row above stays fixed within the scaffold
            // padding.
            LazyColumn(
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m8),
            ) {
                // Keys are the printer names, so names must be unique in the list, since
                // LazyColumn rejects duplicate keys. Selection is matched by FivePostPrinter
                // equality, and tapping a row replaces the previous choice, so at most one row
                // shows as selected.
                items(printers, key = { it.name }) { printer ->
                    PrinterRow(
                        printer = printer,
                        isSelected = selectedPrinter == printer,
                        onClick = { selectedPrinter = printer },
                    )
                }
            }
        }
    }
}

/**
 * Stateless stepper: it shows count and asks the caller for count minus one or plus one.
 */
@Composable
private fun CopiesCountRow(count: Int, onChange: (Int) -> Unit) {
    Surface(
        color = HaloTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 makes the label take the remaining width, pushing the stepper controls to
            // the end of the row.
            Text(
                text = stringResource(Res.string.returnToDistributionCenter__bag_details_print_act_copies_count),
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
            // Enabled only while count is above MIN_COUNT, so at 1 no decrement can be sent.
            HaloIconButton(
                onClick = { onChange(count - 1) },
                modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_CopiesMinus"),
                enabled = count > MIN_COUNT,
            ) {
                // The icon has no content description; tests find the button by its test tag.
                Icon(
                    imageVector = HaloIcons.X24.minus,
                    contentDescription = null,
                )
            }
            // Read-only field: the count is changed only via the buttons
            HaloTextField(
                value = count.toString(),
                onValueChange = {},
                modifier = Modifier.weight(0.5f),
                state = HaloTextFieldState.NON_MODIFIABLE,
            )
            // Enabled only while count is below MAX_COUNT, so at 9 no increment can be sent.
            HaloIconButton(
                onClick = { onChange(count + 1) },
                modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_CopiesPlus"),
                enabled = count < MAX_COUNT,
            ) {
                // Plus icon for the increment button; like the minus icon it has no content
                // description.
                Icon(
                    imageVector = HaloIcons.X24.plus,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Renders one selectable printer; the whole row surface is clickable, and it only reports the tap,
 * leaving the selection to the caller.
 */
@Composable
private fun PrinterRow(
    printer: FivePostPrinter,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The test tag is built from the printer name, matching the list key, so each row has its own
    // locator.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(ReturnToDistributionCenterBagDetailsLocators.PrinterItem.row(printer.name))
            .clickable(onClick = onClick),
        color = HaloTheme.colors.surface,
    ) {
        // Horizontal padding matches the copies row, so icons and labels line up down the screen.
        Row(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m12,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative printer icon, tinted the same for selected and unselected rows.
            Icon(
                imageVector = HaloIcons.X24.printer,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            // Fixed gap between the icon and the name.
            Spacer(Modifier.width(HaloTheme.spacings.m12))
            // Weight 1 lets the name fill the row, so the check mark stays at the end; selection
            // is shown by a heavier text style.
            Text(
                text = printer.name,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = if (isSelected) HaloTheme.typography.titleMedium else HaloTheme.typography.bodyLarge,
            )
            // The check mark and its spacer appear only for the selected row, so unselected rows
            // keep the name up to the edge.
            if (isSelected) {
                // Gap before the check mark so it does not touch a long name.
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                // Check mark in the primary color as the second sign of selection.
                Icon(
                    imageVector = HaloIcons.X24.check,
                    contentDescription = null,
                    tint = HaloTheme.colors.primary,
                )
            }
        }
    }
}
