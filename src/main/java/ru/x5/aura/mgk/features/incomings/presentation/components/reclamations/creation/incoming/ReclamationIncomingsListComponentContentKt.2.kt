/*
 * Renders parts of a receipt card used when creating a reclamation: a release-date row, a wrapping
 * row of labels, and a builder that decides which labels a receipt gets. generateVisibleLabels
 * turns a Receipt into an ordered LabelItem list. LabelsContainer draws a list it is given,
 * passing each label's data and the matching click callback to that label's widget.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_apply_date_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.LabelItem
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
private fun DateApplyAndLinkReclamationRow(
    receipt: Receipt,
) {
    // Shows the release date as day, month and year; when releaseDate is null, the dash string
    // from resources is shown instead.
    ValueDescriptionText(
        description = stringResource(Res.string.incomings_list_item_apply_date_title),
        value = receipt.releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
            ?: stringResource(Res.string.txt_empty_dash),
    )
}

@Composable
private fun LabelsContainer(
    modifier: Modifier = Modifier,
    labels: List<LabelItem>,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // Labels wrap onto new lines when they don't fit, with equal m4 spacing both ways; the top
    // padding is added to whatever modifier the caller passes.
    FlowRow(
        modifier = modifier.padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Labels are drawn in list order, so the order produced by generateVisibleLabels is the
        // order on screen.
        labels.forEach { label ->
            when (label) {
                is LabelItem.Alcohol -> AlcoholLabel(label.alcoholTypeCode)
                is LabelItem.ContactlessAcceptance -> {
                    ContactlessAcceptanceLabel(
                        contactlessAcceptanceShort = label.contactlessAcceptanceShort,
                        onClick = onClickContactlessAcceptance,
                    )
                }

                is LabelItem.Egais -> EgaisLabel(label.isBlocked)
                is LabelItem.TransportViolation -> TransportViolationLabel(
                    violation = label.violation,
                    onClickTransportViolation = onClickTransportViolation,
                )

                is LabelItem.VeterinaryCertificate -> {
                    VeterinaryCertificateLabel(
                        receipt = label.receipt,
                        text = label.text,
                        onClickVeterinaryCertificate = onVeterinaryCertificateClick,
                    )
                }

                is LabelItem.EvsdReturn -> {
                    EvsdReturnLabel(
                        onClickEvsdReturn = onEvsdReturnClick,
                    )
                }
            }
        }
    }
}

/**
 * Order is fixed: contactless acceptance, then one label per transport violation, then alcohol,
 * then EGAIS; this builder never adds VeterinaryCertificate or EvsdReturn labels. Example: no
 * contactless data, two violations, non-EMPTY alcohol, isNeedEgaisStatus false gives three labels.
 */
private fun generateVisibleLabels(receipt: Receipt): List<LabelItem> = buildList {
    receipt.contactlessAcceptanceShort?.let { add(LabelItem.ContactlessAcceptance(it)) }
    addAll(receipt.transportViolations.map { transportViolation -> LabelItem.TransportViolation(transportViolation) })
    // An EMPTY alcohol code means no alcohol label is added.
    if (receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
        add(LabelItem.Alcohol(receipt.alcohol))
    }
    if (receipt.isNeedEgaisStatus) {
        // The EGAIS label shows only when a status is needed, and carries whether the receipt is
        // blocked or its TTN is empty.
        add(LabelItem.Egais(receipt.isBlockedByEgaisOrTtnIsEmpty))
    }
}
