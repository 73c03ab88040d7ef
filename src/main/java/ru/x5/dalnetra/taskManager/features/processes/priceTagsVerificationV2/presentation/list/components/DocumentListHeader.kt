/*
 * Renders a full-width header for the price-tag document list: a localized title, then the
 * document count in a muted colour on the same vertically centred row. While loading, only the
 * count is masked by a placeholder and the title stays visible. A preview shows the header with a
 * fixed sample count in the light theme.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__documents

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun DocumentListHeader(documentsCount: Int, loading: Boolean = false) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.features_price_tag_verification_v2__documents),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
            // The placeholder modifier comes after the start padding in the chain, so it covers
            // the count text rather than the gap from the title.
            Text(
                text = documentsCount.toString(),
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m4)
                    .placeholder(loading),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.titleMedium,
            )
        }
    }
}

@Preview
@Composable
private fun DocumentListHeaderPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Loading is off here so the preview shows the number itself instead of the placeholder.
        DocumentListHeader(documentsCount = 33, loading = false)
    }
}
