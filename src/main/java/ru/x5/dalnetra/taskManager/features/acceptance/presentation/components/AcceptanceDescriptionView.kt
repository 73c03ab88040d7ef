/*
 * Renders a product description card: a surface-colored, padded column with the item name as a
 * title, then a row with the PLU text and, when a veterinary status type is present, its icon and
 * optionally a certificate status label tinted by that type's color.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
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

@Composable
fun AcceptanceDescriptionView(data: AcceptanceDescriptionData) {
    // The background is set before the padding, so the padded margin is filled with the surface
    // color too.
    Column(
        modifier = Modifier
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
    ) {
        Text(
            text = data.name,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )

        // The row sits m2 below the title, and its children are centered vertically so the icon
        // and texts line up.
        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the PLU text all the width left after the icon and label, which
            // pushes them to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(Res.string.features_acceptance__plu, data.plu.uppercase()),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            // If vetStatusType is null, no icon and no label are shown, even when vetStatus has a
            // value.
            data.vetStatusType?.let { statusType ->
                VeterinaryStatusIcon(vetStatus = statusType)
                // The label needs both values, because the type gives its color and vetStatus its
                // text; with only the type, the icon is shown alone.
                data.vetStatus?.let { vetStatus ->
                    Text(
                        modifier = Modifier
                            .padding(start = HaloTheme.spacings.m4),
                        text = stringResource(Res.string.features_acceptance__cert_vsd, vetStatus),
                        color = statusType.getStatusColor(),
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
