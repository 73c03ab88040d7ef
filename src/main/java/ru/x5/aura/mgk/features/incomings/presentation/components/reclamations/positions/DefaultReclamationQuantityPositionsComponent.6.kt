package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_all_stamps_were_deleted
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

class DefaultReclamationQuantityPositionsComponent :
    MgkDefaultBaseScreenComponent<ReclamationQuantityPositionsComponent.Intent, ReclamationQuantityPositionsComponent.State, ReclamationQuantityPositionsComponent.Effect, ReclamationQuantityPositionsComponent.Route>(),
    ReclamationQuantityPositionsComponent {

    private val logger = Logger.withTag("ReclamationPositionsComponent")

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private fun onYesDeleteAllStampsFromPosition(position: ReclamationPalletPosition) {
        launch { executeDeleteAllStampsFromPosition(position) }
    }

    private suspend fun executeDeleteAllStampsFromPosition(position: ReclamationPalletPosition) {
        showLoading()
        // Failures are logged and wrapped; cancellation is rethrown if the coroutine is no longer active
        val result = try {
            deleteAllReclamationTobaccoStampsUseCase(state.value.reclamation.id, state.value.pallet.id, position.id)
            // Launched separately so that the refresh below does not wait for the snackbar.
            showInfoAfterDeleteAllStampsFromPosition()
            refreshPositionsInternal()
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Only a cancellation of this coroutine itself is rethrown. A CancellationException
            // from inside the calls while the coroutine is still active is treated as an ordinary
            // failure.
            if (e is CancellationException) coroutineContext.ensureActive()
            Result.failure<Unit>(e)
        }
        result.exceptionOrNull()?.let { error ->
            logger.e("executeDeleteAllStampsFromPosition error", error)
            (error as? Exception)?.let { onException(it) }
        }
        // Runs after both success and handled failure, but not when ensureActive above rethrows
        // cancellation.
        hideLoading()
    }

    private fun showInfoAfterDeleteAllStampsFromPosition() {
        launch {
            showInfoSnackbar(getString(Res.string.reclamation_position_all_stamps_were_deleted))
        }
    }

    private suspend fun handleOpenPosition(position: ReclamationPalletPosition) {
        analytics.openPosition()
        openPositionInternal(position = position)
    }

    /**
     * Unlike handleOpenPosition, this sends no analytics event.
     */
    private suspend fun handleOpenPositionUpdateWithMessage(position: ReclamationPalletPosition, message: String?) =
        openPositionInternal(position = position.withSingleUpdateAffordance(), message = message)

    private suspend fun openPositionInternal(position: ReclamationPalletPosition, message: String? = null) {
        val data = state.value
        // A position without boxes opens the update screen. A position with boxes routes to the
        // alcohol boxes screen instead.
        if (position.boxes.isEmpty()) {
            // Looks the position up by its article. An empty result throws GoodsNotFound to the
            // caller.
            val reclamationGoodsItem = searchReclamationGoodsItemUseCase(
                reclamationId = data.reclamation.id,
                palletId = data.pallet.id,
                queries = listOf(position.article),
                limit = 1
            ).firstOrNull() ?: throw GoodsNotFound()
            showUpdatePositionRoute(goodsItem = reclamationGoodsItem, position = position, message = message)
        } else {
            route(Route.OpenAlcoholBoxes(reclamation = data.reclamation, pallet = data.pallet, position = position))
        }
    }

    private fun handleOpenSortDialog() {
        analytics.openSort()
        val data = state.value
        val route = BottomSheetConfig.Sort(
            sortType = data.sortType,
            orderType = data.orderType
        )
        // The sheet opens with the current sort and order preselected.
        bottomSheetNavigation.activate(route)
    }

    private fun handleUpdateSort(sortType: SortType, orderType: OrderType) = updateState {
        // The list is re-sorted here so it always matches the stored sortType and orderType.
        val list = it.list.sortBy(sortType, orderType)
        it.copy(
            list = list,
            sortType = sortType,
            orderType = orderType
        )
    }

    private fun handleSelectionStateUpdated(isSelectionState: Boolean) = updateState {
        it.copy(isSelectionState = isSelectionState)
    }
}
