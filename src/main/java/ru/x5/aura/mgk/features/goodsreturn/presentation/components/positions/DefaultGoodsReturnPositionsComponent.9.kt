/*
 * Runs the positions screen of a goods-return claim, turning user actions into bottom sheets,
 * routes and print requests, and handling claim-specific errors. Printing reads the stored printer
 * and the document id from state, then runs the print use case in a coroutine behind a loading
 * indicator. Success shows a dialog, and failures go to the shared exception handling. Sorting
 * opens a child sort component: its Apply result is written into state as field and order, and
 * Close dismisses the sheet.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_dialog_cancel
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_go_to_settings
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_no_printer
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_success
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaimException
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.State
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import java.util.concurrent.CancellationException

class DefaultGoodsReturnPositionsComponent :
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(), GoodsReturnPositionsComponent {

    /**
     * The name of this printer is passed to the print use case. While it is null or has no name,
     * printing asks the user to open print settings instead.
     */
    private var systemPrinter: Printer? = null
    /**
     * Slot navigation keeps at most one bottom-sheet config active at a time.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    override suspend fun onGkException(errorData: GkErrorData) {
        // A split document gets an info dialog with the error message followed by a reload, so the
        // screen reflects the new document. Every other error falls back to the base handling.
        when (errorData.exception) {
            is GoodsReturnClaimException.DocumentWasSplit -> {
                showInfoDialog(errorData.errorMessage)
                refreshDocument()
            }

            else -> {
                super.onGkException(errorData)
            }
        }
    }

    private fun handleReportClick() {
        // Without a loaded document the copies sheet is not opened.
        state.value.document ?: return

        bottomSheetNavigation.activate(BottomSheetConfig.PrintCopies)
    }

    private fun performPrint(copies: Int) {
        launch {
            val selectedPrinter = systemPrinter?.name

            // A null printer and a printer with a blank name both take this branch. The positive
            // button routes to print settings, and no print is attempted.
            if (selectedPrinter.isNullOrBlank()) {
                showConfirmationDialog(
                    dialogText = getString(Res.string.goods_return_print_no_printer),
                    positiveButtonText = getString(Res.string.goods_return_print_go_to_settings),
                    negativeButtonText = getString(Res.string.goods_return_dialog_cancel),
                    positiveAction = {
                        route(Route.PrintSettings)
                    }
                )
                return@launch
            }
            val result = try {
                showLoading()
                // The document id is read at print time, not when the copies sheet was opened.
                val documentId = state.value.documentId
                printGoodsReturnClaimUseCase(documentId, copies, selectedPrinter)
                // On success the loader is hidden before the success dialog. If anything above
                // throws, this step is skipped and the loader is hidden in onFailure instead.
                hideLoading()
                showSuccessDialog(getString(Res.string.goods_return_print_success))
                Result.success(Unit)
            } catch (ex: Throwable) {
                Logger.e("", ex)
                // Rethrows when the coroutine itself has been cancelled
                if (ex is CancellationException) {
                    // If the coroutine is still active, the cancellation came from the print call
                    // itself and is handled below as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(ex)
            }
            result.onFailure { ex ->
                hideLoading()
                (ex as? Exception)?.let { onException(it) }
            }
        }
    }

    private fun handleRecreateClick() {
        route(Route.Recreate(state.value.documentId))
    }

    private fun applySortResult(field: GoodsReturnPositionSortField, order: OrderType) {
        // Only the sort field and order change; copy keeps the rest of the state.
        updateState {
            it.copy(
                sortField = field,
                sortOrder = order,
            )
        }
    }

    private fun createSortComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.Sort,
    ): MgkSortComponent = DefaultMgkSortComponent(
        componentContext = childContext,
        field = config.field,
        order = config.order,
        isArchive = state.value.isArchive,
        onRoute = { configuration ->
            when (configuration) {
                is MgkSortComponent.Route.Apply -> {
                    // The generic field is cast back, so a field of any other type would throw
                    // ClassCastException here.
                    applySortResult(configuration.field as GoodsReturnPositionSortField, configuration.order)
                }

                MgkSortComponent.Route.Close -> closeBottomSheet()
            }
        }
    )

    private companion object
}
