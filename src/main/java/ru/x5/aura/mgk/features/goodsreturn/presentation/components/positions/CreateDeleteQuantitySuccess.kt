/*
 * After a quantity deletion succeeds, shows the localized success message in an info snackbar and
 * then reloads the document.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_success

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class CreateDeleteQuantitySuccess(private val positions: DefaultGoodsReturnPositionsComponent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        positions.showInfoSnackbar(
            getString(Res.string.goods_return_positions_delete_quantity_success)
        )
        // Called only after the suspending string lookup has resumed and the snackbar call has
        // returned.
        positions.refreshDocument()
    }
}
