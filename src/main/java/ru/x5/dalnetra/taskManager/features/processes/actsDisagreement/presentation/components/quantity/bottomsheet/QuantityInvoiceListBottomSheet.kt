/*
 * Shows a full-height modal bottom sheet that lists invoices as selectable cards, or a placeholder
 * message when the list is empty, and reports the chosen invoice id through onConfirm. The
 * selection is one saveable long held here; each ShipmentChoiceCard gets the current id and writes
 * a new one back through its onCheckedClick callback. The confirm button stays disabled until a
 * card has set an id other than the sentinel, and dismissal goes straight to onDismiss.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__confirm_button
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_list_quantity_dummy_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_list_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice

/**
 * Sentinel for "nothing selected"; the confirm button's enabled check compares against it, so an
 * invoice whose id is -1 can never enable the button.
 */
private const val UNDEFINED_INVOICE_ID = -1L

@Composable
fun QuantityInvoiceListBottomSheet(
    invoiceList: List<UnaMigrationInvoice>,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit,
) {
    // rememberSaveable keeps the selection across recomposition and activity recreation, and the
    // sheet starts with no invoice chosen.
    var currentInvoiceId by rememberSaveable { mutableLongStateOf(UNDEFINED_INVOICE_ID) }
    // skipPartiallyExpanded = true opens the sheet straight at full height instead of stopping at
    // a half-expanded state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__invoice_list_title),
                style = HaloTheme.typography.titleExtraLarge,
                color = HaloTheme.colors.onSurface
            )
            // With no invoices, the placeholder replaces the list; the confirm button below is
            // still drawn but stays disabled, since no card exists to change the selection.
            if (invoiceList.isEmpty()) {
                Text(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                    text = stringResource(Res.string.features_processes_acts_disagreement__invoice_list_quantity_dummy_message),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m8),
                ) {
                    // Keying items by id keeps each card's identity when the list changes order;
                    // ids must be unique within invoiceList, because LazyColumn throws on
                    // duplicate keys.
                    items(invoiceList, key = { it.id }) { invoice ->
                        ShipmentChoiceCard(
                            invoice = invoice,
                            currentInvoiceId = currentInvoiceId,
                            onCheckedClick = {
                                currentInvoiceId = it
                            }
                        )
                    }
                }
            }
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m8),
                onClick = { onConfirm(currentInvoiceId) },
                enabled = (currentInvoiceId != UNDEFINED_INVOICE_ID)
            ) {
                Text(stringResource(Res.string.features_processes_acts_disagreement__confirm_button))
            }
        }
    }

}
