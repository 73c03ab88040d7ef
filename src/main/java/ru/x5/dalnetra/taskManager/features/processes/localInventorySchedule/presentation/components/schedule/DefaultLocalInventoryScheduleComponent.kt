/*
 * Drives a weekly local-inventory schedule screen that owns one child day component for each date
 * in a fixed nine-week window around TODAY. Screen intents update the shared state: the selected
 * day, the pager page, the week start and the week number. Day clicks and page scrolls also make
 * the matching day component load its schedule. Events from all day components are merged into one
 * stream and turned into intents, routes or error messages. After an activation or a manual
 * creation returns a correlation id, the component polls its status, then refreshes the affected
 * days and reports the outcome.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.*

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.isToday
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.utils.coroutines.lazilyExclusive
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.LocalInventoryScheduleAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.utils.DateUtils
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors.AuraTasksHttpError
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors.mapper.asAuraTaskHttpException
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

/**
 * The initial range spans from the Monday four weeks before TODAY's week to the Sunday four weeks
 * after it, which is 9 × 7 = 63 days. setupDayComponents builds one day component per date in that
 * range, and the range is never changed afterwards.
 */
@Suppress("TooManyFunctions")
class DefaultLocalInventoryScheduleComponent(
    componentContext: ComponentContext,
    onRoute: (LocalInventoryScheduleComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
    LocalInventoryScheduleComponent.Intent,
    LocalInventoryScheduleComponent.State,
    LocalInventoryScheduleComponent.Effect,
    LocalInventoryScheduleComponent.Route,
    >(
    componentContext = componentContext,
    initialState = LocalInventoryScheduleComponent.State(
        currentWeek = DateUtils.getIsoWeekOfYear(TODAY),
        pageNumber = INIT_PAGE_NUMBER,
        selectedDay = TODAY,
        returnTodayButtonVisible = false,
        startWeek = DateUtils.getMondayOfWeek(TODAY),
        startRangeDate = DateUtils.getMondayOfWeek(TODAY).minus(4, DateTimeUnit.WEEK),
        endRangeDate = DateUtils.getSundayOfWeek(TODAY).plus(4, DateTimeUnit.WEEK),
    ),
    onRoute = onRoute,
), LocalInventoryScheduleComponent {

    /**
     * This and the next two dependencies are resolved from the component scope only on first use,
     * not during construction.
     */
    private val pollStatus: PollStatusUseCase by lazy {
        this.scope.get()
    }

    private val analytics: LocalInventoryScheduleAnalytics by lazy {
        this.scope.get()
    }

    private val userInfoStorage: UserInfoFlowStorage by lazy {
        this.scope.get()
    }

    private val _dayScheduleComponents = mutableMapOf<LocalDate, DefaultDayScheduleComponent>()
    /**
     * This is a read-only view of the same mutable map, so callers see the entries added by
     * setupDayComponents during init.
     */
    override val dayScheduleComponents: Map<LocalDate, DayScheduleComponent> = _dayScheduleComponents

    /**
     * Holds the polling jobs keyed by correlation id, and is used with lazilyExclusive in
     * startPollingStatus.
     */
    private val pollStatusJob = jobReferenceMap<String>()

    /**
     * The order matters: observeOutcomingEvents merges the day components that exist when it runs,
     * so setupDayComponents must fill the map first.
     */
    init {
        setupDayComponents()
        observeOutcomingEvents()
        handleWeekNumber()
    }

    @Suppress("KotlinConstantConditions")
    override fun handleIntent(intent: LocalInventoryScheduleComponent.Intent) {
        when (intent) {
            is LocalInventoryScheduleComponent.Intent.DayClick -> {
                analytics.dayClicked()
                handleDayChange(DayChange.Day(intent.day))
            }
            is LocalInventoryScheduleComponent.Intent.NextPageScroll -> {
                handleDayChange(DayChange.Page(intent.pageNumber))
            }
            is LocalInventoryScheduleComponent.Intent.ReturnToday -> {
                analytics.returnToToday()
                // This resets the week, page and selected day to TODAY, but it leaves
                // startRangeDate and endRangeDate and the day components as they are.
                updateState {
                    it.copy(
                        currentWeek = DateUtils.getIsoWeekOfYear(TODAY),
                        pageNumber = INIT_PAGE_NUMBER,
                        selectedDay = TODAY,
                        returnTodayButtonVisible = false,
                        startWeek = DateUtils.getMondayOfWeek(TODAY),
                    )
                }
            }
            is LocalInventoryScheduleComponent.Intent.NextWeek -> {
                analytics.nextWeekClicked()
                // Only the week start and its ISO week number move. The selected day and the page
                // stay the same.
                val nextStartWeek = this.state.value.startWeek.plus(1, DateTimeUnit.WEEK)
                updateState {
                    it.copy(
                        currentWeek = DateUtils.getIsoWeekOfYear(nextStartWeek),
                        startWeek = nextStartWeek,
                    )
                }
            }
            is LocalInventoryScheduleComponent.Intent.PreviousWeek -> {
                analytics.previousWeekClicked()
                val nextStartWeek = this.state.value.startWeek.minus(1, DateTimeUnit.WEEK)
                updateState {
                    it.copy(
                        currentWeek = DateUtils.getIsoWeekOfYear(nextStartWeek),
                        startWeek = nextStartWeek,
                    )
                }
            }
            // Refreshes the selected day and also TODAY's component when the selected day is a
            // different date.
            LocalInventoryScheduleComponent.Intent.Refresh -> {
                refreshSchedule(this.state.value.selectedDay)
            }
            is LocalInventoryScheduleComponent.Intent.BackClicked -> {
                analytics.backClicked()
                route(LocalInventoryScheduleComponent.Route.Back)
            }
            is LocalInventoryScheduleComponent.Intent.ShowActivationBottomSheet -> route(
                route = LocalInventoryScheduleComponent.Route.Activation(
                    category = intent.category,
                    date = intent.date,
                    onSuccessActivation = { correlationId ->
                        val selectedDay = this.state.value.selectedDay
                        showProcessMessage()
                        refreshSchedule(selectedDay)
                        startPollingStatus(correlationId, selectedDay)
                    },
                ),
            )
        }
    }

    /**
     * Keeps the pager page and the selected date in step, so that moving one page always moves the
     * date by one day.
     */
    private fun handleDayChange(dayChange: DayChange) {
        val state = this.state.value
        val day: LocalDate
        val page: Int
        when (dayChange) {
            is DayChange.Day -> {
                // The clicked date's day offset is applied to the page. For example, with the
                // selected day on the 10th at page 5, clicking the 12th gives an offset of -2, so
                // the page becomes 7.
                val dateSelectedDay = state.selectedDay.toEpochDays() - dayChange.date.toEpochDays()
                page = state.pageNumber - dateSelectedDay.toInt()
                day = dayChange.date
            }
            is DayChange.Page -> {
                // This runs the other way. For example, scrolling from page 5 to page 4 gives 1,
                // so the day becomes the selected day minus one day.
                val dateSelectedDay = state.pageNumber - dayChange.page
                day = state.selectedDay.minus(dateSelectedDay, DateTimeUnit.DAY)
                page = dayChange.page
            }
        }

        // A date outside the component range has no entry, so nothing is loaded, but the state
        // below is still updated.
        _dayScheduleComponents[day]
            ?.sendIncomingEvent(DayScheduleComponent.IncomingEvent.LoadSchedule)

        updateState {
            it.copy(
                pageNumber = page,
                selectedDay = day,
                returnTodayButtonVisible = !day.isToday(),
            )
        }
    }

    /**
     * Each date gets its own LifecycleRegistry. Every resume of this screen resumes all of them
     * through the doOnResume callback registered here.
     */
    private fun setupDayComponents() {
        val state = this.state.value
        _dayScheduleComponents.putAll(
            state.startRangeDate.rangeTo(state.endRangeDate)
                .map { date ->
                    val lifecycle = LifecycleRegistry()
                    // Each date appears once in the range, so every child context key built from
                    // the ISO date is distinct.
                    val component = createComponent(lifecycle, date)
                    // Day components are resumed together with the schedule screen
                    this@DefaultLocalInventoryScheduleComponent.lifecycle.doOnResume { lifecycle.resume() }
                    date to component
                },
        )
    }

    private fun createComponent(lifecycle: LifecycleRegistry, date: LocalDate): DefaultDayScheduleComponent {
        // The ISO-formatted date makes each child context key unique per day.
        val formatDate = date.format(LocalDateTimeFormat.dateISO)
        return DefaultDayScheduleComponent(
            componentContext = childContext(
                key = "daySchedule_$formatDate",
                lifecycle = lifecycle,
            ),
            selectedDay = date,
        )
    }

    /**
     * Merges the outcoming events of every day component into one collection running in this
     * component's scope.
     */
    private fun observeOutcomingEvents() {
        launch {
            // The catch operator handles upstream exceptions with handleErrors, after which the
            // merged flow completes and no more day events are collected.
            _dayScheduleComponents.values
                .map { it.outcomingEvents }
                .merge()
                .catch { handleErrors(it) }
                .collect { event ->
                    when (event) {
                        is DayScheduleComponent.OutcomingEvent.CategoryClick -> {
                            val category = event.category
                            // Only OPEN categories lead to the activation sheet, and
                            // REGISTERING_DOC only shows the in-process snackbar. Every other
                            // status is ignored.
                            when (category.status) {
                                // The activation sheet is reached by posting an intent, so it is
                                // built by the ShowActivationBottomSheet branch of handleIntent.
                                UiInventoryStatus.OPEN -> postIntent(
                                    LocalInventoryScheduleComponent.Intent.ShowActivationBottomSheet(
                                        category = category,
                                        date = event.date,
                                    ),
                                )

                                UiInventoryStatus.REGISTERING_DOC -> showProcessMessage()
                                else -> Unit
                            }
                        }

                        is DayScheduleComponent.OutcomingEvent.ReturnToday ->
                            postIntent(LocalInventoryScheduleComponent.Intent.ReturnToday)

                        is DayScheduleComponent.OutcomingEvent.Error -> handleErrors(event.throwable)
                        is DayScheduleComponent.OutcomingEvent.CreateManualInventory -> routoToCreate()
                    }
                }
        }
    }

    /**
     * Sets currentWeek from TODAY's ISO week once, during init.
     */
    private fun handleWeekNumber() {
        val weekNumber = DateUtils.getIsoWeekOfYear(TODAY)
        updateState {
            it.copy(
                currentWeek = weekNumber,
            )
        }
    }

    /**
     * The selected day is passed in rather than read at completion, so the day refreshed after
     * polling is the day in effect when polling started.
     */
    private fun startPollingStatus(correlationId: String, selectedDay: LocalDate) {
        launch(
            rule = lazilyExclusive(pollStatusJob(correlationId)),
        ) {
            // Wraps the polling result in a Result so that success and failure are handled in one
            // chain below.
            val result = try {
                Result.success(pollStatus(correlationId))
            } catch (e: Throwable) {
                // Every throwable is logged, cancellation included.
                Logger.e("", e)
                if (e is CancellationException) {
                    // If this coroutine itself was cancelled, ensureActive rethrows and the
                    // cancellation propagates. A CancellationException raised while the coroutine
                    // is still active is treated as an ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            result
                .onSuccess {
                    // The schedule is refreshed on both Success and Warning, before the message or
                    // dialog is shown.
                    refreshSchedule(selectedDay)
                    when (it) {
                        is PollResult.Success -> showTaskCreatedMessage(it.extraInfo?.taskId)
                        is PollResult.Warning -> showWarningDialog(it.text)
                    }
                }
                .onFailure { handleErrors(it) }
        }
    }

    /**
     * If the selected day is not TODAY, TODAY's component is refreshed as well. A date with no
     * component is skipped.
     */
    private fun refreshSchedule(selectedDay: LocalDate) {
        _dayScheduleComponents[selectedDay]?.sendIncomingEvent(DayScheduleComponent.IncomingEvent.Refresh)
        if (!selectedDay.isToday()) {
            _dayScheduleComponents[TODAY]?.sendIncomingEvent(DayScheduleComponent.IncomingEvent.Refresh)
        }
    }

    private fun showProcessMessage() {
        launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    description = getString(Res.string.features_local_inventory_schedule__task_in_process),
                ),
                snackbarDuration = SnackbarDuration.Short,
            )
        }
    }

    /**
     * Reads the current user info once and picks the creation route by commercial network.
     */
    private fun routoToCreate() {
        launch {
            val userInfo = userInfoStorage.flow.value
            // A network code that fromCode does not recognise yields null, and in that case
            // nothing is routed.
            when (CommercialNetwork.fromCode(userInfo?.commercialNetwork.orEmpty())) {
                // For these networks, access to creation by category comes from either the
                // CATEGORY permission or the older CREATE permission. The REASON permission is
                // checked on its own.
                CommercialNetwork.TSX,
                CommercialNetwork.TS5,
                -> {
                    routeToSelectionManualLocalInventory(
                        hasCategoryPermission = (
                            userInfo?.permissions?.contains(
                                LOCAL_INVENTORY_SCHEDULE_CATEGORY_PERMISSION,
                            ) == true
                            ) ||
                            (
                                userInfo?.permissions?.contains(
                                    LOCAL_INVENTORY_SCHEDULE_CREATE_OLD_PERMISSION,
                                ) == true
                                ),
                        hasReasonPermission = userInfo?.permissions?.contains(
                            LOCAL_INVENTORY_SCHEDULE_REASON_PERMISSION,
                        ) == true,
                    )
                }
                // This network goes straight to creation by reason, with no permission check.
                CommercialNetwork.TSHD -> routeToCreateLocalInventoryByReason()
                null -> Unit
            }
        }
    }

    /**
     * With both permissions the user picks the type on a selection screen. With exactly one
     * permission the matching creation route opens directly, and with neither nothing happens.
     */
    private fun routeToSelectionManualLocalInventory(
        hasCategoryPermission: Boolean,
        hasReasonPermission: Boolean,
    ) {
        when {
            hasCategoryPermission && hasReasonPermission -> {
                route(
                    LocalInventoryScheduleComponent.Route.SelectionManualLocalInventory(
                        onConfirm = {
                            when (it) {
                                UiManualLocalInventoryType.CATEGORY -> routeToCreateLocalInventoryByCategory()
                                UiManualLocalInventoryType.REASON -> routeToCreateLocalInventoryByReason()
                            }
                        },
                    ),
                )
            }
            hasCategoryPermission -> routeToCreateLocalInventoryByCategory()
            hasReasonPermission -> routeToCreateLocalInventoryByReason()
            else -> Unit
        }
    }

    /**
     * handleErrors is a suspend function, so failures reported from the creation screen are
     * handled inside a launched coroutine.
     */
    private fun routeToCreateLocalInventoryByCategory() {
        route(
            LocalInventoryScheduleComponent.Route.CreateLocalInventoryByCategory(
                onCreateResult = { correlationId -> handleCreateResult(correlationId) },
                onFailure = { launch { handleErrors(it) } },
            ),
        )
    }

    private fun routeToCreateLocalInventoryByReason() {
        route(
            LocalInventoryScheduleComponent.Route.CreateLocalInventoryByReason(
                onCreateResult = { correlationId -> handleCreateResult(correlationId) },
                onFailure = { launch { handleErrors(it) } },
            ),
        )
    }

    /**
     * Polling uses the current date as its day, not the screen's selected day, so the refresh
     * after polling targets today's component.
     */
    private fun handleCreateResult(correlationId: String) {
        showProcessMessage()
        val selectedDay = LocalDate.now()
        startPollingStatus(
            correlationId = correlationId,
            selectedDay = selectedDay,
        )
    }

    @Deprecated("Перейти на метод onException из BaseScreenComponent")
    private suspend fun handleErrors(throwable: Throwable) {
        val exception = throwable.asAuraTaskHttpException()
        when {
            throwable is PollStatusFailureException -> handlePollStatusException(throwable)
            exception == null -> showDefaultUnknownErrorMessage()
            else -> handleAuraTaskHttpError(exception.auraTasksHttpError)
        }
    }

    /**
     * A missing HTTP error message falls back to the unknown-error text. A null title falls back
     * to the default title in showErrorBottomSheet.
     */
    private suspend fun handleAuraTaskHttpError(
        httpError: AuraTasksHttpError,
    ) = showErrorBottomSheet(
        title = httpError.title,
        message = httpError.message ?: getString(Res.string.features_local_inventory_schedule__unknown_error_text),
    )

    /**
     * A missing poll failure message falls back to the task-error text.
     */
    private suspend fun handlePollStatusException(
        exception: PollStatusFailureException,
    ) = showErrorBottomSheet(
        title = exception.errorTitle,
        message = exception.errorMessage
            ?: getString(Res.string.features_local_inventory_schedule__task_error),
    )

    /**
     * Shows the poll warning text in a dialog with one close button that only hides the dialog.
     */
    private suspend fun showWarningDialog(message: String) = showDialog(
        dialogConfig = BaseScreenComponent.DialogConfig.Success(
            icon = Icons.EXCLAMATION,
            title = getString(Res.string.features_local_inventory_schedule__task_created_dialog_title),
            description = message,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.features_local_inventory_schedule__close),
                    onClick = {
                        hideDialog()
                    },
                ),
            ),
        ),
    )

    /**
     * Every null title or text is replaced from string resources before the warning route opens.
     */
    private suspend fun showErrorBottomSheet(
        title: String?,
        message: String?,
    ) = route(
        route = LocalInventoryScheduleComponent.Route.Warning(
            title = title ?: getString(Res.string.features_local_inventory_schedule__default_error_title),
            text = message ?: getString(Res.string.features_local_inventory_schedule__unknown_error_text),
            buttonText = getString(Res.string.features_local_inventory_schedule__close),
        ),
    )

    private fun showDefaultUnknownErrorMessage() {
        launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    description = getString(Res.string.features_local_inventory_schedule__unknown_error_text),
                ),
                snackbarDuration = SnackbarDuration.Short,
            )
        }
    }

    /**
     * The analytics event fires before the snackbar coroutine starts. A null task id puts an empty
     * id into the description text.
     */
    private fun showTaskCreatedMessage(taskId: String?) {
        analytics.taskCreated()
        launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    description = getString(Res.string.features_local_inventory_schedule__task_created, taskId.orEmpty()),
                    // The button that opens the task shows only with a task id; on return from the task the
                    // selected day reloads.
                    buttons = taskId?.let {
                        listOf(
                            SnackbarProperties.Button(getString(Res.string.features_local_inventory_schedule__go_task)) {
                                // This reads the selected day when the task route calls back, not
                                // when the snackbar is shown.
                                route(LocalInventoryScheduleComponent.Route.Task(it) { refreshSchedule(state.value.selectedDay) })
                            }
                        )
                    }.orEmpty(),
                ),
                snackbarDuration = SnackbarDuration.Short,
            )
        }
    }

    /**
     * Exceptions reported to the base component are shown through the base error handler's dialog,
     * not through handleErrors.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }

    /**
     * Tells handleDayChange which value is the input, a tapped date or a pager page, so that it
     * can derive the other one.
     */
    private sealed interface DayChange {
        data class Day(val date: LocalDate) : DayChange
        data class Page(val page: Int) : DayChange
    }

    private companion object {
        /**
         * These permission codes are matched against the user's permissions in routoToCreate.
         */
        const val LOCAL_INVENTORY_SCHEDULE_CATEGORY_PERMISSION = "AURA:TASK:INVENTORY:SCHEDULE:CATEGORY"
        const val LOCAL_INVENTORY_SCHEDULE_CREATE_OLD_PERMISSION = "AURA:TASK:INVENTORY:SCHEDULE:CREATE"
        const val LOCAL_INVENTORY_SCHEDULE_REASON_PERMISSION = "AURA:TASK:INVENTORY:SCHEDULE:REASON"
    }
}
