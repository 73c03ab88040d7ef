/*
 * Renders a header for an acceptance item: its name on top, then a row holding the plu text and,
 * when a veterinary status type is present, a status icon with optional certificate text tinted by
 * that type. Everything shown comes from one AcceptanceHeaderViewData, and the view keeps no state
 * of its own.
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
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cert_vsd
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.VeterinaryStatusIcon
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.getStatusColor

/**
 * Reads only from data and remembers nothing, so each recomposition simply redraws from the values
 * passed in.
 */
@Composable
internal fun AcceptanceHeaderView(data: AcceptanceHeaderViewData) {
    // The background is applied before the padding, so the surface colour fills the padded area as
    // well.
    Column(
        modifier =
            Modifier
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = data.name, style = HaloTheme.typography.titleMedium, color = HaloTheme.colors.onSurface)
        Row(
            modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this text all leftover row width, which pushes the icon and
            // certificate text to the trailing end. The plu value is upper-cased before it is
            // formatted into the string resource.
            Text(
                text = stringResource(Res.string.features_acceptance__plu, data.plu.uppercase()),
                modifier = Modifier.weight(1f),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )

            // When vetStatusType is null, nothing follows the plu text, even if vetStatus is set.
            data.vetStatusType?.let { statusType ->
                VeterinaryStatusIcon(vetStatus = statusType)
                // The certificate text needs both fields. With a type but no status, only the icon
                // appears.
                data.vetStatus?.let { status ->
                    Text(
                        modifier = Modifier.padding(start = HaloTheme.spacings.m4),
                        text = stringResource(Res.string.features_acceptance__cert_vsd, status),
                        style = HaloTheme.typography.bodyMedium,
                        color = statusType.getStatusColor(),
                    )
                }
            }
        }
    }
}
