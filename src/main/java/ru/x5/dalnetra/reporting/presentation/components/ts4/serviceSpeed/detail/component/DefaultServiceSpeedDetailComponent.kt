/*
 * Drives a service-speed detail screen by holding one state object and updating it in response to
 * intents. The state holds a header section, a table section, a date and sort filter, a
 * pull-refresh flag and an orientation flag. On creation it reports content-ready to analytics,
 * fills in any missing filter dates with a default range, starts the header and table loads and
 * computes the orientation flag. Dates picked in the bottom-sheet calendar are normalized and
 * posted back as DatePicker intents, which reload the table just as sort changes and refreshes do.
 * Starting a table load cancels the one before it, while header loads are not cancelled.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.usecase.LoadServiceSpeedDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.LoadServiceSpeedUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.defaultRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.normalizeRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.todayLocal
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.changeOnNextOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.analytics.ServiceSpeedDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.DateBounds

internal class DefaultServiceSpeedDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    private val onBack: () -> Unit = {}
) : DefaultBaseComponent<ServiceSpeedDetailIntent, ServiceSpeedDetailState, ServiceSpeedDetailEffect>(
    componentContext = componentContext,
    initialState = ServiceSpeedDetailState(),
), ServiceSpeedDetailComponent {

    // Use cases and the device are resolved lazily from the component scope the first time they
    // are read, with synchronized initialization.
    private val loadWidgetUseCase: LoadServiceSpeedUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadTableUseCase: LoadServiceSpeedDetailUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // The analytics instance is created with this component's screen as its parameter, so events
    // are attributed to that screen.
    private val analytics: ServiceSpeedDetailComponentAnalytics by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(
            screen
        )
    }
    private val auraDevice: AuraDevice by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // Unlike the other dependencies, feature flags come from the general Koin inject rather than
    // from the component scope.
    private val featureFlags: FeatureFlags by inject<FeatureFlags>()
    // Holds the running table load so that a newer load can cancel it and an older response cannot
    // overwrite newer results.
    private var tableJob: Job? = null

    // Order matters: the default dates must be in state before loadTable builds its request from
    // them. sheetHost is declared below this block, and Kotlin runs initializers in declaration
    // order, so nothing here may use it.
    init {
        analytics.contentReady()
        defaultRangeCalendar()
        loadHeaderInfo()
        loadTable()
        isOrientationUnlocked()
    }

    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = screen,
            onDatePicked = ::applyPickedRange,
        )

    // Computes the flag asynchronously from feature flags and device info and stores it in state
    // once it is ready.
    fun isOrientationUnlocked(){
        launch {
            val isOrientationUnlocked =computeOrientationUnlocked(featureFlags, auraDevice)
            updateState {
                it.copy(isOrientationUnlocked = isOrientationUnlocked)
            }
        }
    }

    // The header moves to Loading synchronously, then the coroutine replaces it with Content on
    // success or Error on any failure.
    private fun loadHeaderInfo() {
        updateState {
            state.value.copy(
                headerState = ServiceSpeedDetailHeaderState.Loading
            )
        }
        launch {
            runCatching {
                loadWidgetUseCase.invoke()
            }.onFailure {
                updateState {
                    it.copy(headerState = ServiceSpeedDetailHeaderState.Error)
                }
            }.onSuccess { data ->
                updateState {
                    it.copy(
                        headerState = ServiceSpeedDetailHeaderState.Content(data.toUI())
                    )
                }
            }
        }
    }

    // The table moves to Loading right away, before the previous job is cancelled and a new one is
    // launched.
    private fun loadTable() {
        updateState {
            it.copy(
                tableState = ServiceSpeedDetailTableState.Loading
            )
        }
        tableJob?.cancel()
        tableJob = launch {
            runCatching {
                // Params and sort are read inside the coroutine, so they reflect the state at the
                // moment the load actually starts.
                val params = state.value.toLoadParams()
                val sortDomain = state.value.filterState.sort.toDomain()
                loadTableUseCase.invoke(params,sortDomain)
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // An empty-data failure is shown as Empty rather than Error, so "no rows" differs
                // from a real failure.
                val tableState = if (error.isEmptyDataError()) {
                    ServiceSpeedDetailTableState.Empty
                } else {
                    ServiceSpeedDetailTableState.Error
                }
                updateState {
                    it.copy(
                        tableState = tableState
                    )
                }
            }.onSuccess { data ->
                updateState {
                    it.copy(
                        tableState = ServiceSpeedDetailTableState.Content(data = data.map { it.toUI() })
                    )
                }
            }
        }
    }

    // Choosing the current sort field again moves its direction to the next order; choosing a
    // different field starts it at ASCENDING. For example, with field A active, tapping A gives A
    // with the next direction, while tapping B gives B ascending.
    private fun sortBy(field: ServiceSpeedDetailSortFieldUI): ServiceSpeedDetailSortUI =
        ServiceSpeedDetailSortUI(
            field = field,
            direction = if (state.value.filterState.sort.field == field) {
                state.value.filterState.sort.direction.changeOnNextOrder()
            } else {
                UISortOrder.ASCENDING
            }
        )

    // Callback from the calendar sheet; it routes the normalized pair through handleIntent so that
    // picked dates follow the same update-and-reload path.
    private fun applyPickedRange(rawFrom: LocalDate, rawTo: LocalDate) {
        val (from, to) = normalizeRange(rawFrom, rawTo)
        postIntent(ServiceSpeedDetailIntent.DatePicker(from, to))
    }

    override fun handleIntent(intent: ServiceSpeedDetailIntent) {
        when (intent) {
            is ServiceSpeedDetailIntent.DatePicker -> {
                updateState {
                    it.copy(
                        filterState = state.value.filterState.copy(
                            dateFrom = intent.dateFrom,
                            dateTo = intent.dateTo
                        )
                    )
                }
                // Reloads only after the new dates are in state, because loadTable reads them from
                // there.
                loadTable()
            }

            ServiceSpeedDetailIntent.OpenCalendarSheetPeriod -> {
                analytics.openCalendar()
                openCalendarRange()
            }

            ServiceSpeedDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTable()
            }

            is ServiceSpeedDetailIntent.SortBy -> {
                // The new sort is derived from the old state before the update, and analytics
                // receives the values that were applied.
                val newSort = sortBy(intent.field)
                updateState {
                    it.copy(
                        filterState = it.filterState.copy(sort = newSort)
                    )
                }
                analytics.clickSort(parameter = newSort.field, order = newSort.direction)
                loadTable()
            }

            ServiceSpeedDetailIntent.PullToRefresh -> pullToRefresh()

        }
    }

    // The refresh helper receives a setter for pullRefreshing and the loading block.
    // loadHeaderInfo and loadTable only launch jobs, so the block returns once they have started,
    // not when they finish.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { isLoading ->
                    updateState { it.copy(pullRefreshing = isLoading) }
                },
                loadingData = {
                    analytics.contentReady()
                    loadHeaderInfo()
                    loadTable()
                }
            )
        }
    }
    // If only one end is set, it is used for both ends. For example, dateFrom null and dateTo on
    // day 10 gives a one-day range on day 10.
    private fun ServiceSpeedDetailState.toLoadParams(): ServiceSpeedLoadParams {
        val (from, to) = normalizeRange(
            dateFrom = this.filterState.dateFrom ?: this.filterState.dateTo,
            dateTo = this.filterState.dateTo ?: this.filterState.dateFrom,
        )
        return ServiceSpeedLoadParams(from, to)
    }



    // Opens the calendar with the current effective range preselected and limits selection to the
    // bounds below.
    private fun openCalendarRange() {
        val bounds = calendarBounds()
        val (effectiveFrom, effectiveTo) = currentEffectiveRange()

        sheetHost.show(
            SheetConfig.Calendar(
                initialFrom = effectiveFrom,
                initialTo = effectiveTo,
                minDate = bounds.minDate,
                maxDate = bounds.maxDate,
                widgetType = WidgetType.SERVICE_SPEED_TSHD,
            )
        )
    }

    // For today T, the latest selectable day is T minus one day and the earliest is T minus three
    // calendar months, so today itself can't be picked.
    private fun calendarBounds(today: LocalDate = todayLocal()): DateBounds {
        val maxDate = today.minus(DatePeriod(days = 1))
        val minDate = today.minus(DatePeriod(months = 3))
        return DateBounds(minDate = minDate, maxDate = maxDate)
    }

    // Only the missing ends are filled from defaultRange, and an end that is already set is kept.
    // If both are set, state is left unchanged.
    private fun defaultRangeCalendar() {
        val filterState = state.value.filterState
        val needDefault = filterState.dateFrom == null || filterState.dateTo == null
        if (needDefault) {
            val (defFrom, defTo) = defaultRange()
            updateState {
                it.copy(
                    filterState = state.value.filterState.copy(
                        dateFrom = filterState.dateFrom ?: defFrom,
                        dateTo = filterState.dateTo ?: defTo
                    )
                )
            }
        }
    }

    // Uses the same one-sided fallback as toLoadParams but keeps nullability, so both values stay
    // null when neither date is set.
    private fun currentEffectiveRange(): Pair<LocalDate?, LocalDate?> {
        val filterState = state.value.filterState
        return normalizeRange(
            dateFrom = filterState.dateFrom ?: filterState.dateTo,
            dateTo = filterState.dateTo ?: filterState.dateFrom
        )
    }

    // The analytics event is sent before the navigation callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions reported by the base component are only logged under this component's tag, and
    // state is not changed.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultServiceSpeedDetailComponent")
    }
}
