package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_evsd_return_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_vsd_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_waybill_etn_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_waybill_upd_label
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Builds the header labels (alcohol, veterinary certificate, EGAIS, EVSD return,
 * ETN and UPD labels) and shows them in a flow row when there is at least one.
 */
@Composable
private fun HeaderLabels(
    state: ExternalIncomingsPositionsComponent.State,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit
) {
    val alcohol = state.receipt.alcohol
    val veterinaryCertificates = state.receipt.veterinaryCertificates
    val isNeedEgaisStatus = state.receipt.isNeedEgaisStatus
    val isBlockedByEgaisOrTtnIsEmpty = state.receipt.isBlockedByEgaisOrTtnIsEmpty
    val hasVeterinaryReturns = state.receipt.hasVeterinaryReturns
    val isEtn = state.receipt.isEtn
    val isUpd = state.receipt.isUpd

    // The order of these checks is the order the labels appear in. stringResource can be called
    // here because buildList runs its block inline within the composable. An empty list renders no
    // FlowRow at all.
    buildList {
        // EMPTY means no alcohol label. Any other code has its enum name formatted into the text.
        if (alcohol != Receipt.AlcoholTypeCode.EMPTY) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(
                        Res.string.incomings_positions_header_alcohol_label,
                        alcohol.name
                    ),
                    customColor = HaloTheme.colors.ext.color5,
                    onClick = {}
                )
            )
        }
        // A certificate with a null status still gets a label, with an empty string formatted into
        // its text.
        if (veterinaryCertificates != null) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(
                        Res.string.incomings_positions_header_vsd_label,
                        veterinaryCertificates.status ?: ""
                    ),
                    onClick = { onVeterinaryCertificateClick() }
                )
            )
        }
        if (isNeedEgaisStatus) {
            add(
                LabelItem.Egais(isBlocked = isBlockedByEgaisOrTtnIsEmpty)
            )
        }
        if (hasVeterinaryReturns) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(Res.string.incomings_positions_header_evsd_return_label),
                    onClick = { onEvsdClick() }
                )
            )
        }
        // The ETN, UPD and alcohol labels have no click action.
        if (isEtn) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(Res.string.incomings_positions_header_waybill_etn_label),
                    onClick = {}
                )
            )
        }
        // Only true adds the UPD label, so null and false both leave it out.
        if (isUpd == true) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(Res.string.incomings_positions_header_waybill_upd_label),
                    onClick = {}
                )
            )
        }
    }.takeIf { it.isNotEmpty() }?.let { labels ->
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // Egais items draw with their own composable from the blocked flag. General items
            // without customColor fall back to color9Highest, and only the alcohol label sets one.
            labels.forEach { label ->
                when (label) {
                    is LabelItem.Egais -> EgaisLabel(isBlocked = label.isBlocked)

                    is LabelItem.GeneralItem -> Label(
                        text = label.text,
                        backgroundColor = label.customColor
                            ?: HaloTheme.colors.ext.color9Highest,
                        label.onClick
                    )
                }
            }
        }
    }
}
