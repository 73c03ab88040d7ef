package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem

internal class DefaultReclamationQuantityPositionsComponent : ReclamationQuantityPositionsComponent,
    MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route>() {

    private suspend fun createPositionInternal(
        goodsItem: ReclamationGoodsItem,
        ean: String? = null,
        dataMatrix: String? = null,
        isConfirmDatamatrixWarning: Boolean = false
    ) {
        // State is read once, so every call below uses the same reclamation and pallet ids even if
        // the state changes while suspended.
        val currentState = state.value

        checkReclamationDataMatrixUseCase
            .invoke(
                reclamationId = currentState.reclamation.id,
                goodsItem = goodsItem,
                ean = ean,
                dataMatrix = dataMatrix,
                isConfirmDatamatrixWarning = isConfirmDatamatrixWarning,
            )

        val response = addReclamationQuantityPositionUseCase
            .invoke(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                vendorCode = goodsItem.article,
                ean = ean,
            ) ?: return run {
                handleGetPositions()
            }

        // Only the first returned position is used; an empty list returns without refreshing.
        val newPosition = response.positions.firstOrNull() ?: return

        if (!newPosition.canAddTobaccoStamp) {
            // Если таммарку добавить нельзя, открываем редактирование
            showUpdatePositionRoute(
                goodsItem = goodsItem,
                position = newPosition,
                bottomMessage = response.message
            )
            handleGetPositions()
            return
        }

        // Without a data matrix, nothing follows the add, and the list is not refreshed here.
        if (dataMatrix == null) return

        val tobaccoStampResponse = addReclamationTobaccoStampUseCase.invoke(
            reclamationId = currentState.reclamation.id,
            palletId = currentState.pallet.id,
            positionId = newPosition.id,
            amc = dataMatrix,
        )

        // Re-read after adding the stamp so the shown position includes it.
        val updatedPosition = getReclamationPalletPositionUseCase.invoke(
            reclamationId = currentState.reclamation.id,
            palletId = currentState.pallet.id,
            positionId = newPosition.id
        )

        val isNeedEdit = tobaccoStampResponse?.isNeedEditAfterSingleScan

        // A null response or null flag counts as no edit needed; the sheet opens only when a
        // message exists.
        if (isNeedEdit != true) {
            val tobaccoStampMessage = tobaccoStampResponse?.message
            tobaccoStampMessage?.let {
                openMarkedPositionScanBottomSheet(
                    position = updatedPosition,
                    displayMessage = it
                )
            }
            handleGetPositions()
            return
        }

        val updatedPositionWithRescan = updatedPosition.withSingleUpdateAffordance()
        // The stamp message takes priority over the add-position message.
        val bottomMessage = tobaccoStampResponse?.message ?: response.message

        showUpdatePositionRoute(
            goodsItem = goodsItem,
            position = updatedPositionWithRescan,
            bottomMessage = bottomMessage
        )

        handleGetPositions()
    }

}
