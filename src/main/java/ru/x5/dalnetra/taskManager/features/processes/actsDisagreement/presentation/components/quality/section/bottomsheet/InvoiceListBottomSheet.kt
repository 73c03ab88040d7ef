/*
 * Shows a modal bottom sheet where the user picks one invoice, optionally picks a frov or non-frov
 * position type for it, and confirms. The Content extension reads the component's current state
 * and turns taps into intents posted back to InvoiceListComponent. InvoiceListBottomSheet hosts
 * the sheet, and InvoiceListBottomSheetContent draws either an empty-list message or one
 * InvoiceItem row per invoice, followed by a confirm button. Selection lives only in
 * InvoiceListComponent.State: rows just report taps through onInvoiceSelect with an invoice id and
 * a nullable type choice, and the next state decides which row is checked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.common.ui.ds.generated.resources.Res as UiRes
import evmebex.common.ui.ds.generated.resources.ds_confirm
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__type_frov
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__type_non_frov
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_list_description
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_list_dummy_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_list_frov_dummy_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_list_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Invoice

@Deprecated("")
@Composable
fun InvoiceListComponent.Content() {
    ScreenMviComponentContent(this) {
        // The state is read once per recomposition and passed down whole, so every child
        // composable renders from the same snapshot.
        val state = uiState.value

        // Callbacks are remembered with the component as key, so the same lambda instances are
        // reused across recompositions and rebuilt only when a different component instance is
        // rendered; the Boolean? carries the chosen type, null when only the invoice itself was
        // tapped.
        val onInvoiceSelect = remember(this@Content) {
            { invoiceId: Long, isFrov: Boolean? ->
                this@Content.postIntent(InvoiceListComponent.Intent.InvoiceSelected(invoiceId, isFrov))
            }
        }
        // Confirming asks the component to create the act, and dismissal is also routed as an
        // intent rather than handled locally.
        val onConfirm = remember(this@Content) { { this@Content.postIntent(InvoiceListComponent.Intent.CreateAct) } }
        val onDismiss = remember(this@Content) { { this@Content.postIntent(InvoiceListComponent.Intent.DismissInvoiceList) } }

        InvoiceListBottomSheet(
            state = state,
            onInvoiceSelect = onInvoiceSelect,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InvoiceListBottomSheet(
    state: InvoiceListComponent.State,
    onInvoiceSelect: (Long, Boolean?) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The dismissal callback is passed only to the sheet; the content below gets no way to close
    // it.
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss
    ) {
        InvoiceListBottomSheetContent(
            state = state,
            onInvoiceSelect = onInvoiceSelect,
            onConfirm = onConfirm
        )
    }
}

@Composable
private fun InvoiceListBottomSheetContent(
    state: InvoiceListComponent.State,
    onInvoiceSelect: (Long, Boolean?) -> Unit,
    onConfirm: () -> Unit
) {
    // statusBarsPadding keeps the content clear of the status bar when the sheet is fully
    // expanded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no invoices, a centred placeholder replaces the title, description and list, and
        // isOnlyFrov picks the frov-specific message; the confirm button below is still drawn.
        if (state.invoices.isEmpty()) {
            Text(
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                text = if (state.isOnlyFrov)
                    stringResource(Res.string.features_processes_acts_disagreement__invoice_list_frov_dummy_message) else
                    stringResource(Res.string.features_processes_acts_disagreement__invoice_list_dummy_message),
                style = HaloTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                color = HaloTheme.colors.outlineVariant
            )
        } else {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__invoice_list_title),
                style = HaloTheme.typography.titleExtraLarge,
                color = HaloTheme.colors.onSurface
            )
            Text(
                modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                text = stringResource(Res.string.features_processes_acts_disagreement__invoice_list_description),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.outlineVariant
            )
            Column(
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Invoices are drawn in list order with a divider after each one, including the
                // last; isSelected is true only for the row whose id equals selectedInvoiceId, so
                // an id matching no invoice leaves every radio unchecked.
                state.invoices.forEach { invoice ->
                    InvoiceItem(
                        invoice = invoice,
                        onInvoiceSelect = onInvoiceSelect,
                        isSelected = invoice.id == state.selectedInvoiceId,
                        isFrovSelected = state.isFrovSelected,
                        isOnlyFrov = state.isOnlyFrov
                    )
                    HorizontalDivider()
                }
            }
        }

        // The button sits outside the if, so it appears in both the empty and filled layouts, and
        // whether it can be pressed depends only on state.confirmEnabled.
        HaloPrimaryLargeButton(
            modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m8),
            onClick = onConfirm,
            enabled = state.confirmEnabled
        ) {
            Text(
                text = stringResource(UiRes.string.ds_confirm),
                style = HaloTheme.typography.labelLarge
            )
        }
    }
}

@Composable
private fun InvoiceItem(
    invoice: Invoice,
    isOnlyFrov: Boolean,
    isSelected: Boolean,
    isFrovSelected: Boolean?,
    onInvoiceSelect: (Long, Boolean?) -> Unit
) {
    // A plain row tap reports the invoice with a null type, so it never picks frov or non-frov;
    // the remember keys rebuild the lambda when the callback or the invoice changes.
    val onClick = remember(onInvoiceSelect, invoice) { { onInvoiceSelect(invoice.id, null) } }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio has a null click handler, so it only shows selection and taps fall through to
        // the row's clickable.
        HaloRadioButton(isSelected, null)

        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(
                    Res.string.features_processes_acts_disagreement__ttn_number_short_format,
                    invoice.number
                ),
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onSurface
            )
            Text(
                text = invoice.supplierName,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant
            )
        }

        // The column before this takes weight 1f, so the release date is pushed towards the row's
        // end and keeps its own width.
        Text(
            modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            text = invoice.releaseDate,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant
        )

        // The type chooser appears only when the list is not restricted to frov, the invoice's
        // positionType is MIXED, and this row is selected; for example, isOnlyFrov = false with a
        // MIXED invoice shows it when selected and hides it as soon as another row is chosen.
        if (!isOnlyFrov && invoice.positionType == ActPositionType.MIXED && isSelected) {
            // Because this Row is inside the outer Row, the chooser is laid out to the right of
            // the date, not beneath it.
            Row(
                modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both choice lambdas send this invoice's id together with true or false, so
                // picking a type also keeps this invoice as the selected one.
                val onSelectFrov = remember(onInvoiceSelect, invoice) {
                    {
                        onInvoiceSelect(invoice.id, true)
                    }
                }
                val onSelectNonFrov = remember(onInvoiceSelect, invoice) {
                    {
                        onInvoiceSelect(invoice.id, false)
                    }
                }

                // isFrovSelected == true folds null into false, so while no type is chosen (null)
                // the non-frov label is highlighted in primary and the frov label stays muted;
                // only true switches the highlight to frov.
                Text(
                    modifier = Modifier
                        .padding(end = HaloTheme.spacings.m6)
                        .clickable(onClick = onSelectFrov),
                    text = stringResource(Res.string.features_acts_disagreement_details_edit__type_frov),
                    style = HaloTheme.typography.bodyMedium,
                    color = when (isFrovSelected == true) {
                        false -> HaloTheme.colors.onSurfaceVariant
                        true -> HaloTheme.colors.primary
                    }
                )
                Text(
                    modifier = Modifier
                        .clickable(onClick = onSelectNonFrov),
                    text = stringResource(Res.string.features_acts_disagreement_details_edit__type_non_frov),
                    style = HaloTheme.typography.bodyMedium,
                    color = when (isFrovSelected == true) {
                        false -> HaloTheme.colors.primary
                        true -> HaloTheme.colors.onSurfaceVariant
                    }
                )
            }
        }
    }
}
