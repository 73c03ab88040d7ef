/*
 * Runs a bottom-sheet filter over bakery positions as an MVI component. UI intents edit three
 * local state flows (positions, trimmed query, selected ids), and a combined pipeline turns each
 * change into a new UI state. Nothing leaves the component until an apply or dismiss intent, which
 * is sent out as a one-off outgoing event. The selected ids are kept within the given positions'
 * ids at start, on toggle and again on apply.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.BakeryPositionFiltersComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.BakeryPositionFiltersComponent.OutcomingEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.mapper.toUiState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.BakeryPositionFiltersData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.setOfIds

/**
 * Реализация компонента фильтрации позиций пекарни.
 *
 * Компонент не загружает список самостоятельно: все зависимости передаются через конструктор.
 *
 * Внутри остается только локальное состояние фильтра: query и редактируемый набор выбранных
 * positionId. Пока пользователь не нажал "Применить", selectedPositionIds не попадает наружу.
 */
class DefaultBakeryPositionFiltersComponent(
    componentContext: ComponentContext,
    positions: List<BakeryPosition>,
    initialSelectedPositionIds: Set<String>
) : BakeryPositionFiltersComponent, DefaultMviComponent<
    BakeryPositionFiltersComponent.Intent,
    BakeryPositionFiltersComponent.State,
    BakeryPositionFiltersComponent.Effect
    >(
    componentContext = componentContext,
    initialState = createInitialState(
        positions = positions,
        initialSelectedPositionIds = initialSelectedPositionIds
    )
) {
    /**
     * Список всех доступных позиций.
     */
    private val positionsFlow = MutableStateFlow(positions)

    /**
     * Текущий текст поиска без пробелов по краям.
     */
    private val queryFlow = MutableStateFlow("")

    /**
     * Временное состояние множества выбранных positionId внутри bottom sheet.
     *
     * Стартуем из начального выбора, пересеченного с доступными позициями, чтобы не хранить
     * "фантомные" id, которых нет в списке позиций.
     */
    private val selectedPositionIdsFlow = MutableStateFlow(
        value = initialSelectedPositionIds.intersect(positionsFlow.value.setOfIds())
    )

    // Has no replay or buffer, so an event sent while nobody collects is dropped, and with
    // collectors present emit suspends until they take it.
    private val mutableOutcomingEvents = MutableSharedFlow<OutcomingEvent>()
    // Exposed read-only so outside code can collect events but not emit them.
    override val outcomingEvents: Flow<OutcomingEvent> = mutableOutcomingEvents.asSharedFlow()

    init {
        // Started at construction so the UI state tracks the local flows from the first frame.
        observeUiData()
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.QueryChanged -> updateQuery(query = intent.query)
            is Intent.PositionToggled -> togglePosition(positionId = intent.positionId)
            Intent.ResetClicked -> resetSelection()
            Intent.ApplyClicked -> applySelection()
            Intent.Dismissed -> dismiss()
        }
    }

    private fun updateQuery(query: String) {
        // Because of the trim, " bun" and "bun" are equal values, and MutableStateFlow ignores
        // equal values, so no new UI state is built.
        queryFlow.value = query.trim()
    }

    private fun togglePosition(positionId: String) {
        val availablePositionIds = positionsFlow.value.setOfIds()
        // Ids not among the current positions are ignored, so the selection stays a subset of the
        // available ids.
        if (!availablePositionIds.contains(positionId)) {
            return
        }

        // update applies the change atomically; with {"a"} selected, toggling "a" gives {} and
        // toggling "b" gives {"a", "b"}.
        selectedPositionIdsFlow.update { selectedIds ->
            if (selectedIds.contains(positionId)) {
                selectedIds - positionId
            } else {
                selectedIds + positionId
            }
        }
    }

    private fun resetSelection() {
        // Clears only the local draft; the applied selection held outside is unchanged until an
        // apply intent.
        selectedPositionIdsFlow.value = emptySet()
    }

    private fun applySelection() {
        // The selection is intersected with the current position ids once more, so Applied carries
        // only ids that exist in the list.
        emitOutcomingEvent(
            event = OutcomingEvent.Applied(
                selectedPositionIds = selectedPositionIdsFlow.value.intersect(
                    positionsFlow.value.setOfIds()
                )
            )
        )
    }

    private fun dismiss() {
        emitOutcomingEvent(event = OutcomingEvent.Dismissed)
    }

    private fun emitOutcomingEvent(event: OutcomingEvent) {
        // Emission runs in a coroutine because handleIntent is not suspending and emit may suspend
        // while collectors receive.
        launch {
            mutableOutcomingEvents.emit(event)
        }
    }

    /**
     * Собираем позиции, поисковый запрос и выбранные id в единое состояние UI
     * с использованием Default Dispatcher.
     */
    private fun observeUiData() {
        launch {
            // All three sources are state flows with values, so combine emits at once and then on
            // every change; flowOn moves combining and mapping to Default, while collectLatest
            // writes state in the launching context and drops a pending write when a newer state
            // arrives.
            combine(
                positionsFlow,
                queryFlow,
                selectedPositionIdsFlow
            ) { positions, query, selectedPositionIds ->
                BakeryPositionFiltersData(positions, query, selectedPositionIds)
            }
                .map { data -> data.toUiState() }
                .flowOn(Dispatchers.Default)
                .collectLatest { uiState ->
                    updateStateBy { uiState }
                }
        }
    }

}

/**
 * Built from the ids exactly as passed in; the first combine emission replaces it with the state
 * built from the intersected selection.
 */
private fun createInitialState(
    positions: List<BakeryPosition>,
    initialSelectedPositionIds: Set<String>
) = BakeryPositionFiltersData(
    positions = positions,
    query = "",
    selectedPositionIds = initialSelectedPositionIds
).toUiState()
