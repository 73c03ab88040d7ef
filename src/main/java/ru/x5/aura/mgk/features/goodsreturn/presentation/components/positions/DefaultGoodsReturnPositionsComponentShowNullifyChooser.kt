/*
 * Asks the user how to nullify a return position, using a confirmation dialog shown in the
 * dangerous style. Choosing the positive button starts deleting the position's CIS entries through
 * startCisDelete. Choosing the negative button goes to confirmDeletePosition, which handles
 * removing the whole position.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_position
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_title
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition

private suspend fun DefaultGoodsReturnPositionsComponent.showNullifyChooser(position: GoodsReturnPosition){
    // All three labels are loaded with the suspending getString before the dialog opens. The
    // positive label comes from the position's addPositionWay through nullifyCisLabel().
    showConfirmationDialog(
        title = getString(Res.string.goods_return_positions_nullify_title),
        positiveButtonText = getString(position.addPositionWay.nullifyCisLabel()),
        negativeButtonText = getString(Res.string.goods_return_positions_nullify_position),
        isDangerous = true,
        onPositive = {
            startCisDelete(position)
        },
        onNegative = {
            confirmDeletePosition(position)
        },
    )
}
