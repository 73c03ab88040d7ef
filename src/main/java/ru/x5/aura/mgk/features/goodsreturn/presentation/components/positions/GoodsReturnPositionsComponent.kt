package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_dm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_dm_or_ean
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_ean
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition

/**
 * Label for the nullification action, depending on how the position's codes were added.
 */
private fun GoodsReturnPosition.AddPositionWay.nullifyCisLabel(): StringResource = when (this) {
    // Exhaustive over AddPositionWay, so a new way fails to compile until it gets a label here.
    GoodsReturnPosition.AddPositionWay.DM -> Res.string.goods_return_positions_nullify_dm
    GoodsReturnPosition.AddPositionWay.EAN -> Res.string.goods_return_positions_nullify_ean
    GoodsReturnPosition.AddPositionWay.MIXED -> Res.string.goods_return_positions_nullify_dm_or_ean
    // A position with no recorded way reuses the DM label.
    GoodsReturnPosition.AddPositionWay.EMPTY -> {
        Res.string.goods_return_positions_nullify_dm
    }
}
