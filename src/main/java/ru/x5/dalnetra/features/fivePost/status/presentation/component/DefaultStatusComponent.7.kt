/*
 * Runs the status screen for one cargo in MVI style. Each private suspend handler calls a use case
 * or updates state inside runCatching, logs any failure and rethrows cancellation of the running
 * coroutine; every other failure goes to handleStatusError. A successful result either replaces
 * the screen mode or flag in state, or posts an effect asking the user to confirm packing.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Route
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State

internal class DefaultStatusComponent(
    componentContext: ComponentContext,
    private val cargoId: Long,
    private val onFinished: OnFinished,
) : UnaMigrationStatusComponent,
    BaseFivePostMviComponent<Intent, State, Effect, Route>(componentContext) {

    private companion object {
        /**
         * Built once and shared by every instance of this class, so it must stay immutable.
         */
        private val DEFAULT_STATE = State()
    }

    private suspend fun handleReturn() {
        runCatching {
            // A non-null message from the packing check stops the flow and asks the user to
            // confirm it first; only a null message continues straight to handleObtain.
            val packingResponse = checkCargoPackingUseCase()
            val packingMessage = packingResponse.message
            if (packingMessage != null)
                postEffect(Effect.ConfirmPacking(packingMessage))
            else
                handleObtain()
        }.onFailure {
            Logger.e(it) { "" }
            // A cancelled coroutine must not be reported as a regular error
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.getOrElse {
            handleStatusError(it.asHandledException())
        }
    }

    private suspend fun handleChangeShelf() {
        runCatching {
            val shelves = getShelvesUseCase()
            updateState {
                // The fetched shelves travel inside the mode, tagged with CHANGE_SHELF as the
                // reason the list was opened.
                it.copy(mode = State.Mode.ChooseShelf(shelves, State.Mode.ChooseShelf.Purpose.CHANGE_SHELF))
            }
        }.onFailure {
            Logger.e(it) { "" }
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.getOrElse { handleStatusError(it.asHandledException()) }
    }

    private suspend fun handleInStoreAnswered(isInTheStore: Boolean) {
        runCatching {
            // The answer is written to state before updateData, so it stays there even when
            // updateData then fails.
            updateState { it.copy(isCargoInStore = isInTheStore) }
            updateData()
        }.onFailure {
            Logger.e(it) { "" }
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.getOrElse {
            // Retry the same answer when the user asks to repeat
            handleStatusError(it.asHandledException(), {
                launchWithLoading { handleInStoreAnswered(isInTheStore) }
            })
        }
    }

}
