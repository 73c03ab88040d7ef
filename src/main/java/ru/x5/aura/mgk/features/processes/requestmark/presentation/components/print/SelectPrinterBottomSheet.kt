/*
 * Shows a bottom sheet for picking one printer out of three fixed device slots (mobile, thermo,
 * stationary) and confirming it by name. buildPrinterSlots reduces the incoming printer list to at
 * most one printer name per slot, using matchesSlot to sort printers into slots. The sheet keeps
 * the selected slot as local state and draws one PrinterRow per slot. A row with a printer selects
 * its slot, and a row without one opens settings. The print button reports the name of the
 * selected slot's printer through onConfirm.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.print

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

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_mobile
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_not_selected
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_print_btn
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_select_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_stationary
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_thermo

import org.jetbrains.compose.resources.stringResource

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

/** Выбор принтера: три типа устройств, в каждом — принтер по умолчанию. */
@Composable
fun SelectPrinterBottomSheet(
    printers: List<Printer>,
    onConfirm: (printerName: String) -> Unit,
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Slots are rebuilt only when the printers key changes, so recompositions caused by selection
    // do not rerun the filtering.
    val slots = remember(printers) { buildPrinterSlots(printers) }
    // Keyed on slots, so a new printer list resets the choice to the first slot that has a
    // printer. For example, with no mobile printer but an active thermo one, THERMO starts
    // selected. If no slot has a printer, the value is null and the print button stays disabled.
    var selectedSlot by remember(slots) {
        mutableStateOf(slots.firstOrNull { it.printerName != null }?.slot)
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Заголовок и список принтеров прокручиваются одним блоком.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(all = HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.rm_printer_select_title),
                    style = HaloTheme.typography.headlineSmall,
                    color = HaloTheme.colors.onSurface,
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m2),
                )
                // Rows appear in the fixed MOBILE, THERMO, STATIONARY order set by
                // buildPrinterSlots, not in the order of the input list.
                slots.forEach { ui ->
                    PrinterRow(
                        ui = ui,
                        selected = selectedSlot == ui.slot,
                        onSelect = { selectedSlot = ui.slot },
                        onOpenSettings = onOpenSettings,
                    )
                }
            }

            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                // The name is looked up again from the current slots on each recomposition, so it
                // follows both selection changes and a rebuilt slot list.
                val selectedName = slots.firstOrNull { it.slot == selectedSlot }?.printerName
                // onConfirm receives only the printer's name string, not the Printer object. The
                // null check in onClick matches the enabled condition.
                HaloPrimaryLargeButton(
                    onClick = { selectedName?.let { onConfirm(it) } },
                    enabled = selectedName != null,
                    modifier = Modifier.weight(weight = 1f),
                ) {
                    Text(text = stringResource(Res.string.rm_printer_print_btn))
                }
            }
        }
    }
}

@Composable
private fun PrinterRow(
    ui: PrinterSlotUi,
    selected: Boolean,
    onSelect: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // Decides the whole row's behaviour: a slot without a printer cannot be selected and acts as a
    // shortcut to settings.
    val hasPrinter = ui.printerName != null
    // Tapping anywhere on the row selects the slot when it has a printer, otherwise it calls
    // onOpenSettings.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { if (hasPrinter) onSelect() else onOpenSettings() })
            .padding(vertical = HaloTheme.spacings.m3),
        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(size = MgkDimens.printerIconBoxSize)
                .clip(HaloTheme.shapes.medium)
                .background(HaloTheme.colors.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The icon comes from the slot definition, not from the printer itself.
            ui.icon.Icon(
                modifier = Modifier.size(size = MgkDimens.printerIconSize),
                tint = HaloTheme.colors.primary,
            )
        }
        // The description shows the chosen printer's name, or the "not selected" string when the
        // slot resolved to no printer.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(ui.labelRes),
            description = ui.printerName ?: stringResource(Res.string.rm_printer_not_selected),
            titleStyle = HaloTheme.typography.bodyLarge,
            colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                titleColors = HaloTheme.colors.onSurface,
                descriptionColor = HaloTheme.colors.onSurfaceVariant,
            ),
        )
        // Only rows with a printer get the pencil and the radio button. The pencil opens settings
        // even though the row itself selects.
        if (hasPrinter) {
            // Настроить — карандаш рядом с радиокнопкой.
            HaloIcons.X24.pencil.Icon(
                tint = HaloTheme.colors.onSurfaceVariant,
                modifier = Modifier.clickable(onClick = { onOpenSettings() }),
            )
            HaloRadioButton(
                selected = selected,
                onClick = onSelect,
            )
        } else {
            // Принтера нет — переход в настройки.
            HaloIcons.X16.chevron1Right.Icon(
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Always returns exactly three slots in a fixed order, whatever the input holds. An empty list
 * gives three slots with a null printerName each.
 */
private fun buildPrinterSlots(printers: List<Printer>): List<PrinterSlotUi> {
    // Активный принтер слота: сначала по умолчанию, иначе первый подходящий.
    fun resolve(slot: PrinterSlot): String? {
        // Inactive printers are dropped before the default check, so an inactive default never
        // wins. Among the rest, the default one is preferred, otherwise the first in list order.
        // For example, active thermo printers A and B where only B is default gives B. If neither
        // is default, it gives A.
        val match = printers
            .filter { it.isActive && it.matchesSlot(slot) }
            .let { list -> list.firstOrNull { it.isDefault } ?: list.firstOrNull() }
        // Only the name leaves this function. Several printers sharing a name are therefore
        // indistinguishable downstream.
        return match?.name
    }

    return listOf(
        PrinterSlotUi(
            slot = PrinterSlot.MOBILE,
            labelRes = Res.string.rm_printer_mobile,
            icon = HaloIcons.X24.mobilePrinter,
            printerName = resolve(PrinterSlot.MOBILE),
        ),
        PrinterSlotUi(
            slot = PrinterSlot.THERMO,
            labelRes = Res.string.rm_printer_thermo,
            icon = HaloIcons.X24.printerPriceTag,
            printerName = resolve(PrinterSlot.THERMO),
        ),
        PrinterSlotUi(
            slot = PrinterSlot.STATIONARY,
            labelRes = Res.string.rm_printer_stationary,
            icon = HaloIcons.X24.printer,
            printerName = resolve(PrinterSlot.STATIONARY),
        ),
    )
}

/**
 * Maps a printer to a slot by its type and thermo flag. Each printer fits at most one slot, and
 * types other than MOBILE and SYSTEM fit none.
 */
private fun Printer.matchesSlot(slot: PrinterSlot): Boolean = when (slot) {
    // For mobile printers the isThermo flag is ignored.
    PrinterSlot.MOBILE -> type == PrinterType.MOBILE
    // SYSTEM printers are split between the THERMO and STATIONARY slots by isThermo.
    PrinterSlot.THERMO -> type == PrinterType.SYSTEM && isThermo
    PrinterSlot.STATIONARY -> type == PrinterType.SYSTEM && !isThermo
}
