package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_count_format
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_counted
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun RowScope.CountedPositionsField(
    claim: GoodsReturnClaim,
) {
    // The claim's own positionsCount can differ from the number of positions actually present in
    // the list, so both are shown.
    val loadedCount = claim.positions.size
    val totalCount = claim.positionsCount

    val textStyles = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault
    // The format string receives totalCount first and loadedCount second, so its placeholders must
    // follow that order.
    ValueDescriptionText(
        title = stringResource(Res.string.goods_return_positions_header_counted),
        value = stringResource(
            Res.string.goods_return_positions_header_count_format,
            totalCount,
            loadedCount,
        ),
        modifier = Modifier.weight(1f),
        textColor = if (totalCount != loadedCount) {
            // Any mismatch between totalCount and loadedCount colors only the value text with the
            // error color; the title keeps the default colors.
            textStyles.copy(
                valueTextColor = HaloTheme.colors.error,
            )
        } else {
            textStyles
        },
    )
}

@Composable
private fun SkeletonList(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(all = HaloTheme.spacings.m8),
    ) {
        SkeletonHeader()

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // A fixed four placeholder rows, independent of any claim data.
            repeat(4) { SkeletonItem() }
        }
    }
}

@Composable
private fun SkeletonHeader(
    modifier: Modifier = Modifier,
) {

    // Empty content: the surface only paints a rounded placeholder block.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = HaloTheme.colors.surfaceContainerLow,
        shape = HaloTheme.shapes.xxLarge,
    ) {}
}
