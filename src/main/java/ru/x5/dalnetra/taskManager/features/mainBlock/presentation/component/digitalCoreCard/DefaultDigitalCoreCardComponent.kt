/*
 * Builds the main-block digital core card state by combining module availability, a reloadable
 * acceptance status and the task state from the repository, and turns user intents into analytics
 * calls and navigation effects. Acceptance is loaded only while the bootstrapper reports
 * availability, and a Retry intent restarts that load. While the component is RESUMED, it holds
 * the bootstrapper, refreshes the task repository, and stamps a pulse timestamp each time the task
 * state goes from Searching to Loaded. The UI clears that pulse with PulseConsumed.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.DigitalCoreCardAnalytics

internal class DefaultDigitalCoreCardComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<DigitalCoreCardComponent.Intent, DigitalCoreCardComponent.State, DigitalCoreCardComponent.Effect>(
    componentContext = componentContext,
    initialState = DigitalCoreCardComponent.State(),
), DigitalCoreCardComponent {

    /**
     * An anonymous class has a null simpleName, so the tag falls back to an empty string.
     */
    private val logger = Logger.withTag(this::class.simpleName ?: "")

    private val bootstrapper: DigitalCoreBootstrapper by inject()
    private val repository: DigitalCoreTaskRepository by inject()
    private val acceptanceRepository: TaskAcceptanceRepository by inject()
    private val analytics: DigitalCoreCardAnalytics by inject()
    private val errorTracker: ErrorTracker by inject()

    // Триггер перезагрузки acceptance: начальный эмит и ручной Retry.
    private val acceptanceReload =
        MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1).apply { tryEmit(Unit) }

    /** UI-состояние готовности (acceptance), перезагружается через [acceptanceReload]. */
    private sealed interface AcceptanceUi {
        data object Loading : AcceptanceUi
        data class Loaded(val status: TaskAcceptanceStatus) : AcceptanceUi
        data object Failed : AcceptanceUi
    }

    /**
     * По каждому триггеру [acceptanceReload] заново эмитит Loading, загружает статус и затем
     * транслирует [TaskAcceptanceRepository.observeStatus]; новый триггер отменяет предыдущий сбор.
     * Ошибка загрузки → Failed.
     */
    private fun acceptanceUiFlow(): Flow<AcceptanceUi> = acceptanceReload.transformLatest {
        // Loading is emitted first on each trigger, so a Retry briefly clears any previously shown
        // status and failure flag before the new result arrives.
        emit(AcceptanceUi.Loading)
        try {
            // The returned status is not used, but the call must succeed before observation
            // starts. Any error it throws is routed to Failed instead of being left for the
            // observed flow.
            acceptanceRepository.getStatus()
            emitAll(acceptanceRepository.observeStatus().map { AcceptanceUi.Loaded(it) })
        } catch (ce: CancellationException) {
            throw ce // структурная отмена — не ошибка
        } catch (error: Throwable) {
            logger.e(error) { "acceptance status load failed" }
            // runCatching keeps a failing error tracker from replacing Failed with a second
            // exception.
            runCatching { errorTracker.sendError(error) }
            emit(AcceptanceUi.Failed)
        }
    }

    /** Входы для сборки [DigitalCoreCardComponent.State]. */
    private data class UiInputs(val isAvailable: Boolean, val acceptanceUi: AcceptanceUi, val taskState: DigitalCoreTaskState)

    // Пока модуль недоступен, держит Loading; при доступности — [acceptanceUiFlow].
    private fun gatedAcceptanceUiFlow(): Flow<AcceptanceUi> =
        bootstrapper.isAvailable.transformLatest { available ->
            if (available) emitAll(acceptanceUiFlow()) else emit(AcceptanceUi.Loading)
        }

    init {
        // Собирает доступность, готовность и состояние задачи в State.
        launch {
            combine(
                bootstrapper.isAvailable,
                gatedAcceptanceUiFlow(),
                repository.state,
            ) { available, ui, state -> UiInputs(available, ui, state) }.collect { inputs ->
                val loaded = inputs.acceptanceUi as? AcceptanceUi.Loaded
                updateState {
                    it.copy(
                        isFeatureAvailable = inputs.isAvailable,
                        acceptance = loaded?.status,
                        acceptanceFailed = inputs.acceptanceUi is AcceptanceUi.Failed,
                        taskState = inputs.taskState,
                    )
                }
            }
        }

        // Отмечает время обновления при переходе Searching → Loaded, пока компонент в RESUMED.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // prev restarts at Idle each time RESUMED is entered, so the first value collected
                // after resuming never counts as a transition. A Searching→Loaded change that
                // happens while paused produces no pulse.
                var prev: DigitalCoreTaskState = DigitalCoreTaskState.Idle
                repository.state.collect { next ->
                    val transitionToReady =
                        prev is DigitalCoreTaskState.Searching && next is DigitalCoreTaskState.Loaded
                    if (transitionToReady) {
                        // The current epoch milliseconds make each transition a distinct nonzero
                        // value, so consecutive pulses differ. Zero is kept as the consumed state.
                        updateState { it.copy(pulseTrigger = Clock.System.now().toEpochMilliseconds()) }
                    }
                    prev = next
                }
            }
        }

        // Удерживает polling цифрового ядра, пока компонент в RESUMED.
        launch { holdDigitalCorePollingWhileResumed() }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logger.e { throwable.stackTraceToString() }
        // Reporting runs in its own coroutine and is wrapped in runCatching, so a tracker failure
        // cannot feed back into this handler.
        launch { runCatching { errorTracker.sendError(throwable) } }
        super.onCoroutineException(throwable)
    }

    override fun handleIntent(intent: DigitalCoreCardComponent.Intent) {
        when (intent) {
            DigitalCoreCardComponent.Intent.Appeared -> analytics.cardAppeared()
            is DigitalCoreCardComponent.Intent.CardClicked -> {
                analytics.cardClicked()
                postEffect(DigitalCoreCardComponent.Effect.NavigateToScreen(autoStartSearch = false))
            }
            is DigitalCoreCardComponent.Intent.ReadyClicked -> {
                analytics.readyClicked()
                postEffect(DigitalCoreCardComponent.Effect.NavigateToScreen(autoStartSearch = true))
            }
            DigitalCoreCardComponent.Intent.Retry -> {
                analytics.retryClicked()
                // With replay and extra buffer capacity, tryEmit does not suspend. transformLatest
                // cancels the running observeStatus collection and starts a fresh load.
                acceptanceReload.tryEmit(Unit)
                // The task repository is refreshed alongside acceptance, independent of whether
                // the component is currently resumed.
                launch { repository.refresh() }
            }
            DigitalCoreCardComponent.Intent.PulseConsumed -> {
                // Resetting to 0L marks the pulse as handled. The next Searching→Loaded transition
                // writes a new timestamp.
                updateState { it.copy(pulseTrigger = 0L) }
            }
        }
    }

    /**
     * Пока компонент в RESUMED, удерживает [DigitalCoreBootstrapper] и обновляет
     * [DigitalCoreTaskRepository]; при выходе из RESUMED освобождает bootstrapper.
     */
    private suspend fun holdDigitalCorePollingWhileResumed() {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Each entry into RESUMED acquires once, and the finally block releases once, so
            // acquire and release calls stay balanced across repeated pause and resume cycles.
            bootstrapper.acquire()
            try {
                repository.refresh()
                // awaitCancellation keeps the hold open until repeatOnLifecycle cancels this block
                // on leaving RESUMED. Without it, the finally block would release the bootstrapper
                // right after the refresh.
                awaitCancellation() // ждёт отмены при выходе из RESUMED
            } finally {
                bootstrapper.release() // освобождается и при отмене
            }
        }
    }

}
