package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_counted_quantity
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_scanned_title
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_without_datamatrix_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import brilerel.features.incomings.presentation.generated.resources.txt_range
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows the quantities for bottles without a DataMatrix code. The corrected and scanned values
 * fall back to a dash when null, but the combined counted/target field treats null as zero.
 */
@Composable
private fun WithoutCisSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State
) {
    // Each of the three fields has weight 1f, so they split the row width equally.
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        val empty = stringResource(Res.string.txt_empty_dash)

        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            description = stringResource(
                Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_title
            ),
            value = state.withoutCisInfo?.withoutCisCorrectedQuantity
                ?.let { state.position.uomCode.formatValue(it) } ?: empty
        )

        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            description = stringResource(
                Res.string.external_incoming_position_add_non_excise_quantity_scanned_title
            ),
            value = state.withoutCisInfo?.scannedQuantity
                ?.let { state.position.uomCode.formatValue(it) } ?: empty
        )

        // Missing quantities count as zero
        val countedQuantity = (state.withoutCisInfo?.withoutCisCorrectedQuantity ?: 0.toDouble()) +
            (state.withoutCisInfo?.scannedQuantity ?: 0.toDouble())
        // Adds the without-CIS target to the overall target. For example, corrected 3 and scanned
        // 2 give a counted value of 5, and targets 4 and 6 give 10, so the range field shows 5 and
        // 10.
        val targetQuantity = (state.withoutCisInfo?.withoutCisTargetQuantity ?: 0.toDouble()) +
            (state.withoutCisInfo?.targetQuantity ?: 0.toDouble())

        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            description = stringResource(
                Res.string.external_incoming_position_add_non_excise_quantity_counted_quantity
            ),
            value = stringResource(
                Res.string.txt_range,
                state.position.uomCode.formatValue(countedQuantity),
                state.position.uomCode.formatValue(targetQuantity)
            )
        )
    }
}

@Composable
private fun WithoutCisInputSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onWithoutCisQuantityChange: (quantity: Double) -> Unit
) {
    // remember(state) rebuilds the selector only when state changes. The selector ignores its
    // argument and always reads the captured state.
    EditableSection(
        state = state,
        hint = Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint,
        onValueChange = onWithoutCisQuantityChange,
        selectedValue = remember(state) {
            { _: MarkableAlcoholPositionBottomSheetComponent.State -> state.selectedWithoutCisCorrectedQuantity }
        }
    )
}
