package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_car_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_confirmed_cargo_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_creation_time
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_document_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_driver_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_due_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_fact_cargo_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_recipient_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_shipment_type
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_ttn
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.displayName
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Shipment header: the recipient title row with its expand toggle, the expandable
// field rows and the always visible summary with labels.
@Composable
private fun ShipmentHeader(
    shipment: Shipment,
    onShowHint: (String, Boolean) -> Unit,
) {
    // This is the placeholder for every missing value in the header.
    val dash = "—"
    // Keyed by shipment id, so the block starts expanded again whenever a different shipment is
    // shown, while recompositions for the same shipment keep the user's choice.
    var expanded by remember(shipment.id) { mutableStateOf(true) }

    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
    ) {
        // ── Заголовок: получатель + кнопка разворота ────────────────────────
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // A blank recipient name counts as missing and shows the dash. Long names are cut to
            // two lines so the toggle button keeps its place.
            Text(
                modifier = Modifier.weight(1f),
                text = shipment.recipientName?.takeIf { it.isNotBlank() } ?: dash,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            HaloCardIconButton(onClick = { expanded = !expanded }) {
                Icon(
                    imageVector = if (expanded) HaloIcons.X24.Chevron1Up else HaloIcons.X24.Chevron1Down,
                    contentDescription = null,
                )
            }
        }

        // ── Развёрнутый блок ────────────────────────────────────────────────
        if (expanded) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            FieldRow {
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_document_number),
                    value = shipment.docNumber ?: dash,
                )
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_recipient_number),
                    value = shipment.recipientId ?: dash,
                )
            }

            // This row appears only when at least one of the two values exists. If one is null its
            // field is left out entirely rather than shown as a dash, so the row may hold a single
            // field.
            if (shipment.ttnNumber != null || shipment.rcSubType != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    shipment.ttnNumber?.let { ttn ->
                        Field(
                            title = stringResource(Res.string.shipment_position_overview_header_ttn),
                            value = ttn,
                        )
                    }
                    shipment.rcSubType?.let { rcSubType ->
                        Field(
                            title = stringResource(Res.string.shipment_position_overview_header_shipment_type),
                            value = rcSubType.displayName(),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                // The value is copied to a local so the null check below can smart-cast it for
                // format().
                val creation = shipment.creationDateTime
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_creation_time),
                    value = if (creation != null) creation.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm) else dash,
                )
                val due = shipment.dueDate
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_due_date),
                    value = if (due != null) due.format(LocalDateTimeFormat.dd_MM_yyyy) else dash,
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_car_number),
                    value = shipment.vehicleNumber?.takeIf { it.isNotBlank() } ?: dash,
                )
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_driver_name),
                    value = shipment.firstDriver?.takeIf { it.isNotBlank() } ?: dash,
                )
            }

            // This row appears when either quantity exists. Both fields are then always drawn, and
            // the missing quantity shows the dash, so the two columns keep their positions.
            if (shipment.confirmedCargoQuantity != null || shipment.factCargoQuantity != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    Field(
                        title = stringResource(Res.string.shipment_position_overview_header_confirmed_cargo_quantity),
                        value = shipment.confirmedCargoQuantity?.toString() ?: dash,
                    )
                    Field(
                        title = stringResource(Res.string.shipment_position_overview_header_fact_cargo_quantity),
                        value = shipment.factCargoQuantity?.toString() ?: dash,
                    )
                }
            }
            // The trailing gap separates the expanded block from the summary. When collapsed, the
            // summary sits right under the title row with no gap.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        }

        // ── Сводка (всегда видна) ───────────────────────────────────────────
        FieldRow {
            // The summary row and labels sit outside the expanded check, so they stay visible when
            // the header is collapsed.
            Field(
                title = stringResource(Res.string.shipment_position_overview_header_count),
                value = shipment.positionsCount?.toString() ?: dash,
            )
            CountedField(shipment)
        }

        HeaderLabels(shipment = shipment, onShowHint = onShowHint)
    }
}
