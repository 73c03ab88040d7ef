/*
 * Drives a screen for entering counts of violation types for one incoming, identified by
 * incomingId. On start it posts GetViolations, which loads the types and merges them with counts
 * already in state. ValueChange replaces a position by name. Apply saves the positions that have a
 * count and routes back. Loading and saving run in launched coroutines that set isLoading around
 * the call, log failures, let cancellation propagate, and pass other exceptions to onException.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetViolationTypesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveViolationsUseCase
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * initViolations seeds positions, so previously entered counts are kept when the remote list is
 * merged in.
 */
class DefaultExternalIncomingViolationsComponent(
    componentContext: ComponentContext,
    onRoute: (ExternalIncomingViolationsComponent.Route) -> Unit,
    incomingId: Long,
    initViolations: List<Violation> = emptyList(),
) : MgkDefaultBaseScreenComponent<
        ExternalIncomingViolationsComponent.Intent,
        ExternalIncomingViolationsComponent.State,
        ExternalIncomingViolationsComponent.Effect,
        ExternalIncomingViolationsComponent.Route>(
    componentContext = componentContext,
    initialState = ExternalIncomingViolationsComponent.State(
        incomingId = incomingId,
        positions = initViolations,
    ),
    onRoute = onRoute,
),
    ExternalIncomingViolationsComponent {

    private val getViolationTypesUseCase: GetViolationTypesUseCase by scope.inject()
    private val saveViolationsUseCase: SaveViolationsUseCase by scope.inject()

    init {
        // doOnStart fires on every lifecycle start, so the types are reloaded each time the screen
        // starts again; the merge keeps entered counts.
        doOnStart {
            postIntent(ExternalIncomingViolationsComponent.Intent.GetViolations)
        }
    }

    override fun handleIntent(intent: ExternalIncomingViolationsComponent.Intent) {
        when (intent) {
            is ExternalIncomingViolationsComponent.Intent.BackClick -> handleBackClick()
            is ExternalIncomingViolationsComponent.Intent.GetViolations -> launch { handleGetViolations() }
            is ExternalIncomingViolationsComponent.Intent.Apply -> launch { handleApply() }
            is ExternalIncomingViolationsComponent.Intent.ValueChange -> handleValueChange(intent.violation)
        }
    }

    private fun handleBackClick() {
        route(ExternalIncomingViolationsComponent.Route.Back)
    }

    private suspend fun handleGetViolations() {
        runCatching {
            showLoading()
            val violationTypes = getViolationTypesUseCase.invoke()

            // Every type from the remote list starts with a null count.
            val remoteList = violationTypes.map { Violation(it.name, null) }
            // Keep already entered values for violations that are present in the current state
            val resultList = remoteList.map { remote ->
                state.value.positions.firstOrNull { it.name == remote.name } ?: remote
            }
            // Entries that are not in the remote list are dropped. For example, state A=2, C=1 and
            // remote A, B give A=2, B=null.
            updateState {
                it.copy(
                    positions = resultList,
                )
            }

        }.onFailure {
            Logger.e(
                messageString = "",
                throwable = it,
            )
            // ensureActive throws only when this coroutine's job is cancelled, so the failure
            // leaves here instead of reaching onException, and hideLoading is skipped.
            if (it is CancellationException) coroutineContext.ensureActive()
        }.exceptionOrNull()?.let { throwable ->
            (throwable as? Exception)?.let { onException(it) }
        }
        // Reached after success or a handled failure, so the loading flag is cleared in both
        // cases.
        hideLoading()
    }

    private suspend fun handleApply() {
        runCatching {
            showLoading()
            // Null and zero counts are both excluded. For example, A=2, B=null, C=0 saves only A.
            val resultPositions = state.value.positions.filter { it.count != null && it.count != 0}
            saveViolationsUseCase.invoke(state.value.incomingId, resultPositions)
            // Reached only if the save did not throw; on failure the screen stays open.
            route(ExternalIncomingViolationsComponent.Route.Back)

        }.onFailure {
            Logger.e(
                messageString = "",
                throwable = it,
            )
            if (it is CancellationException) coroutineContext.ensureActive()
        }.exceptionOrNull()?.let { throwable ->
            (throwable as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private fun handleValueChange(violation: Violation) {
        // Matching is by name, so every position with that name is replaced. If no name matches,
        // the list is unchanged and the edit has no effect.
        val newPositions = state.value.positions.map { position ->
            if (position.name == violation.name) violation
            else position
        }
        updateState {
            it.copy(
                positions = newPositions,
            )
        }
    }

    private fun showLoading() {
        updateState {
            it.copy(
                isLoading = true,
            )
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(
                isLoading = false,
            )
        }
    }
}
