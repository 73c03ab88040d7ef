/*
 * Handles a searched goods item for a reclamation pallet and opens bottom sheets for position
 * actions. A search result is matched by article against the positions in the current state. If it
 * matches, the update route opens. If it doesn't and the item can't be added with zero quantity,
 * the create route opens. Otherwise the position is added at once, then the positions are
 * reloaded. The bottom sheets go through one slot navigation and take the reclamation and pallet
 * from the current state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
) : ReclamationQuantityPositionsComponent,
    MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route,
        >(
        componentContext = componentContext
    ) {

    /**
     * A slot holds one child at a time, so activating a new config replaces whichever bottom sheet
     * is showing.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private suspend fun handleSearchGoodsItem(goodsItem: ReclamationGoodsItem) {
        goodsItem.checkTtnError()

        // Read once, so the article lookup and the ids sent to the use case come from the same
        // snapshot.
        val state = state.value
        // Matches on article alone, and the first matching position wins.
        val currentPosition = state.list.find { position ->
            position.position.article == goodsItem.article
        }?.position
        if (currentPosition != null) {
            showUpdatePositionRoute(goodsItem, currentPosition)
        } else if (!goodsItem.canAddWithZeroQuantity) {
            showCreatePositionRoute(goodsItem)
        } else {
            try {
                val response = addReclamationQuantityPositionUseCase(
                    state.reclamation.id,
                    state.pallet.id,
                    goodsItem.article,
                    null,
                )
                // This takes the first returned position, or null if the list is empty.
                val position = response?.positions?.find { _ -> true }
                // A null response or an empty list shows no route, but the positions are still
                // reloaded.
                if (response != null && position != null) {
                    showUpdatePositionRoute(goodsItem, position, message = response.message)
                }
                handleGetPositions()
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Rethrow only if the surrounding coroutine itself was cancelled
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    private fun handleRemoveDatamatrixFromPosition(position: ReclamationPalletPosition) {
        // The analytics event is recorded before the sheet opens, so it counts requests even if
        // the sheet is dismissed.
        analytics.removeDatamatrix()
        val state = state.value
        bottomSheetNavigation.activate(
            BottomSheetConfig.DeleteTobaccoStamp(
                reclamation = state.reclamation,
                pallet = state.pallet,
                position = position,
            ),
        )
    }

    private fun showAddAlcoholBottomSheet(position: ReclamationPalletPosition) {
        // Same pattern as the datamatrix removal sheet, without an analytics event.
        val state = state.value
        bottomSheetNavigation.activate(
            BottomSheetConfig.AddExciseAlcohol(
                reclamation = state.reclamation,
                pallet = state.pallet,
                position = position,
            ),
        )
    }

}
