/*
 * Renders the header block of the external incoming positions screen from the component state. The
 * state-level Header dispatches on State. For Data, it flattens the state into plain parameters:
 * blank shop, order and ETRN strings become null, and each counter becomes a Pair of two values.
 * Loading and Error go to their own composables. The parameter-level Header then lays these out as
 * a column with a title, an order line and two-column rows of labelled values. The ETRN-only row
 * appears only when ETRN is enabled, and the column ends with HeaderLabels, which receives the
 * full state and the certificate and EVSD callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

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
import brilerel.features.incomings.presentation.generated.resources.*
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.formattedString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Shared placeholder, passed as dash to the layout Header, for every absent text value.
 */
private const val QUANTITY_DASH = "-"

/**
 * Blank strings are mapped to null with takeUnless, so the layout shows the dash for them too. For
 * example, an orderNumber of "  " becomes null and renders as the order line with "-". ttnNumber
 * and documentDate are passed unchanged, so only a null value gives the dash for them. The packing
 * unit cell is clickable only when the state flag is set and etrnNumber is non-empty.
 */
@Composable
private fun Header(
    state: ExternalIncomingsPositionsComponent.State,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
) = when (state) {
    is ExternalIncomingsPositionsComponent.State.Data -> Header(
        title = state.shopName?.takeUnless { it.isBlank() }?.capitalized(),
        dash = QUANTITY_DASH,
        orderNumber = state.orderNumber.takeUnless { it.isBlank() },
        isEtrnEnabled = state.isEtrnEnabled,
        etrnNumber = state.etrnNumber.takeUnless { it.isBlank() },
        positionsCounted = state.positionsCounted to state.positionsCount,
        supplierCounted = state.amountSum to state.countedAmountSum,
        incomingsType = state.incomingGroupType.toTitle(),
        ttnNumber = state.ttnNumber,
        deliveryDate = state.plannedDeliveryDate,
        ttnDate = state.documentDate,
        isPackingUnitClickable = state.isPackingUnitCountButtonEnabled && state.etrnNumber.isNotEmpty(),
        onPackingUnitClick = onPackingUnitClick,
        packingUnitCounted = state.packingUnitInfo.done to state.packingUnitInfo.count,
        violationAdditionAvailable = state.violationAdditionAvailable,
        onViolationClick = onViolationClick,
        violation = state.violation,
        onVeterinaryCertificateClick = onVeterinaryCertificateClick,
        onEvsdClick = onEvsdClick,
        state = state,
    )
    // Loading is matched by equality as a single case; Data and Error are matched by type.
    ExternalIncomingsPositionsComponent.State.Loading -> Loading()
    is ExternalIncomingsPositionsComponent.State.Error -> Error(state)
}

// Missing text values are shown as [dash].
@Composable
private fun Header(
    title: String?,
    dash: String,
    orderNumber: String?,
    isEtrnEnabled: Boolean,
    etrnNumber: String?,
    positionsCounted: Pair<Int, Int>,
    supplierCounted: Pair<QuantitySum, QuantitySum>,
    incomingsType: String,
    ttnNumber: String?,
    deliveryDate: LocalDate,
    ttnDate: LocalDate?,
    isPackingUnitClickable: Boolean,
    onPackingUnitClick: () -> Unit,
    packingUnitCounted: Pair<Int, Int>,
    violationAdditionAvailable: Boolean,
    onViolationClick: () -> Unit,
    violation: Boolean,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
    state: ExternalIncomingsPositionsComponent.State,
) {
    // The outer column stacks every header part with m4 gaps and has padding only at start, end
    // and bottom (m8), none at the top.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is the shop name after blank filtering, shown in the large title style, or the
        // dash when absent.
        Text(
            text = title ?: dash,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        // The order number is inserted into a format string resource, so the label text always
        // comes from resources and only the number falls back to the dash.
        Text(
            text = stringResource(Res.string.incomings_pallets_header_order, orderNumber ?: dash),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // When ETRN is disabled, this row holds only the counted cell, which then takes the
            // full width because it is the row's only weighted child.
            if (isEtrnEnabled) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1F),
                    description = stringResource(Res.string.incomings_pallets_header_etrn_number),
                    value = etrnNumber ?: dash,
                )
            }
            // Counted shows positionsCounted.first then .second, which Data fills as
            // positionsCounted then positionsCount, e.g. 3 and 10 for three of ten positions.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_counted),
                value =
                    stringResource(
                        Res.string.incomings_pallets_header_etrn_number_counted_part_format,
                        positionsCounted.first,
                        positionsCounted.second,
                    ),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // Both sums come from supplierCounted: first is amountSum and second is
            // countedAmountSum, each rendered through formattedString with no dash fallback.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_amount_sum),
                value = supplierCounted.first.formattedString,
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_counted_amount_sum),
                value = supplierCounted.second.formattedString,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // incomingsType is already a string produced by toTitle on the group type, so it has
            // no dash fallback.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_type),
                value = incomingsType,
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_ttn),
                value = ttnNumber ?: dash,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The delivery date is non-null and always formatted as day-month-year; the document
            // date may be null, in which case it shows the dash.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_delivery_date),
                value = deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy),
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                description = stringResource(Res.string.incomings_pallets_header_ttn_date),
                value = ttnDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
            )
        }
        // The packing unit and violation cells exist only for ETRN-enabled incomings; otherwise
        // this whole row is skipped.
        if (isEtrnEnabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // The click is wired through clickable(enabled = isPackingUnitClickable), so taps
                // do nothing when it is disabled. The description switches to the primary color
                // only while the cell is clickable, giving a visual cue. The value shows the
                // packing unit done count, then the total.
                ValueDescriptionText(
                    modifier =
                        Modifier
                            .weight(1F)
                            .clickable(enabled = isPackingUnitClickable) { onPackingUnitClick.invoke() },
                    description = stringResource(Res.string.incomings_pallets_header_etrn_packing_unit_count),
                    value =
                        stringResource(
                            Res.string.incomings_pallets_header_etrn_packing_unit_count_format,
                            packingUnitCounted.first,
                            packingUnitCounted.second,
                        ),
                    colors =
                        ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            descriptionColor =
                                if (isPackingUnitClickable) {
                                    HaloTheme.colors.primary
                                } else {
                                    ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.descriptionColor
                                },
                        ),
                )
                // The violation cell is tappable only when violationAdditionAvailable is true. Its
                // value is a yes or no resource chosen by violation, independent of whether
                // tapping is allowed.
                ValueDescriptionText(
                    modifier =
                        Modifier
                            .weight(1F)
                            .clickable(enabled = violationAdditionAvailable) { onViolationClick.invoke() },
                    description = stringResource(Res.string.incomings_pallets_header_violation),
                    value =
                        stringResource(
                            if (violation) {
                                Res.string.incomings_pallets_violations_yes
                            } else {
                                Res.string.incomings_pallets_violations_no
                            },
                        ),
                    colors =
                        ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            descriptionColor =
                                when {
                                    // Branch order matters: an existing violation takes the error
                                    // color even when more can be added. Only without a violation
                                    // does availability give primary. For example, violation=false
                                    // with available=true yields primary, and both false yields
                                    // the default description color.
                                    violation -> HaloTheme.colors.error
                                    violationAdditionAvailable -> HaloTheme.colors.primary
                                    else -> ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.descriptionColor
                                },
                        ),
                )
            }
        }
        // HeaderLabels receives the whole state rather than the flattened fields, along with the
        // veterinary certificate and EVSD callbacks, which nothing else in this layout uses.
        HeaderLabels(
            state = state,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdClick = onEvsdClick,
        )
    }
}
