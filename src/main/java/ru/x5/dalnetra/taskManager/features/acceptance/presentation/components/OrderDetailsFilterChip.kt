/*
 * Draws one clickable filter chip for an order details list. The chip's label is a localized title
 * picked by the filter's type, followed by the filter's own text, and tapping the chip calls the
 * supplied callback.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__all
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__discrepancy
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__not_counted

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun OrderDetailsFilterChip(filter: OrderDetailsUiFilter, onClick: () -> Unit) {
    // The when covers every FilterType, so a new type will not compile until it gets a title here.
    val title = when (filter.type) {
        OrderDetailsUiFilter.FilterType.ALL -> Res.string.features_acceptance__all
        OrderDetailsUiFilter.FilterType.NOT_COUNTED -> Res.string.features_acceptance__not_counted
        OrderDetailsUiFilter.FilterType.DISCREPANCY -> Res.string.features_acceptance__discrepancy
    }

    // Modifier order matters: the end padding sits outside the background and the tap area and
    // leaves a gap between chips, while the inner m8 padding lies inside both.
    Text(
        text = stringResource(title) + " " + filter.text,
        modifier = Modifier
            .padding(end = HaloTheme.spacings.m8)
            .background(HaloTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m8
            ),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyMedium
    )
}
