/*
 * Renders one invoice as a selectable row in a radio-style list, showing its formatted number,
 * supplier name and release date. The whole row is clickable and passes the invoice id to the
 * caller's callback. The row keeps no selection state: it is selected only when the caller's
 * current id equals this invoice's id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice

/**
 * The selection is recomputed on each recomposition from currentInvoiceId, so the caller must
 * update that id after onCheckedClick for the new choice to appear.
 */
@Composable
internal fun ShipmentChoiceCard(
    invoice: UnaMigrationInvoice,
    currentInvoiceId: Long,
    onCheckedClick: (id: Long) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onCheckedClick(invoice.id) }
            )
            .padding(
                vertical = HaloTheme.spacings.m8
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button gets no click handler of its own; taps are handled by the row's
        // clickable.
        HaloRadioButton(selected = currentInvoiceId == invoice.id, onClick = null)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(Res.string.features_processes_acts_disagreement__ttn_number_short_format, invoice.number),
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.onSurface
                )
                Text(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                    text = invoice.supplierName,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }

            Text(
                text = invoice.releaseDate,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant
            )
        }
    }
}
