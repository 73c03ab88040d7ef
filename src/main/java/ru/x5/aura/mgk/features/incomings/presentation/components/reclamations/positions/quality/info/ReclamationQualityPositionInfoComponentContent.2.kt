package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_goods_section
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun QualityPositionInfoContent(
    state: ReclamationQualityPositionInfoComponent.State,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // The keyboard inset is read in pixels during composition, so the screen recomposes as the
    // keyboard opens or closes. The value is handed to both input sections so they can react to
    // the keyboard's height.
    val keyboardBottomPadding = WindowInsets.ime.getBottom(density)

    // Padding comes after verticalScroll, so it sits inside the scrolled content. The bottom
    // padding therefore scrolls with the last field instead of staying fixed at the edge.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        ProductHeader(state.position)

        Text(
            text = stringResource(Res.string.reclamation_quality_position_goods_section),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )

        GoodsForm(
            state = state,
            keyboardBottomPadding = keyboardBottomPadding,
            onIntent = onIntent,
        )

        QuantityInfo(state)

        DefectCountField(
            state = state,
            keyboardBottomPadding = keyboardBottomPadding,
            onIntent = onIntent,
        )
    }
}

@Composable
private fun ProductHeader(position: ReclamationPalletPosition) {
    val emptyText = stringResource(Res.string.txt_empty_dash)

    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = position.name?.takeIf { it.isNotBlank() } ?: emptyText,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // The article is inserted into the format without a placeholder fallback.
        Text(
            text = stringResource(Res.string.plu_id_format, position.article),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
