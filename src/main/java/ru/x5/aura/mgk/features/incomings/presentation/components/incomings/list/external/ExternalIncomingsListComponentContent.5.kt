package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_apply_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_link_reclamation_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_link_reclamation_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Row with the receipt's apply date and, when there are reclamations that have not been deleted, a
 * link to them.
 */
@Composable
private fun DateApplyAndLinkReclamationRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
    onClickLinkedReclamations: (receipt: Receipt) -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // A missing release date shows the empty-dash string instead of a blank value.
    val dateText = receipt.releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
        ?: stringResource(Res.string.txt_empty_dash)
    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        title = stringResource(Res.string.incomings_list_item_apply_date_title),
        text = dateText,
    )
    // Without reclamations that have not been deleted, the second cell is omitted, so the date
    // cell, the only weighted child left, takes the whole row width; with it, the two cells split
    // the width equally.
    if (receipt.hasNotDeletedReclamations) {
        // The whole cell is clickable and passes the full receipt, not just its reclamations, to
        // the callback.
        ValueDescriptionText(
            modifier = Modifier
                .weight(1f)
                .clickable { onClickLinkedReclamations(receipt) },
            title = stringResource(Res.string.incomings_list_item_link_reclamation_title),
            text = stringResource(Res.string.incomings_list_item_link_reclamation_body),
            colors = ValueDescriptionTextValuesDefaults.ValueDescriptionTextColorsDefault.copy(statusColor = HaloTheme.colors.primary),
        )
    }
}

/**
 * Renders each label kind with its own composable and forwards only the callbacks that kind uses.
 */
@Composable
private fun LabelsContainer(
    modifier: Modifier = Modifier,
    labels: List<LabelItem>,
    onClickContactlessAcceptance: (contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (violation: Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (receipt: Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) = FlowRow(
    modifier = modifier
        .padding(top = HaloTheme.spacings.m6),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
) {
    // Labels are drawn in list order and wrap to new lines when the row is full. An empty list
    // draws no labels, but the top padding is still applied.
    labels.forEach { label ->
        when (label) {
            is LabelItem.ContactlessAcceptance -> ContactlessAcceptanceLabel(
                contactlessAcceptanceShort = label.contactlessAcceptanceShort,
                onClickContactlessAcceptance = onClickContactlessAcceptance,
            )

            is LabelItem.TransportViolation -> TransportViolationLabel(
                violation = label.violation,
                onClickTransportViolation = onClickTransportViolation,
            )

            is LabelItem.Alcohol -> AlcoholLabel(
                alcoholTypeCode = label.alcoholTypeCode,
            )

            is LabelItem.Egais -> EgaisLabel(label.isBlocked)

            is LabelItem.VeterinaryCertificate -> VeterinaryCertificateLabel(
                receipt = label.receipt,
                text = label.text,
                onClickVeterinaryCertificate = onVeterinaryCertificateClick,
            )

            is LabelItem.EvsdReturn -> EvsdReturnLabel(
                onClickEvsdReturn = onEvsdReturnClick,
            )
        }
    }
}
