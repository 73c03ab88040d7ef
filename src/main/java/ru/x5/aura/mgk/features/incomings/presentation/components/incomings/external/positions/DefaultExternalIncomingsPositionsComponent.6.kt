package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_clean_selected_items
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.counting.CorrectedPositionToSave
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent
import java.util.concurrent.CancellationException

class DefaultExternalIncomingsPositionsComponent : MgkDefaultBaseScreenComponent<ExternalIncomingsPositionsComponent.Intent, ExternalIncomingsPositionsComponent.State, ExternalIncomingsPositionsComponent.Effect, ExternalIncomingsPositionsComponent.Route>(), ExternalIncomingsPositionsComponent {

    private fun handleViolationClick(force: Boolean) {
        // Unless force is set, a receipt that requires the violation logistic-unit check first
        // opens packing-unit counting instead of the violations screen.
        if (!force && state.value.receipt.requireViolationLogisticUnitsCheck) {
            route(
                ExternalIncomingsPositionsComponent.Route.OpenPackingUnitsCountingBottomSheet(
                    receipt = state.value.receipt,
                    enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS
                )
            )
        } else {
            route(
                ExternalIncomingsPositionsComponent.Route.OpenExternalIncomingsViolations(
                    receiptId = state.value.receipt.id,
                    violations = state.value.receipt.violations ?: emptyList()
                )
            )
        }
    }

    private fun handleClearSelected() {
        // The checked positions are captured before the selection state is toggled, so the dialog
        // still acts on this list.
        val positionsToClear = state.value.positions.filter { it.isChecked }.map { it.position }
        handleToggleSelectionState()
        launch {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val message = getPluralString(
                Res.plurals.receipt_positions_clean_selected_items,
                positionsToClear.size,
                positionsToClear.size
            )
            showConfirmationDialog(
                title = message,
                btnNegativeLabel = getString(Res.string.txt_cancel),
                onConfirmResult = { handleClearPositions(positionsToClear) }
            )
        }
    }

    private fun handleClearPositions(positionsToClear: List<IncomingsPalletPosition>) {
        launch {
            showLoading()
            // 1. Разделяем по типу логики
            val listForManualClear = positionsToClear.filter {
                it.isManuallyUpdatable()
            }
            val listForMarkableClear = positionsToClear.filter {
                it.isMarkableNullify()
            }
            // 2. Позиции отсутствующие в listForManualClear и listForMarkableClear - это обязательно
            // к исключению из списка для обнуления
            val positionsToExclude = positionsToClear
                .minus(listForManualClear)
                .minus(listForMarkableClear)
            if (positionsToExclude.isNotEmpty()) {
                // Equal sizes mean that no selected position can be cleared.
                if (positionsToExclude.size == positionsToClear.size) {
                    // Все позиции не могут быть обнулены
                    handleAllPositionsAreNonNullify(positionsToClear)
                } else {
                    handleExclusionRequiredForNullify(positionsToClear, positionsToExclude)
                }
            } else {
                // Тут выполняется непосредственно обнуление позиций из списков для обнуления
                try {
                    // If manual clearing throws, markable nullifying and the reload are skipped.
                    if (listForManualClear.isNotEmpty()) {
                        clearManualPositionsInternal(listForManualClear)
                    }
                    if (listForMarkableClear.isNotEmpty()) {
                        nullifyMarkablePositionsSafely(listForMarkableClear)
                    }
                    loadPositionInternal()
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // ensureActive rethrows only if this coroutine was cancelled. Any other
                    // CancellationException is reported like an ordinary error.
                    if (t is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    (t as? Exception)?.let { onException(it) }
                }
            }
            hideLoading()
        }
    }

    private suspend fun clearManualPositionsInternal(listForClear: List<IncomingsPalletPosition>) {
        // Both nulls clear the corrected values of each position.
        val positionsToSave =
            listForClear.map { CorrectedPositionToSave(it.id, null, null) }
        saveCorrectedIncomingsPositionsUseCase(
            receiptId = state.value.receipt.id,
            correctedPositions = positionsToSave
        )
    }
}
