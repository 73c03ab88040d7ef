package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.FilterComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.FilterComponent.Route

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.SealControlFilterParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiDateChipType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiFilterInput

@Deprecated("")
class DefaultFilterComponent(
    componentContext: ComponentContext,
    private val filterParameters: SealControlFilterParameters,
    private val onRoute: (FilterComponent.Route) -> Unit,
) : FilterComponent, DefaultScreenMviComponent<FilterComponent.Intent, FilterComponent.State, FilterComponent.Effect, FilterComponent.Route>(
    componentContext = componentContext,
    initialState = FilterComponent.State(
        date = null,
        accompanyingSheetNumber = null,
        sealNumber = null,
        dateChips = createDateChips(null),
    ),
    onRoute = onRoute,
) {
    /**
     * Resolved lazily by Koin on first access, which happens in init.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)

        // Fill the state from the incoming filter parameters on the first start only
        doOnStart(isOneTime = true) {
            handleInitEvent()
        }
    }

    override fun handleIntent(intent: FilterComponent.Intent) = when (intent) {
        is Intent.TextChanged -> handleTextChangedEvent(intent)
        is Intent.DateChipChecked -> handleDateChipCheckedEvent(intent)
        is Intent.DateSelected -> handleDateSelectedEvent(intent)
        FilterComponent.Intent.ResetDate -> handleResetDateEvent()
        FilterComponent.Intent.ClearAll -> handleClearAllEvent()
        FilterComponent.Intent.Apply -> handleApplyEvent()
        FilterComponent.Intent.BackClick -> route(Route.Back)
        FilterComponent.Intent.DateClicked -> handleDateClickedEvent()
        FilterComponent.Intent.DateDismiss -> handleDateDismiss()
    }

    private fun handleDateClickedEvent() {
        updateState {
            it.copy(isDatePickerVisible = true)
        }
    }

    private fun handleDateDismiss() {
        updateState {
            it.copy(isDatePickerVisible = false)
        }
    }

    /**
     * The chip is derived again from the incoming date instead of being passed in, so an older
     * date opens with no chip checked.
     */
    private fun handleInitEvent() {
        updateState {
            it.copy(
                date = filterParameters.date,
                accompanyingSheetNumber = filterParameters.accompanyingSheetNumber,
                sealNumber = filterParameters.sealNumber,
                dateChips = createDateChips(resolveChipByDate(filterParameters.date)),
            )
        }
    }

    private fun handleTextChangedEvent(intent: Intent.TextChanged) {
        when (intent.filterInput) {
            UiFilterInput.ACCOMPANYING_SHEET_NUMBER -> {
                updateState { it.copy(accompanyingSheetNumber = intent.text) }
            }

            UiFilterInput.SEAL_NUMBER -> {
                updateState { it.copy(sealNumber = intent.text) }
            }
        }
    }

    private fun handleDateChipCheckedEvent(intent: Intent.DateChipChecked) {
        // The date is taken from the clock when the chip is tapped, so the same chip yields a
        // different date on another day.
        val date = when (intent.chipType) {
            UiDateChipType.TODAY -> LocalDate.now()
            UiDateChipType.YESTERDAY -> LocalDate.now().minus(DatePeriod(days = 1))
            UiDateChipType.DAY_BEFORE_YESTERDAY -> LocalDate.now().minus(DatePeriod(days = 2))
        }

        updateState {
            it.copy(
                date = date,
                dateChips = createDateChips(intent.chipType),
            )
        }
    }

    /**
     * A picked date that falls on one of the last three days also checks the matching chip, and
     * the picker closes.
     */
    private fun handleDateSelectedEvent(intent: Intent.DateSelected) {
        updateState {
            it.copy(
                date = intent.date,
                dateChips = createDateChips(resolveChipByDate(intent.date)),
                isDatePickerVisible = false,
            )
        }
    }

    /**
     * Only the date and chips are cleared; both text fields keep their values, unlike ClearAll.
     */
    private fun handleResetDateEvent() {
        updateState {
            it.copy(
                date = null,
                dateChips = createDateChips(null),
            )
        }
    }

    private fun handleClearAllEvent() {
        updateState {
            it.copy(
                date = null,
                accompanyingSheetNumber = null,
                sealNumber = null,
                dateChips = createDateChips(null),
            )
        }
    }

    private fun handleApplyEvent() {
        // Reads the current state once; the picker visibility and chips are not part of the
        // result, only the three filter values.
        val state = getState().value

        route(
            Route.Apply(
                filterResult = FilterResult(
                    date = state.date,
                    accompanyingSheetNumber = state.accompanyingSheetNumber,
                    sealNumber = state.sealNumber,
                )
            )
        )
    }

    /**
     * Maps a date to the chip for the same day relative to today; a null date or one more than two
     * days back selects no chip. With today on the 10th, the 8th gives DAY_BEFORE_YESTERDAY and
     * the 7th gives null.
     */
    private fun resolveChipByDate(date: LocalDate?): UiDateChipType? {
        val today = LocalDate.now()
        return when (date) {
            today -> UiDateChipType.TODAY
            today.minus(DatePeriod(days = 1)) -> UiDateChipType.YESTERDAY
            today.minus(DatePeriod(days = 2)) -> UiDateChipType.DAY_BEFORE_YESTERDAY
            else -> null
        }
    }
}
