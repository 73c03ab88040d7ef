/*
 * Renders a pallet identifier block: a localized caption sits above the identifier text, and a
 * shield icon follows the identifier when the data is flagged confidential. The caller's modifier
 * applies only to the outer surface, while the inner column always fills the surface's width.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_identifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ShieldCheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PalletIdentifier(modifier: Modifier = Modifier, data: PalletIdentifierData) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption comes from generated string resources, so it follows the app's locale
            // rather than the passed data.
            Text(
                text = stringResource(Res.string.features_acceptance__pallet_identifier),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant
            )
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The identifier is shown as given, in a larger title style than the caption above
                // it.
                Text(
                    text = data.identifier,
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface
                )
                // Without the confidential flag no icon is composed, so the row holds only the
                // text.
                if (data.isConfidential) {
                    // The icon has no content description, so screen readers skip it. It is
                    // centred vertically against the text despite the row's top alignment, and its
                    // size and spacing come from theme tokens.
                    Icon(
                        imageVector = HaloIcons.X16.ShieldCheckFilled,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = HaloTheme.spacings.m4)
                            .size(HaloTheme.spacings.m8)
                            .align(Alignment.CenterVertically),
                        tint = HaloTheme.colors.ext.color2
                    )
                }
            }
        }
    }
}
