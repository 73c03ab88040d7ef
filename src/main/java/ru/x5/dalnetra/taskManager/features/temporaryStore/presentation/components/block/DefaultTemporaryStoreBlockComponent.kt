package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.GetTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.ObserveTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.RefreshTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.analytics.TemporaryStoreBlockAnalytics
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent.Effect
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent.IncomingEvents
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent.Intent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent.OutcomingEvents
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent.State
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.extensions.remainingTimeFlow
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.mappers.UiRemainingTimeMapper
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.mappers.UiTemporaryStoreStateMapper

internal class DefaultTemporaryStoreBlockComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(),
), TemporaryStoreBlockComponent {  // Контракт блока временного магазина.

    private val logger = Logger.withTag("TemporaryStoreBlockComponent")  // Локальный логгер блока временного магазина.
    private val analytics by scope.inject<TemporaryStoreBlockAnalytics>()  // Аналитика блока временного магазина.
    private val getTemporaryStoreAssignmentUseCase by scope.inject<GetTemporaryStoreAssignmentUseCase>()  // Use case чтения сохранённого снимка назначения временного магазина.
    private val observeTemporaryStoreAssignmentUseCase by scope.inject<ObserveTemporaryStoreAssignmentUseCase>()  // Use case наблюдения снимка назначения временного магазина.
    private val refreshTemporaryStoreAssignmentUseCase by scope.inject<RefreshTemporaryStoreAssignmentUseCase>()  // Use case обновления назначения временного магазина.

    /**
     * Stays null until the first successful refresh, then falls back to the saved snapshot in
     * handleStoreContextChanged.
     */
    private var lastConfigurationAssignmentState: TemporaryStoreAssignmentState? = null  // Последнее назначение, на котором была сделана refresh-конфигурация текущего экрана.

    private val refreshJob: JobReference<Job> = jobReference()  // Текущий refresh назначения магазина.
    private val countdownJob: JobReference<Job> = jobReference()  // Текущий таймер обратного отсчёта до конца активного назначения.
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()  // Навигация bottom sheet информации по магазину.
    private val incomingEvents = MutableSharedFlow<IncomingEvents>()  // Входящие события родительского экрана.
    private val _outcomingEvents = MutableSharedFlow<OutcomingEvents>()  // Внутренний flow исходящих событий для родителя.

    override val outcomingEvents: SharedFlow<OutcomingEvents> = _outcomingEvents.asSharedFlow()

    override val slot: Value<ChildSlot<*, TemporaryStoreBlockComponent.Child>> = childSlot(  // Слот bottom sheet с информацией по временному магазину.
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        handleBackButton = true,
    ) { _, _ ->
        TemporaryStoreBlockComponent.Child.Information(
            onDismiss = bottomSheetNavigation::dismiss,
            onConfirm = {
                handleIntent(Intent.InformationConfirmed)  // Подтверждение отправляем через общий handleIntent.
                bottomSheetNavigation.dismiss()
            }
        )
    }

    init {
        setupLifecycleAnalyticEvents { analytics }

        observeTemporaryStoreAssignmentUseCase()  // Подписка на снимок назначения из storage.
            .onEach { assignmentState -> handleAssignmentState(assignmentState) }  // Синхронизируем presentation-состояние с текущим снимком.
            .catch { logger.e(it) { "Не удалось прочитать сохранённое задание" } }  // Логируем ошибку чтения назначения временного магазина.
            .launchIn(this)  // Подписка живёт в корутинном скоупе компонента.

        incomingEvents  // Слушаем только события, поступившие из родительского компонента.
            .withLifecycle(lifecycle)  // Ограничиваем подписку живым lifecycle Decompose-компонента.
            .onEach(::handleIncomingEvent)  // Передаём событие в единый обработчик команд блока.
            .catch { logger.e(it) { "Не удалось обработать событие блока временного магазина" } }  // Логируем ошибку обработки incoming-событий.
            .launchIn(this)  // Подписка остаётся связанной с корутинным скоупом компонента.

        // Runs on every resume, not only the first, so returning to the screen refreshes the
        // assignment again.
        lifecycle.doOnResume {  // Обновляем контекст временного магазина при каждом resume.
            handleRefreshTemporaryStoreContext()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.HelpClicked -> {  // Пользователь нажал кнопку вопроса.
                analytics.helpClicked()  // Отправляем событие интереса к справке по магазину.
                bottomSheetNavigation.activate(BottomSheetConfig.Information)
            }
            Intent.InformationConfirmed -> analytics.confirmClicked()  // Отправляем событие подтверждения информации о магазине.
        }
    }

    override fun sendIncomingEvent(event: IncomingEvents) {
        // incomingEvents has no replay or buffer, so an event emitted while nobody collects it is
        // dropped.
        launch { incomingEvents.emit(event) }
    }

    override fun onException(exception: Exception) {
        logger.e(exception) { "Не удалось обновить контекст временного магазина" }  // Логируем ошибку обновления контекста.
        launch { errorHandler(exception) }  // Передаём ошибку в общий обработчик ошибок.
    }

    private fun handleRefreshTemporaryStoreContext() {
        launch(eagerlyExclusive(refreshJob)) {  // Запускаем refresh эксклюзивно по refreshJob.
            runCatching {
                val savedAssignmentState = getTemporaryStoreAssignmentUseCase()  // Читаем уже сохранённый снимок назначения.
                // The saved snapshot is shown before the network refresh, so the block is not
                // empty while it runs. The observe flow in init writes the same state, and the
                // last call wins.
                handleAssignmentState(savedAssignmentState)  // Показываем сохранённое назначение сразу.
                val updatedAssignmentState = refreshTemporaryStoreAssignmentUseCase()  // Обновляем назначение временного магазина через domain-слой.
                handleAssignmentState(updatedAssignmentState)  // Перерисовываем UI уже по обновлённому назначению.
                analytics.contentReady()  // Отмечаем готовность контента блока.
                handleStoreContextChanged(
                    previousAssignmentState = savedAssignmentState,
                    updatedAssignmentState = updatedAssignmentState,
                )
                // Set only after the whole refresh succeeds. On failure the previous value stays,
                // so the next refresh still compares against the last applied store.
                lastConfigurationAssignmentState = updatedAssignmentState
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // A cancelled coroutine rethrows here, so cancellation never reaches
                // handleFailure. A CancellationException thrown while the coroutine is still
                // active is passed on as an ordinary failure.
                if (throwable is CancellationException) coroutineContext.ensureActive()
                handleFailure(throwable)
            }
        }
    }

    private fun handleAssignmentState(assignmentState: TemporaryStoreAssignmentState) {  // Маппим снимок назначения temporary store в presentation-state.
        val temporaryStore = createTemporaryStoreUiState(assignmentState)  // Строим состояние блока для назначений со статусом, отличным от UNKNOWN.
        updateState { state -> state.copy(temporaryStore = temporaryStore) }
        handleRemainingTime(temporaryStore)
    }

    private fun createTemporaryStoreUiState(
        assignmentState: TemporaryStoreAssignmentState,
    ): UiTemporaryStoreState.Visible? {
        return when {
            // Null hides the block: no assignment, or an UNKNOWN status.
            assignmentState !is TemporaryStoreAssignmentState.Assigned -> null
            assignmentState.assignment.status == TemporaryStoreStatus.UNKNOWN -> null
            else -> UiTemporaryStoreStateMapper(assignmentState.assignment)
        }
    }

    private fun handleRemainingTime(temporaryStore: UiTemporaryStoreState?) {  // Управляет таймером обратного отсчёта.
        // Only an ACTIVE visible block has a countdown; hidden blocks and other modes get none.
        val secondsLeft = (temporaryStore as? UiTemporaryStoreState.Visible)
            ?.takeIf { it.mode == UiTemporaryStoreState.Mode.ACTIVE }
            ?.secondsLeft
        // Cancels the running timer and clears the text, so a stale countdown is not left showing.
        if (secondsLeft == null) {
            countdownJob.cancel()  // При пропаже данных об обратном отсчёте отключаем предыдущий таймер.
            state.value.remainingTime.value = null
            return
        }

        // Set before the flow starts, so the value is visible before its first emission.
        state.value.remainingTime.value = UiRemainingTimeMapper(secondsLeft)  // Сразу показываем начальное оставшееся время.

        // Every handled state goes through countdownJob, so one reference holds the timer.
        launch(eagerlyExclusive(countdownJob)) {
            remainingTimeFlow(secondsLeft).collect {  // Подписываемся на обновления оставшегося времени.
                state.value.remainingTime.value = it
            }
        }
    }

    // Сообщает родителю о смене store-контекста.
    private fun handleStoreContextChanged(
        previousAssignmentState: TemporaryStoreAssignmentState,
        updatedAssignmentState: TemporaryStoreAssignmentState,
    ) {
        // Compares against the key from the last successful refresh, not only the saved snapshot.
        // The snapshot may already hold the new store, and comparing with it would then miss the
        // change. Example: last = ACTIVE id 10, saved = ACTIVE id 12, updated = ACTIVE id 12 gives
        // 10 != 12, so the event is sent once. On the next resume last = 12, so nothing is sent.
        val lastConfigurationState = lastConfigurationAssignmentState ?: previousAssignmentState  // Используем последний применённый store-контекст, если он уже был на этом экране.
        val isStoreContextChanged = configurationStoreKey(lastConfigurationState) != configurationStoreKey(updatedAssignmentState)  // Сравниваем с последним конфигурационным состоянием, а не с промежуточным сохранённым снимком.
        if (!isStoreContextChanged) return

        logger.d { "Temporary store context changed" }  // Логируем смену store-контекста.
        // Emitted in its own coroutine, so a slow parent collector does not hold up the refresh.
        // With no collector the event is lost.
        launch {
            _outcomingEvents.emit(OutcomingEvents.RefreshApplicationConfiguration)  // Просим родителя синхронизировать конфигурацию приложения только при смене магазина.
        }
    }

    /**
     * Only ACTIVE and WIND_DOWN yield a store id; any other status, a null assignment or a
     * non-Assigned state gives null. Going from ACTIVE id 10 to UNKNOWN therefore counts as a
     * change (10 != null), while null to null does not.
     */
    private fun configurationStoreKey(assignmentState: TemporaryStoreAssignmentState): Long? {
        return when (assignmentState) {
            is TemporaryStoreAssignmentState.Assigned -> {
                val assignment = assignmentState.assignment ?: return null
                when (assignment.status) {
                    TemporaryStoreStatus.ACTIVE,
                    TemporaryStoreStatus.WIND_DOWN -> assignment.temporaryStoreId
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun handleIncomingEvent(event: IncomingEvents) {
        when (event) {
            IncomingEvents.Refresh -> handleRefreshTemporaryStoreContext()  // Родитель попросил обновить текущий store-контекст блока.
        }
    }

    /**
     * Only Exception subclasses reach onException and errorHandler; other Throwables are just
     * logged.
     */
    private fun handleFailure(throwable: Throwable) {
        when (throwable) {
            is Exception -> onException(throwable)
            else -> logger.e(throwable) { "Не удалось обновить контекст временного магазина" }
        }
    }

    /**
     * Must stay serializable because childSlot saves the active config with this serializer.
     */
    @Serializable
    private sealed interface BottomSheetConfig {

        @Serializable
        data object Information : BottomSheetConfig
    }
}
