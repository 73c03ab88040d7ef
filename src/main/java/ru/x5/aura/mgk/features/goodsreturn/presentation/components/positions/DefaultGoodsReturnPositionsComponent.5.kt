package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_mixed_dm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_mixed_ean
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_mixed_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_confirmation_message
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.GoodsReturnDeleteCisComponent
import java.util.concurrent.CancellationException

internal class DefaultGoodsReturnPositionsComponent(
    componentContext: ComponentContext,
) : MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(componentContext),
    GoodsReturnPositionsComponent {

    private companion object

    private val bottomSheetNavigation = SlotNavigation<DefaultGoodsReturnPositionsComponent.BottomSheetConfig>()

    /**
     * The dialog's buttons pick the deletion mode. Confirm opens the DeleteCis sheet and cancel
     * opens the DeleteQuantity sheet, so cancel does not just dismiss.
     */
    private fun showMixedChooser(position: GoodsReturnPosition) {
        // getString suspends, so the dialog is built inside a coroutine.
        launch {
            showConfirmationDialog(
                getString(Res.string.goods_return_positions_delete_cis_mixed_message),
                confirmText = getString(Res.string.goods_return_positions_delete_cis_mixed_dm),
                cancelText = getString(Res.string.goods_return_positions_delete_cis_mixed_ean),
                onConfirm = {
                    bottomSheetNavigation.activate(DefaultGoodsReturnPositionsComponent.BottomSheetConfig.DeleteCis(position))
                },
                onCancel = {
                    bottomSheetNavigation.activate(DefaultGoodsReturnPositionsComponent.BottomSheetConfig.DeleteQuantity(position))
                },
            )
        }
    }

    fun confirmDeletePosition(position: GoodsReturnPosition) {
        // A position without an id is skipped silently, with no dialog.
        val positionId = position.id ?: return
        launch {
            showConfirmationDialog(
                getString(Res.string.goods_return_positions_delete_confirmation_message),
                isDestructive = true,
                withCancel = true,
                onConfirm = { deletePosition(positionId) },
            )
        }
    }

    private fun handleDeleteCisBarcode(barcode: String) {
        // A scanned barcode is dropped when no delete-CIS sheet is active.
        activeDeleteCisComponent()?.postIntent(
            GoodsReturnDeleteCisComponent.Intent.HandleBarcode(barcode),
        )
    }

    private fun deletePosition(positionId: Long) {
        launchMutating {
            val result = try {
                showLoading()
                deleteGoodsReturnPositionUseCase.invoke(state.value.documentId, positionId)
                // The document is fetched again after deletion so the stored state reflects the
                // removal.
                Result.success(fetchAndStoreDocument())
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled coroutine rethrows here instead of reporting a failure
                if (t is CancellationException) {
                    // A CancellationException raised while this coroutine is still active is not
                    // rethrown and is reported as a failure below.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            // Only Exception subclasses reach onException; an Error is logged above but not
            // reported.
            result.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { e -> onException(e) }
            }
            // Runs after both success and failure, but not when cancellation is rethrown above.
            hideLoading()
        }
    }

    private fun handleScanClick() {
        route(GoodsReturnPositionsComponent.Route.ShowScanner)
    }


}
