/*
 * Shows the positions of a goods-return claim and manages the bottom sheets opened over them. The
 * claim document lives in screen state, and its documentId keys every request. Saving a new name
 * and due date stores the document that the use case returns. Reloading the document with its
 * positions runs after a delete sheet reports success. Three child sheets (print copy count, CIS
 * deletion and quantity deletion) share one slot navigation, and each sheet is dismissed before
 * any follow-up work starts.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.DefaultGoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.GoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.DefaultGoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.GoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.DefaultPrintCopyCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.PrintCopyCountComponent

class DefaultGoodsReturnPositionsComponent constructor(
    componentContext: ComponentContext,
    deepLink: DeepLink,
) : GoodsReturnPositionsComponent, MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(componentContext) {

    private companion object

    /**
     * One slot, so at most one bottom sheet is shown at a time; every child route that ends a
     * sheet calls dismiss on it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Sends name and dueDate for the current documentId, puts the returned document into state and
     * then calls onSuccess. Any thrown failure calls onRequestFailure instead. Loading is hidden
     * after a success or a reported failure.
     */
    private fun updateDocument(
        name: String,
        dueDate: LocalDate,
        onSuccess: () -> Unit,
        onRequestFailure: () -> Unit,
    ) = launchMutating {
        val result = try {
            showLoading()
            val document = getUpdateGoodsReturnClaimUseCase()(
                getState().value.documentId,
                name,
                dueDate,
            )
            updateState { state ->
                state.copy(document = document)
            }
            onSuccess()
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // a cancellation of this coroutine itself is rethrown, any other failure is reported below
            if (e is CancellationException) {
                // ensureActive throws only when this coroutine is itself cancelled, so a
                // CancellationException raised while it is still active falls through to a failure
                // result.
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }
        // Runs only on the failure path, where onSuccess was never reached.
        result.exceptionOrNull()?.let { error ->
            onRequestFailure()
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private fun createPrintCopyCountComponent(childContext: ComponentContext): PrintCopyCountComponent =
        DefaultPrintCopyCountComponent(
            componentContext = childContext,
            route = { route ->
                when (route) {
                    PrintCopyCountComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }

                    is PrintCopyCountComponent.Route.Confirm -> {
                        bottomSheetNavigation.dismiss()
                        // The sheet closes first, then printing starts with the count the child
                        // confirmed.
                        performPrint(route.count)
                    }
                }
            },
        )

    /**
     * Loads the document with positions for the current documentId and writes it to state before
     * returning it; the callers here ignore the returned value.
     */
    private suspend fun fetchAndStoreDocument(): GoodsReturnClaim {
        val document = getGetGoodsReturnWithPositionsUseCase()(getState().value.documentId)
        updateState { it.copy(document = document) }
        return document
    }

    private fun createDeleteCisComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.DeleteCis
    ): GoodsReturnDeleteCisComponent = DefaultGoodsReturnDeleteCisComponent(
        componentContext = childContext,
        uuid = getState().value.documentId,
        position = config.position,
        route = { deleteCisRoute ->
            when (deleteCisRoute) {
                GoodsReturnDeleteCisComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }

                GoodsReturnDeleteCisComponent.Route.ShowScanner -> {
                    // Opening the scanner goes to the parent route and leaves this sheet in the
                    // slot.
                    route(GoodsReturnPositionsComponent.Route.ShowDeleteCisScanner)
                }

                GoodsReturnDeleteCisComponent.Route.Success -> {
                    bottomSheetNavigation.dismiss()
                    // The reload runs in a new coroutine after the sheet is dismissed.
                    // needsDocumentRefresh is set only after the fetch returns, so a failed fetch
                    // leaves the flag unchanged.
                    launch {
                        fetchAndStoreDocument()
                        updateState { state ->
                            state.copy(needsDocumentRefresh = true)
                        }
                    }
                }
            }
        },
    )

    private fun createDeleteQuantityComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.DeleteQuantity
    ): GoodsReturnDeleteQuantityComponent = DefaultGoodsReturnDeleteQuantityComponent(
        componentContext = childContext,
        uuid = getState().value.documentId,
        position = config.position,
        route = { deleteQuantityRoute ->
            when (deleteQuantityRoute) {
                GoodsReturnDeleteQuantityComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }

                GoodsReturnDeleteQuantityComponent.Route.Success -> {
                    bottomSheetNavigation.dismiss()
                    // Same sequence as CIS deletion success: dismiss, reload the document, then
                    // set needsDocumentRefresh once the fetch has finished.
                    launch {
                        fetchAndStoreDocument()
                        updateState { state ->
                            state.copy(needsDocumentRefresh = true)
                        }
                    }
                }
            }
        },
    )

}
