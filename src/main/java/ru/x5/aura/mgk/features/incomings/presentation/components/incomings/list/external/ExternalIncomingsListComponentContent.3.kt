package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_vsd_label
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Card for a single incoming receipt with its rows and labels.
@Composable
fun IncomingItem(
    isArchive: Boolean,
    receipt: Receipt,
    onClickItem: (receipt: Receipt) -> Unit,
    onClickLinkedReclamations: (receipt: Receipt) -> Unit,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    val receiptState = remember { mutableStateOf(receipt) }
    Card(
        onClick = { onClickItem(receiptState.value) },
        modifier = Modifier
            .fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors().copy(
            containerColor = HaloTheme.colors.surfaceContainerLow
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            Text(
                text = receiptState.value.supplier ?: stringResource(
                    Res.string.txt_empty_dash
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

            TtnTnRow(Modifier.fillMaxWidth(), receiptState.value)

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            DateDeliveryPositionsRow(Modifier.fillMaxWidth(), receiptState.value)

            // The apply date and linked reclamations row appears only in the archive list.
            if (isArchive) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                DateApplyAndLinkReclamationRow(
                    modifier = Modifier.fillMaxWidth(),
                    receipt = receiptState.value,
                    onClickLinkedReclamations = onClickLinkedReclamations
                )
            }

            val visibleLabels = generateVisibleLabels(receiptState.value)

            // With no labels, the container is skipped entirely, so the card ends after the last
            // row.
            if (visibleLabels.isNotEmpty()) {
                LabelsContainer(
                    modifier = Modifier.fillMaxWidth(),
                    labels = visibleLabels,
                    onClickContactlessAcceptance = onClickContactlessAcceptance,
                    onClickTransportViolation = onClickTransportViolation,
                    onVeterinaryCertificateClick = onVeterinaryCertificateClick,
                    onEvsdReturnClick = onEvsdReturnClick
                )
            }
        }
    }
}

@Composable
private fun generateVisibleLabels(receipt: Receipt): List<LabelItem> = buildList {
    receipt.contactlessAcceptanceShort?.let { contactlessAcceptance ->
        add(LabelItem.ContactlessAcceptance(contactlessAcceptance))
    }

    // Every transport violation gets its own label, so duplicates in the list produce duplicate
    // labels.
    receipt.transportViolations.forEach { transportViolation ->
        add(LabelItem.TransportViolation(transportViolation))
    }

    // EMPTY stands for no alcohol category, so no alcohol label is shown.
    if (receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
        add(LabelItem.Alcohol(receipt.alcohol))
    }

    if (receipt.isNeedEgaisStatus) {
        // The EGAIS label is shown whenever a status is needed; blocked only changes how it is
        // presented.
        add(LabelItem.Egais(blocked = receipt.isBlockedByEgaisOrTtnIsEmpty))
    }

    if (receipt.veterinaryCertificates != null) {
        val txt = stringResource(
            Res.string.incomings_positions_header_vsd_label,
            receipt.veterinaryCertificates?.status ?: ""
        )
        add(
            LabelItem.VeterinaryCertificate(
                receipt = receipt,
                text = txt
            )
        )
    }
    if (receipt.hasVeterinaryReturns) {
        add(LabelItem.EvsdReturn)
    }
}
