/*
 * Decides what follows once a scanned goods-return position has been searched: a not-found notice,
 * an add-refused error, a confirmation prompt, or an immediate add. The suspend decision method
 * checks the result in a fixed order. Only the confirmation path launches its own mutating
 * coroutine, which shows a loading indicator around the add and passes failures to the base
 * component's exception handler.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_scan_add_not_allowed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_scan_not_found
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition

class DefaultGoodsReturnPositionsComponent :
    MgkDefaultBaseScreenComponent<
        GoodsReturnPositionsComponent.Intent,
        GoodsReturnPositionsComponent.State,
        GoodsReturnPositionsComponent.Effect,
        GoodsReturnPositionsComponent.Route,
        >(),
    GoodsReturnPositionsComponent {

    private companion object

    // Shows the not-found, add-not-allowed or confirmation dialog for a scanned position,
    // or adds the position right away when nothing needs to be confirmed.
    private suspend fun processFoundPositionInternal(
        found: GoodsReturnSearchPosition?,
        markableBarcode: String,
    ) {
        val messageForAdd = found?.messageForAdd
        when {
            found == null -> {
                showInfoDialog(getString(Res.string.goods_return_scan_not_found))
            }
            // This check comes before the message check, so a refused position with a message
            // shows that message as an error, not as a confirmation prompt.
            !found.addAllowed -> {
                showErrorDialog(
                    messageForAdd ?: getString(
                        Res.string.goods_return_scan_add_not_allowed
                    )
                )
            }
            // An empty message counts as no message, so a position with addAllowed true and
            // messageForAdd "" is added at once.
            !messageForAdd.isNullOrEmpty() -> {
                showConfirmationDialog(
                    message = messageForAdd,
                    onConfirm = { confirmAddScanned(found, markableBarcode) },
                )
            }
            else -> addFoundPositionInternal(found, markableBarcode)
        }
    }

    private fun confirmAddScanned(
        found: GoodsReturnSearchPosition,
        markableBarcode: String,
    ) {
        // The dialog callback is not suspending, so the add needs its own coroutine here.
        launchMutating {
            showLoading()
            try {
                addFoundPositionInternal(found, markableBarcode)
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancellation of this coroutine itself is rethrown here
                if (e is CancellationException) {
                    // This rethrows only if this coroutine's job is cancelled. A
                    // CancellationException raised while the job is still active is an Exception,
                    // so it reaches onException.
                    coroutineContext.ensureActive()
                }
                (e as? Exception)?.let { onException(it) }
            }
            // Reached after a successful add or a handled error, but not when cancellation is
            // rethrown.
            hideLoading()
        }
    }
}
