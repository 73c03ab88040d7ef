/*
 * Routes each digital core task to the one card feature registered for its kind and keeps card
 * state tied to the task being shown. select either keeps the current state, when its card key
 * matches the task, or swaps in the feature's initial state, and reports whether a load is needed.
 * handleAction and confirm pass work on only while the state belongs to the task's card.
 * loadCurrent runs a feature load and publishes loading, intermediate, final or failure states
 * only while the same card stays active and nothing else has changed the state.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

internal class DigitalCoreTaskCardCoordinator(
    features: List<DigitalCoreTaskCardFeature>,
    private val isItemStoragesTaskCardAvailable: StateFlow<Boolean>,
) {
    /**
     * The check fails construction when two features share a kind, because associateBy would
     * otherwise keep only the last one. For example, three features covering two kinds give a map
     * of size 2 against a list of size 3.
     */
    private val featuresByKind: Map<DigitalCoreTaskKind, DigitalCoreTaskCardFeature> =
        features.associateBy { it.kind }.also { registry ->
            check(registry.size == features.size) {
                "Only one DigitalCoreTaskCardFeature may be registered for each task kind"
            }
        }

    val cardAvailability: StateFlow<Boolean> = isItemStoragesTaskCardAvailable

    fun select(
        task: UiDigitalCoreTask?,
        current: DigitalCoreTaskCardState,
    ): DigitalCoreTaskCardSelection {
        val feature = task?.let { featureFor(it.kind) }
        // A state matches when the feature's card key for the task equals its card key for the
        // state.
        val isCurrentTask = task != null && feature?.let { matchesTask(it, task, current) } == true
        val state = when {
            task == null -> DigitalCoreTaskCardState.Default
            feature == null -> DigitalCoreTaskCardState.Default
            isCurrentTask -> current
            else -> feature.initialState(task)
        }
        return DigitalCoreTaskCardSelection(
            state = state,
            needsInitialLoad = feature != null && !isCurrentTask,
        )
    }

    fun handleAction(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
        action: DigitalCoreTaskCardAction,
    ): DigitalCoreTaskCardResult? =
        currentFeature(task, current)?.handleAction(current, action)

    suspend fun confirm(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
        confirmation: DigitalCoreTaskCardResult.Confirmation,
    ): DigitalCoreTaskCardResult? =
        if (matchesCurrentCardState(task, current, confirmation.cardKey)) {
            confirmation.onConfirm()
        } else {
            null
        }

    fun matchesCurrentCardState(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
        cardKey: DigitalCoreTaskCardKey,
    ): Boolean =
        currentFeature(task, current)?.cardKey(current) == cardKey

    suspend fun loadCurrent(
        task: UiDigitalCoreTask,
        currentState: () -> DigitalCoreTaskCardState,
        activeTask: () -> UiDigitalCoreTask?,
        updateState: (DigitalCoreTaskCardState) -> Unit,
        onError: suspend (Throwable, TaskManagerErrorResolution) -> Unit,
    ) {
        val feature = featureFor(task.kind) ?: return
        val cardKey = feature.cardKey(task)
        // Nothing is loaded or published unless this exact card is the active one.
        if (!isActiveTaskCard(feature, cardKey, activeTask())) return

        // Re-reading the state resets a state that belongs to another card to the initial state
        // before the loading state is derived from it.
        val current = resolveState(task, currentState())
        var expectedState = feature.loadingState(current)
        updateState(expectedState)

        // Any outside updateState since the last publish makes the states differ, which ends this
        // load's right to publish.
        fun isLoadCurrent(): Boolean =
            isActiveTaskCard(feature, cardKey, activeTask()) &&
                currentState() == expectedState

        // Publishes only while this load still owns the active card and nobody else changed its state.
        fun publishIfCurrent(nextState: DigitalCoreTaskCardState): Boolean {
            if (!isLoadCurrent()) return false
            // expectedState follows the last value this load published, so equal states are not
            // sent again.
            if (nextState != expectedState) {
                updateState(nextState)
                expectedState = nextState
            }
            return true
        }

        runCatching {
            // Intermediate states whose card key differs from the loaded card are dropped.
            feature.load(task, current) { intermediate ->
                if (feature.cardKey(intermediate) == cardKey) {
                    publishIfCurrent(intermediate)
                }
            }
        }
            .onSuccess(::publishIfCurrent)
            .onFailure { throwable ->
                Logger.e("", throwable)
                // ensureActive rethrows when this coroutine itself was cancelled, so no failure
                // state is published. A CancellationException raised while the coroutine is still
                // active falls through to failure handling.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
            .exceptionOrNull()
            ?.let { throwable ->
                if (publishIfCurrent(feature.loadFailedState(current))) {
                    // The error is reported only if the failure state was actually published, so a
                    // load that was superseded stays silent.
                    onError(throwable, feature.loadErrorResolution)
                }
            }
    }

    private fun resolveState(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
    ): DigitalCoreTaskCardState =
        featureFor(task.kind)?.let { feature ->
            if (matchesTask(feature, task, current)) current else feature.initialState(task)
        } ?: DigitalCoreTaskCardState.Default

    private fun isActiveTaskCard(
        requestedFeature: DigitalCoreTaskCardFeature,
        cardKey: DigitalCoreTaskCardKey,
        activeTask: UiDigitalCoreTask?,
    ): Boolean {
        if (activeTask == null) return false
        val activeFeature = featureFor(activeTask.kind) ?: return false
        // The feature must be the same instance, and the active task must have the same card key.
        return activeFeature === requestedFeature && activeFeature.cardKey(activeTask) == cardKey
    }

    private fun currentFeature(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
    ): DigitalCoreTaskCardFeature? {
        val feature = featureFor(task.kind) ?: return null
        return feature.takeIf { matchesTask(it, task, current) }
    }

    private fun matchesTask(
        feature: DigitalCoreTaskCardFeature,
        task: UiDigitalCoreTask,
        state: DigitalCoreTaskCardState,
    ): Boolean =
        feature.cardKey(task) == feature.cardKey(state)

    // Incoming tasks get a card only while the item storages card is available.
    private fun featureFor(kind: DigitalCoreTaskKind): DigitalCoreTaskCardFeature? {
        // The flag is read on every call, so a change in availability affects the next lookup.
        val feature = featuresByKind[kind] ?: return null
        return if (
            kind == DigitalCoreTaskKind.INCOMING &&
            !isItemStoragesTaskCardAvailable.value
        ) {
            null
        } else {
            feature
        }
    }
}
