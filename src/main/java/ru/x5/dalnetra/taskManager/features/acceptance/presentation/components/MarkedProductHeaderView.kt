/*
 * Shows a read-only header with three quantities of one product: ordered, accepted and the
 * ttn-labelled count. A row holds two equal-width columns; the left stacks the ordered and
 * accepted fields, and the right holds the ttn field. Each field formats its count with
 * stringByUnit for the product's unit and shows the unit as a muted suffix. None of the fields can
 * be edited, so the figures change only when new data is passed in.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ordered
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ttn
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Keeps no state of its own; every value comes from data, so the header updates only through
 * recomposition with a new MarkedProductHeaderViewData.
 */
@Composable
internal fun MarkedProductHeaderView(data: MarkedProductHeaderViewData) {

    // Top alignment keeps both columns level at the top even though the left column holds two
    // fields and the right holds one.
    Row(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns use weight(1f), so they share the width equally; the right column's start
        // padding is applied inside its share, which makes it slightly narrower.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The value and the suffix both derive from data.productUnit, so the formatted number
            // and the unit label always refer to the same unit.
            HaloTextField(
                value = stringByUnit(data.orderedCount, data.productUnit),
                onValueChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_acceptance__ordered)) },
                suffix = {
                    Text(
                        data.productUnit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            )
            // Uses the same formatting as the ordered field, so the two stacked values are
            // directly comparable.
            HaloTextField(
                value = stringByUnit(data.acceptedCount, data.productUnit),
                onValueChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_acceptance__accepted)) },
                suffix = {
                    Text(
                        data.productUnit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            )
        }

        Column(
            modifier = Modifier.weight(1f).padding(start = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Sits alone in the right column, next to the ordered field, and leaves empty space
            // beside the accepted field.
            HaloTextField(
                value = stringByUnit(data.tnCount, data.productUnit),
                onValueChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_acceptance__ttn)) },
                suffix = {
                    Text(
                        data.productUnit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            )
        }
    }
}
