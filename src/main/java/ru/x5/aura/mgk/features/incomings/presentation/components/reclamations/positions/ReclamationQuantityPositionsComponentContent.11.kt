package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_empty_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun EmptyPositionsPlaceholder(modifier: Modifier = Modifier) {
    // fillMaxSize gives the column a bounded height to split. The weighted spacers inside need
    // that height to have any effect.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = HaloTheme.spacings.m20,
                vertical = HaloTheme.spacings.m8,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weighted spacers share the height left after the texts, 1:2 between top and bottom. With
        // 300 dp left over, 100 dp go above and 200 dp below, so the block sits about a third of
        // the way down rather than centred.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(Res.string.reclamation_pallet_positions_empty_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.reclamation_pallet_positions_empty_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
        )
        // Changing this weight relative to the top spacer moves the text block up or down.
        Spacer(modifier = Modifier.weight(2f))
    }
}

/**
 * The unnamed nulls fill the parameters after positionQuantity by declaration order. They break if
 * the Reclamation constructor is reordered.
 */
private fun createMockReclamation() = Reclamation(
    id = 1L,
    number = "REC-2024-001",
    type = ReclamationType.QUANTITY,
    gtin = "123456789012",
    gtinName = "ООО Поставщик",
    gtinCreatedAt = null,
    productName = null,
    status = ReclamationStatus.OPEN,
    statusFinalInspection = ReclamationInfoCompletenessStatus.NOT_COMPLETE,
    positionQuantity = 1L,
    null,
    null,
    null,
    null,
)

@Preview
@Composable
private fun PositionsListWithDataPreview() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun PositionsListWithSelectionPreview() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun PositionsListEmptyPreview() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun BottomBarNormalPreview() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun BottomBarSelectionPreview() {
    HaloTheme {
    }
}
