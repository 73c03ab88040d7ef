/*
 * Renders a product's name and its PLU line as a vertical block on the surface colour. The name
 * comes first as a title, then a row with the PLU formatted through a localized string resource in
 * a secondary colour.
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
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MarkedProductDescriptionView(
    data: MarkedProductDescriptionViewData
) {
    // Background is applied before padding, so the m8 inset is painted with the surface colour
    // rather than left transparent.
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.name,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )

        Row(
            modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The PLU is upper-cased before it is passed as the resource's format argument, and
            // weight(1f) lets this only child take all remaining row width.
            Text(
                text = stringResource(
                    Res.string.features_acceptance__plu,
                    data.plu.uppercase()
                ),
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}
