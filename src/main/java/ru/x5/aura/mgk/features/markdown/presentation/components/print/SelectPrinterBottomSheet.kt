/*
 * Shows a fully expanded modal bottom sheet with three fixed printer slots: mobile, thermo and
 * stationary. Each slot gets at most one active printer name, taken from the given list. The slot
 * list is rebuilt only when the printers list changes, and the selected slot is state tied to that
 * list. Rows with a printer change the selection, while rows without one, and the pencil icon,
 * call onOpenSettings. The print button passes the selected slot's printer name to onConfirm and
 * is disabled until a slot with a printer is selected.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.print

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import org.jetbrains.compose.resources.stringResource

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_printer_mobile
import brilerel.features.markdown.presentation.generated.resources.md_printer_not_selected
import brilerel.features.markdown.presentation.generated.resources.md_printer_select_title
import brilerel.features.markdown.presentation.generated.resources.md_printer_stationary
import brilerel.features.markdown.presentation.generated.resources.md_printer_thermo
import brilerel.features.markdown.presentation.generated.resources.zebra_print_button

import ru.x5.aura.mgk.common.presentation.MgkDimens
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.mobilePrinter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printerPriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Mobile printers match by type alone, whatever their isThermo flag. A SYSTEM printer matches
 * exactly one of THERMO or STATIONARY, depending on isThermo. A printer of any other type matches
 * no slot.
 */
private fun Printer.matchesSlot(slot: PrinterSlot): Boolean =
    when (slot) {
        PrinterSlot.MOBILE -> type == PrinterType.MOBILE
        PrinterSlot.THERMO -> type == PrinterType.SYSTEM && isThermo
        PrinterSlot.STATIONARY -> type == PrinterType.SYSTEM && !isThermo
    }

/** Выбор принтера (слота) из списка принтеров. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectPrinterBottomSheet(
    printers: List<Printer>,
    onConfirm: (printerName: String) -> Unit,
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on printers, so the slots are recomputed only when a list that is not equal to the
    // previous one arrives.
    val slots = remember(printers) { buildPrinterSlots(printers) }
    // The preselected slot is the first, in the order MOBILE, THERMO, STATIONARY, that has a
    // printer, or null if none does. For example, if only a stationary printer is resolved,
    // STATIONARY starts selected. Because this state is keyed on slots, a new printers list
    // discards the user's choice.
    var selectedSlot by
        remember(slots) { mutableStateOf(slots.firstOrNull { it.printerName != null }?.slot) }
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // A weight without fill lets the scrolling list shrink below its content height, so
            // the button bar stays on screen when there are many rows.
            Column(
                modifier =
                    Modifier.weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
            ) {
                Text(
                    text = stringResource(Res.string.md_printer_select_title),
                    style = HaloTheme.typography.headlineSmall,
                    color = HaloTheme.colors.onSurface,
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m2)
                )
                // At most one row shows as selected, because each row compares its own slot with
                // the single selectedSlot.
                slots.forEach { ui ->
                    PrinterRow(
                        ui = ui,
                        selected = selectedSlot == ui.slot,
                        onSelect = { selectedSlot = ui.slot },
                        onOpenSettings = onOpenSettings
                    )
                }
            }
            HaloFixedButtonBar(modifier = Modifier.fillMaxWidth(), containerColor = HaloTheme.colors.surface) {
                // This is null while nothing is selected. It is read again on each recomposition,
                // so the enabled flag and the click handler always use the current selection.
                val confirmPrinter = slots.firstOrNull { it.slot == selectedSlot }?.printerName
                HaloPrimaryLargeButton(
                    enabled = confirmPrinter != null,
                    modifier = Modifier.weight(1f),
                    onClick = { confirmPrinter?.let(onConfirm) }
                ) {
                    Text(stringResource(Res.string.zebra_print_button))
                }
            }
        }
    }
}

/**
 * Always returns three entries in a fixed order. A slot's printerName is null when no active
 * printer matches it.
 */
private fun buildPrinterSlots(printers: List<Printer>): List<PrinterSlotUi> {
    // Активный принтер слота: сначала принтер по умолчанию, иначе первый подходящий
    fun resolve(slot: PrinterSlot): String? {
        // Inactive printers are dropped before choosing. For example, with active thermo printers
        // A and then B, and B marked default, the result is B. If neither is default, the result
        // is A, following list order.
        val matching = printers.filter { it.isActive && it.matchesSlot(slot) }
        return (matching.firstOrNull { it.isDefault } ?: matching.firstOrNull())?.name
    }
    return listOf(
        PrinterSlotUi(
            PrinterSlot.MOBILE,
            Res.string.md_printer_mobile,
            HaloIcons.X24.mobilePrinter,
            resolve(PrinterSlot.MOBILE)
        ),
        PrinterSlotUi(
            PrinterSlot.THERMO,
            Res.string.md_printer_thermo,
            HaloIcons.X24.printerPriceTag,
            resolve(PrinterSlot.THERMO)
        ),
        PrinterSlotUi(
            PrinterSlot.STATIONARY,
            Res.string.md_printer_stationary,
            HaloIcons.X24.printer,
            resolve(PrinterSlot.STATIONARY)
        )
    )
}

/**
 * Строка принтера в шторке.
 * - Принтер выбран: radioButton + карандаш.
 * - Не выбран: chevron-палочка (тап ведёт в настройки).
 */
@Composable
private fun PrinterRow(
    ui: PrinterSlotUi,
    selected: Boolean,
    onSelect: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // This flag decides both what a tap on the row does and which trailing controls are drawn.
    val hasPrinter = ui.printerName != null
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable {
                    // A row with a printer only changes the selection here. An empty row sends the
                    // user to settings instead, so selectedSlot is only ever set to a slot that
                    // has a printer name.
                    if (hasPrinter) onSelect() else onOpenSettings()
                }
                .padding(vertical = HaloTheme.spacings.m3),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier =
                Modifier.size(MgkDimens.printerIconBoxSize)
                    .clip(HaloTheme.shapes.medium)
                    .background(HaloTheme.colors.primaryContainer),
            contentAlignment = Alignment.Center
        ) {
            ui.icon.Icon(
                contentDescription = null,
                modifier = Modifier.size(MgkDimens.printerIconSize),
                tint = HaloTheme.colors.primary
            )
        }
        // When the slot has no printer, the description shows a "not selected" text.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(ui.labelRes),
            description = ui.printerName
                ?: stringResource(Res.string.md_printer_not_selected),
            titleStyle = HaloTheme.typography.bodyLarge,
            colors =
                ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                    titleColors = HaloTheme.colors.onSurface,
                    descriptionColor = HaloTheme.colors.onSurfaceVariant
                )
        )
        if (hasPrinter) {
            // The pencil has its own click handler that opens settings, so a tap on it goes to
            // settings and does not change the selection.
            HaloIcons.X24.pencil.Icon(
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
                modifier = Modifier.clickable { onOpenSettings() }
            )
            // The radio button calls the same onSelect as a tap on the row.
            HaloRadioButton(selected = selected, onClick = onSelect)
        } else {
            // The chevron has no handler of its own, so a tap on it falls through to the row's
            // click and opens settings.
            HaloIcons.X16.chevron1Right.Icon(
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }
    }
}
