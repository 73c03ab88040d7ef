package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent

class DefaultGoodsReturnPositionsComponent(
    componentContext: ComponentContext,
) : MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(),
    GoodsReturnPositionsComponent {

    /**
     * A slot holds at most one bottom sheet, so activating a config replaces whatever sheet is
     * open.
     */
    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig> = SlotNavigation()

    private var pendingPrintOnOpen = false

    private suspend fun loadDocument() {
        showLoading()

        val result: Result<Unit> = try {
            val document: GoodsReturnClaim = fetchAndStoreDocument()

            // The flag is cleared before checking canBePrinted, so one print request is used up by
            // the next successful load even when nothing opens. If the fetch throws, the flag
            // stays set for a later load.
            if (pendingPrintOnOpen) {
                pendingPrintOnOpen = false
                if (document.canBePrinted) {
                    bottomSheetNavigation.activate(BottomSheetConfig.PrintCopies)
                }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows only if the calling coroutine itself has been cancelled
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            // Throwables that are not Exceptions are only logged. onException also receives a
            // CancellationException that did not come from this coroutine's own cancellation.
            Result.failure(e)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }

        // Runs after success and after a handled failure. It is skipped when ensureActive
        // rethrows.
        hideLoading()
    }

    private fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }

    private sealed interface BottomSheetConfig {

        data class Cis(
            val position: GoodsReturnPosition,
            val initialBarcode: String?,
        ) : BottomSheetConfig

        data class DeleteCis(
            val position: GoodsReturnPosition,
        ) : BottomSheetConfig

        data class DeleteQuantity(
            val position: GoodsReturnPosition,
        ) : BottomSheetConfig

        data class EditName(
            val name: String,
        ) : BottomSheetConfig

        data class EditPosition(
            val position: GoodsReturnPosition,
            val mode: GoodsReturnEditPositionComponent.Mode,
            val initialQuantity: Double?,
        ) : BottomSheetConfig

        data object PrintCopies : BottomSheetConfig

        data class SelectDefect(
            val position: GoodsReturnPosition,
        ) : BottomSheetConfig

        data class Sort(
            val field: GoodsReturnPositionSortField,
            val order: OrderType,
        ) : BottomSheetConfig
    }

    private companion object
}
