package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_pallet_position_update_unavailable
import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionResult
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfoType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import kotlin.coroutines.coroutineContext
import java.util.concurrent.CancellationException

class DefaultExternalIncomingsPositionsComponent :
    MgkDefaultBaseScreenComponent<ExternalIncomingsPositionsComponent.Intent, ExternalIncomingsPositionsComponent.State, ExternalIncomingsPositionsComponent.Effect, ExternalIncomingsPositionsComponent.Route>(),
    ExternalIncomingsPositionsComponent {

    // Ищет позицию по отсканированному штрихкоду и открывает соответствующий диалог
    private suspend fun handleScan(barcode: String) {
        showLoading()
        try {
            val id = state.value.receipt.id
            val searchResult = findPositionByBarcodeUseCase(id, barcode)
                ?: throw GoodsNotFound()
            showSpecifiedDialog(searchResult, barcode)
        } catch (t: Throwable) {
            Logger.e("", t)
            // A CancellationException rethrows only if this coroutine is itself cancelled, which
            // skips hideLoading. Otherwise it is swallowed and handled like any other failure.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            // Throwables that are not Exceptions are only logged and never reach onException.
            // Loading is still hidden afterwards.
            if (t is Exception) {
                onException(t)
            }
        }
        // This runs after success and after a handled failure, but not when ensureActive rethrows.
        hideLoading()
    }

    // Меняет настройки сортировки и пересортировывает позиции.
    private fun handleChangeSortSettings(sortType: PositionSortType, orderType: OrderType) {
        updateState {
            // The sort settings are stored together with the list sorted by them, so the two stay
            // in step.
            val positions =
                PositionSorter.sortPositions(it.positions, sortType, orderType)
            it.copy(
                currentSortType = sortType,
                currentOrderType = orderType,
                positions = positions
            )
        }
    }

    // При нажатии на позицию в списке открывается карточка с информацией о данной позиции.
    private fun handlePositionClick(item: ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) {
        // This check runs before any dialog or route is chosen.
        item.position.egaisState.checkBlock()

        // For receipts without an alcohol type, the position info type is not looked up and the
        // generic dialog opens.
        if (state.value.receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
            when (IncomingsPositionInfoType.getExternalIncomingsPositionInfoType(item.position)) {
                IncomingsPositionInfoType.ALCOHOL_SET -> handleOpenAlcoholSet(item.position)
                IncomingsPositionInfoType.ALCOHOL_BOX -> handleOpenAlcoholBoxes(item.position)
                IncomingsPositionInfoType.NO_STAMP -> {
                    showSpecifiedDialog(IncomingsPalletPositionResult(item.position))
                }
            }
        } else {
            showSpecifiedDialog(IncomingsPalletPositionResult(item.position))
        }
    }

    private fun handleOpenAlcoholSet(position: IncomingsPalletPosition) {
        route(
            Route.OpenAlcoholSetPositions(
                state.value.receipt.id,
                position
            )
        )
    }

    private fun handleOpenAlcoholBoxes(position: IncomingsPalletPosition) {
        route(
            Route.OpenAlcoholBoxPositions(
                state.value.receipt,
                position
            )
        )
    }

    // Находит позицию по id и открывает для неё диалог с отсканированным штрихкодом
    private fun handleSwitchToCisPosition(positionId: String, scannedBarcode: String?) {
        val targetPosition = state.value.positions.find { it.position.id == positionId }?.position
        // An id that is not in the current list is ignored, and no dialog opens.
        if (targetPosition != null)
            showSpecifiedDialog(IncomingsPalletPositionResult(position = targetPosition), scannedBarcode)
    }

    private fun handleSwitchToCountingDialog(positionId: String, scannedQuantity: Double?) {
        // An unknown id is ignored, and no counting sheet opens.
        val targetPosition = state.value.positions.find { it.position.id == positionId }?.position
        if (targetPosition != null)
            route(
                Route.OpenCountingBottomSheet(
                    receiptId = state.value.receipt.id,
                    receiptPosition = targetPosition,
                    scannedQuantity = scannedQuantity
                )
            )
    }

    private fun showSpecifiedDialog(result: IncomingsPalletPositionResult, barcode: String? = null) {
        val position = result.receiptPosition
        // Archived receipts never open an editor. Only the first matching branch runs, so the
        // order of these checks decides which sheet a position gets.
        if (state.value.isArchive) {
            showPositionUpdateUnavailableDialog()
        } else if (position.isMarkableAlcohol()) {
            bottomSheetHost.show(
                ExternalIncomingsPositionsBSHostComponent.SheetConfig.MarkableAlcohol(
                    receiptId = state.value.receipt.id,
                    receiptPosition = position,
                    scannedBarcode = barcode
                )
            )
        } else if (position.isManuallyUpdatable()) {
            // The quantity comes from the result. A result built from a list click carries
            // whatever its default is.
            route(
                Route.OpenCountingBottomSheet(
                    receiptId = state.value.receipt.id,
                    receiptPosition = position,
                    scannedQuantity = result.scannedQuantity
                )
            )
        } else if (position.isMarkable()) {
            route(
                Route.OpenCisCountingBottomSheet(
                    receiptId = state.value.receipt.id,
                    receiptPosition = position,
                    scannedBarcode = barcode
                )
            )
        } else if (position.isExciseAlcohol()) {
            // A missing set size falls back to 1.
            val sizeOfAlcoholSet = result.sizeOfAlcoholSet
                ?: 1
            bottomSheetHost.show(
                ExternalIncomingsPositionsBSHostComponent.SheetConfig.AddExciseAlcohol(
                    receipt = state.value.receipt,
                    receiptPosition = position,
                    sizeOfAlcoholSet = sizeOfAlcoholSet
                )
            )
        } else showPositionUpdateUnavailableDialog()
    }

    private fun showPositionUpdateUnavailableDialog() {
        // getString suspends, so the dialog is shown from a coroutine.
        launch {
            showErrorDialog(getString(Res.string.receipt_pallet_position_update_unavailable))
        }
    }

    private fun handleTogglePositionSelection(position: ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) {
        updateState {
            val updatedPositions = it.positions.map { checkablePosition ->
                if (checkablePosition.id == position.id) {
                    checkablePosition.copy(isChecked = !checkablePosition.isChecked)
                } else {
                    checkablePosition
                }
            }
            // Selection mode turns off when the last checked position is unchecked, and turns on
            // with the first check.
            val isAnyChecked = updatedPositions.any { checkablePosition -> checkablePosition.isChecked }
            it.copy(
                positions = updatedPositions,
                isSelectionState = isAnyChecked
            )
        }
    }

    private fun handleSelectAll() {
        setAllChecked(true)
    }

    private fun handleDeselectAll() {
        setAllChecked(false)
        // This is a second state update after setAllChecked, so the cleared checks and the mode
        // change are applied separately.
        updateState {
            it.copy(
                isSelectionState = false
            )
        }
    }

    private fun handleToggleSelectionState() {
        // All checks are cleared when entering selection mode as well as when leaving it.
        setAllChecked(false)
        updateState {
            it.copy(
                isSelectionState = !it.isSelectionState
            )
        }
    }

    private fun setAllChecked(
        checked: Boolean,
    ) {
        updateState {
            val updatedPositions = it.positions.map { checkablePosition ->
                checkablePosition.copy(isChecked = checked)
            }
            it.copy(
                positions = updatedPositions,
            )
        }
    }

    private fun handlePackingUnitClick() {
        route(Route.OpenPackingUnitsCountingBottomSheet(receipt = state.value.receipt))
    }
}
