package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.*
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.formatOnlyDate
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.isUnlimited
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Renders one pallet position as stacked label/value rows. PLU, amount and counted are always
 * present, and the other rows depend on nullable fields or the caller's flags. Each cell takes
 * weight 1, so one or two cells split the row width evenly.
 */
@Composable
private fun ColumnScope.PositionItem(
    item: CheckableIncomingsPalletPosition,
    shouldShowOrderNumber: Boolean,
    shouldShowEvsdReturnReason: Boolean,
    onPluClick: (CheckableIncomingsPalletPosition) -> Unit,
    onSearchEvsdClick: (CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    targetQuantity: Double,
    correctedQuantity: Double?,
    showCheckBox: Boolean,
    dash: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onPluClick(item) },
                title = stringResource(Res.string.receipt_position_plu_hint),
                value = item.position.plu,
            )
            // The title switches to the ordered amount when packingListQuantity is null. The value
            // always shows targetQuantity, so the caller decides which of the two numbers it
            // passes in.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = if (item.position.packingListQuantity == null) {
                    stringResource(Res.string.receipt_position_ordered_amount)
                } else {
                    stringResource(Res.string.receipt_position_item_amount)
                },
                value = item.position.uomCode.getFormattedString(targetQuantity),
                maxLines = 2,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // Counted shows the dash until a corrected quantity exists. It turns color9Highest
            // only when that quantity is non-null and not exactly equal to targetQuantity, for
            // example 4.0 counted against 5.0. A null count keeps the primary color.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.receipt_position_counted),
                value = correctedQuantity?.let { item.position.uomCode.getFormattedString(it) } ?: dash,
                valuesColors = ValueDescriptionTextValuesDefaults.ValueDescriptionTextColorsDefault.copy(
                    valueTextColor = if (correctedQuantity != targetQuantity && correctedQuantity != null) {
                        HaloTheme.colors.ext.color9Highest
                    } else {
                        HaloTheme.colors.primary
                    },
                ),
            )
            // This cell appears only when veterinaryCertificateQuantity is non-null. Without it,
            // the weighted Counted cell is the row's only child and fills the full width.
            item.position.veterinaryCertificateQuantity?.let { quantity ->
                if (item.position.needShowSearchEvsd) {
                    // The search cell opens the eVSD search only while the checkbox is hidden.
                    // While the checkbox is shown, the cell still displays but ignores taps.
                    val modifierEvsdAmount = if (!showCheckBox) {
                        Modifier
                            .weight(1f)
                            .clickable { onSearchEvsdClick(item) }
                    } else {
                        Modifier.weight(1f)
                    }
                    ValueDescriptionText(
                        modifier = modifierEvsdAmount,
                        title = stringResource(Res.string.receipt_position_count_by_vsd),
                        value = stringResource(Res.string.receipt_position_search_by_evsd),
                        valuesColors = ValueDescriptionTextValuesDefaults.ValueDescriptionTextColorsDefault.copy(
                            valueTextColor = HaloTheme.colors.primary,
                        ),
                    )
                } else {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_count_by_vsd),
                        value = item.position.uomCode.getFormattedString(quantity),
                    )
                }
            }
        }
        // The row is skipped entirely when both fields are null. An empty row would still get m2
        // spacing from the column's spacedBy arrangement.
        if (item.position.expirationDateTime != null || item.position.veterinaryReturn != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                item.position.expirationDateTime?.let {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_item_shelf_life),
                        value = if (it.isUnlimited) {
                            stringResource(Res.string.receipt_position_item_unlimited_shelf_life)
                        } else {
                            it.formatOnlyDate()
                        },
                    )
                }
                item.position.veterinaryReturn?.let {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_item_evsd_return_calculated),
                        value = item.position.uomCode.getFormattedString(it.quantity),
                    )
                }
            }
        }
        // Visibility depends on the flag, not on veterinaryReturn. When the return or its reason
        // is null, the row shows the dash instead.
        if (shouldShowEvsdReturnReason) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(
                        Res.string.receipt_position_item_evsd_return_reason,
                    ),
                    value = item.position.veterinaryReturn?.reason?.name ?: dash,
                )
            }
        }

        if (shouldShowOrderNumber) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(
                        Res.string.receipt_position_order,
                    ),
                    value = item.position.order.ifEmpty { dash },
                )
            }
        }

        // Tapping the label calls onShowMarkableLabelHint.
        if (item.position.isStatusMarkable) {
            Label(
                stringResource(Res.string.receipt_position_markable_label),
                HaloTheme.colors.ext.color1High,
                onShowMarkableLabelHint,
            )
        }
    }
}
