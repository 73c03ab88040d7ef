package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.State
import kotlin.coroutines.cancellation.CancellationException

class DefaultGoodsReturnPositionsComponent(
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(),
    GoodsReturnPositionsComponent {

    private fun handleDueDatePicked(date: LocalDate) {
        // Picks are ignored while an update runs, so only one update is ever in flight.
        if (dueDateUpdateJob?.isActive == true) {
            return
        }

        val picker = state.value.dueDatePicker ?: return

        // A failed update only reopens the picker if the generation is unchanged since this pick,
        // so a late failure cannot overwrite a picker opened later.
        val generation = dueDatePickerGeneration
        // Keeps the chosen date so a failed update reopens the picker with that date.
        val retryPicker = picker.copy(selectedDate = date)
        updateState { it.copy(dueDatePicker = null) }
        val updateJob = updateDocument(
            documentName = state.value.document?.documentName,
            desiredDueDate = date,
            onUpdateReturnedFalse = {
                if (dueDatePickerGeneration == generation && state.value.dueDatePicker == null) {
                    updateState { it.copy(dueDatePicker = retryPicker) }
                }
            },
        )
        dueDateUpdateJob = updateJob
        updateJob.invokeOnCompletion {
            launch {
                // The handler can run on any thread, so the field is cleared inside a launched
                // coroutine. The identity check keeps a newer job's reference from being cleared.
                if (dueDateUpdateJob === updateJob) {
                    dueDateUpdateJob = null
                }
            }
        }
    }

    private fun handleDueDatePickerDismiss() {
        updateState { it.copy(dueDatePicker = null) }
    }

    private fun currentDate(): LocalDate = Clock.System.now()
        .toLocalDateTime(timeZone = TimeZone.currentSystemDefault())
        .date

    private fun handleEditQuantityClick(position: GoodsReturnPosition): Job = launchMutating {
        editPosition(position = position, onlyDates = false)
    }

    private suspend fun editPosition(position: GoodsReturnPosition, onlyDates: Boolean) {
        // Local positions without required dates are sent to the server and reloaded first.
        val shouldLoadServerPosition = position.isLocal && !position.areDatesRequired
        if (shouldLoadServerPosition) {
            showLoading()
        }

        try {
            var loadedPosition = position
            if (shouldLoadServerPosition) {
                // The server copy is created with goodsAmount 0.0 before reloading.
                getUpdateGoodsReturnPositionUseCase().invoke(
                    goodsReturnId = state.value.documentId,
                    position = position.copy(
                        goodsAmount = 0.0,
                    ),
                )
                val document = fetchAndStoreDocument()
                // Falls back to the local position when the reloaded document has no matching
                // article.
                loadedPosition = document.positions.find { it.article == position.article }
                    ?: position
            }

            showPositionDialog(
                position = loadedPosition,
                onlyDates = onlyDates,
            )
        } catch (t: Throwable) {
            Logger.e(t) { "" }
            // ensureActive rethrows only when this coroutine itself was cancelled. Other
            // CancellationExceptions are handled as failures.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }

            handleEditPositionFailure(
                throwable = t,
                position = position,
            )
        }
        if (shouldLoadServerPosition) {
            hideLoading()
        }
    }

    private companion object

    private var dueDatePickerGeneration: Int = 0
    private var dueDateUpdateJob: Job? = null
}
