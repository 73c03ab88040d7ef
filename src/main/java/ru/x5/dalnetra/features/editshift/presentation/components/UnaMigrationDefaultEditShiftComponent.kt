/*
 * Drives an edit-shift screen as an MVI component: handleIntent receives intents, each one
 * rewrites the immutable State through updateState, and Close is passed to onRoute. When the
 * lifecycle is created, the state is seeded from the constructor's EmployeeShift. Missing begin or
 * end times are filled with defaults taken from the device clock in the system time zone. The user
 * picks edit or delete, toggles the in-store flag, and chooses times in begin and until pickers
 * that share one initialDataForTimePicker slot. Save passes the employee id, in-store flag and
 * times to onResult and then routes Close, so the caller has the result before the screen closes.
 */
package ru.x5.dalnetra.features.editshift.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeShift
import ru.x5.dalnetra.features.editshift.domain.UnaMigrationRadioButtonType
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * The saved shift leaves only through onResult, and navigation such as Close leaves only through
 * onRoute.
 */
internal class UnaMigrationDefaultEditShiftComponent(
    componentContext: ComponentContext,
    val employeeShift: EmployeeShift,
    onRoute: (UnaMigrationEditShiftComponent.Route) -> Unit,
    val onResult: (
        employeeId: Long,
        inStore: Boolean,
        shiftBegin: String?,
        shiftEnd: String?,
    ) -> Unit,
) : UnaMigrationEditShiftComponent,
    DefaultScreenMviComponent<
        UnaMigrationEditShiftComponent.Intent,
        UnaMigrationEditShiftComponent.State,
        UnaMigrationEditShiftComponent.Effect,
        UnaMigrationEditShiftComponent.Route,
        >(
        componentContext,
        initialState = UnaMigrationEditShiftComponent.State(),
        onRoute,
    ) {
    /**
     * Koin's inject() is lazy, so the lookup happens on first use inside init.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Registers screen lifecycle tracing for this context before the create callback below is
        // added.
        screenTelemetry.observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
        )
        // Seeds the state from the constructor shift once the lifecycle reaches created;
        // Intent.Init can seed it again later with another shift.
        lifecycle.doOnCreate { handleInit(employeeShift) }
    }

    override fun handleIntent(intent: UnaMigrationEditShiftComponent.Intent) {
        when (intent) {
            is UnaMigrationEditShiftComponent.Intent.Init -> handleInit(intent.shift)
            is UnaMigrationEditShiftComponent.Intent.RadioChecked -> handleRadioChecked(intent.unaMigrationRadioButtonType)
            is UnaMigrationEditShiftComponent.Intent.InStoreChecked ->
                updateState { it.copy(inStore = intent.isChecked, isSaveButtonVisible = true) }
            is UnaMigrationEditShiftComponent.Intent.Save -> {
                // Uses the result and flags carried by the intent, not those held in State, so the
                // screen must pass its current selection.
                handleSave(
                    intent.editShiftResult,
                    intent.isEdit,
                    intent.isDelete,
                    onResult,
                )
                // Routing after handleSave means the host receives the result before the screen
                // closes.
                route(UnaMigrationEditShiftComponent.Route.Close)
            }

            is UnaMigrationEditShiftComponent.Intent.TimeFromClick ->
                updateState {
                    // Opening a picker already shows the save button, even if the pick is later
                    // cancelled.
                    it.copy(
                        isShowBeginTimePicker = true,
                        initialDataForTimePicker = intent.time,
                        isSaveButtonVisible = true,
                    )
                }

            is UnaMigrationEditShiftComponent.Intent.TimeFromSelected ->
                updateState {
                    // A null pick falls back to the default begin, now minus three minutes.
                    val shiftTime = getShiftTime(intent.time)
                    it.copy(
                        isEdit = true,
                        shiftBegin = LocalDateTimeFormat.hh_mm.format(shiftTime),
                        shiftBeginLocalTime = shiftTime,
                        isShowBeginTimePicker = false,
                        initialDataForTimePicker = null,
                        isSaveButtonVisible = true,
                    )
                }

            is UnaMigrationEditShiftComponent.Intent.TimeUntilClick ->
                updateState {
                    it.copy(
                        isShowUntilTimePicker = true,
                        initialDataForTimePicker = intent.time,
                        isSaveButtonVisible = true,
                    )
                }

            is UnaMigrationEditShiftComponent.Intent.TimeUntilSelected ->
                updateState {
                    // The true flag makes a null pick fall back to the default end, eight hours
                    // after the default begin.
                    val shiftTime = getShiftTime(intent.time, true)
                    it.copy(
                        isEdit = true,
                        shiftEnd = LocalDateTimeFormat.hh_mm.format(shiftTime),
                        shiftEndLocalTime = shiftTime,
                        isShowUntilTimePicker = false,
                        initialDataForTimePicker = null,
                        isSaveButtonVisible = true,
                    )
                }

            // Cancelling hides both pickers and clears the shared initial value, but the times
            // already chosen stay as they are.
            UnaMigrationEditShiftComponent.Intent.CloseTimeSelection ->
                updateState {
                    it.copy(
                        isShowBeginTimePicker = false,
                        isShowUntilTimePicker = false,
                        initialDataForTimePicker = null,
                        isSaveButtonVisible = true,
                    )
                }

            UnaMigrationEditShiftComponent.Intent.Close ->
                route(UnaMigrationEditShiftComponent.Route.Close)
        }
    }

    /**
     * Clears the edit and delete flags and hides save, so a newly loaded shift starts unchanged.
     * Example: a shift with no times loaded at 10:00 shows 09:57 and 17:57.
     */
    fun handleInit(employeeShift: EmployeeShift) {
        updateState {
            val shiftBegin = getShiftTime(employeeShift.shift?.begin)
            val shiftEnd = getShiftTime(employeeShift.shift?.end, true)
            it.copy(
                employeeId = employeeShift.employeeId,
                inStore = employeeShift.inStore,
                inStoreCheckBoxVisible = !employeeShift.inStore,
                inStoreCheckBoxEnabled =
                    isActivatedSectionInStore(
                        employeeShift.inStore,
                        shiftBegin,
                    ),
                isEdit = false,
                isDelete = false,
                shiftBegin =
                    shiftBegin
                        .let(LocalDateTimeFormat.hh_mm::format),
                shiftEnd =
                    shiftEnd.let(LocalDateTimeFormat.hh_mm::format),
                shiftBeginLocalTime = shiftBegin,
                shiftEndLocalTime = shiftEnd,
                isSaveButtonVisible = false,
            )
        }
    }

    private fun handleRadioChecked(unaMigrationRadioButtonType: UnaMigrationRadioButtonType) {
        when (unaMigrationRadioButtonType) {
            // Edit turns the in-store checkbox back on, since delete turns it off.
            UnaMigrationRadioButtonType.EDIT ->
                updateState {
                    it.copy(
                        inStoreCheckBoxEnabled = true,
                        isEdit = true,
                        isDelete = false,
                        isSaveButtonVisible = true,
                    )
                }

            // Delete forces inStore to false and disables the checkbox, so the screen shows the
            // employee as out of the store.
            UnaMigrationRadioButtonType.DELETE ->
                updateState {
                    it.copy(
                        inStore = false,
                        inStoreCheckBoxEnabled = false,
                        isEdit = false,
                        isDelete = true,
                        isSaveButtonVisible = true,
                    )
                }
        }
    }

    private fun handleSave(
        editShiftResult: EditShiftResult,
        isEdit: Boolean,
        isDelete: Boolean,
        onResult: (
            employeeId: Long,
            inStore: Boolean,
            shiftBegin: String?,
            shiftEnd: String?,
        ) -> Unit,
    ) {
        // Edit wins when both flags are set. Delete, or neither flag, sends null begin and end
        // times and keeps only the employee id and in-store flag.
        val result =
            if (isEdit) {
                EditShiftResult(
                    employeeId = editShiftResult.employeeId,
                    inStore = editShiftResult.inStore,
                    shiftBegin = editShiftResult.shiftBegin,
                    shiftEnd = editShiftResult.shiftEnd,
                )
            } else if (isDelete) {
                EditShiftResult(
                    employeeId = editShiftResult.employeeId,
                    inStore = editShiftResult.inStore,
                    shiftBegin = null,
                    shiftEnd = null,
                )
            } else {
                EditShiftResult(
                    employeeId = editShiftResult.employeeId,
                    inStore = editShiftResult.inStore,
                    shiftBegin = null,
                    shiftEnd = null,
                )
            }
        onResult(
            result.employeeId,
            result.inStore,
            result.shiftBegin,
            result.shiftEnd,
        )
    }

    /**
     * True only when the employee is not in the store and the begin time of day is earlier than
     * now; dates are ignored. Example: begin 09:00 checked at 10:30 gives true, while begin 23:59
     * checked at 00:05 gives false.
     */
    private fun isActivatedSectionInStore(
        inStore: Boolean,
        shiftTimeBegin: LocalTime?,
    ) = inStore.not() && shiftTimeBegin != null && shiftTimeBegin < getCurrentTime()

    // Without a given time the shift starts 3 minutes before now; its end is 8 hours after that
    private fun getShiftTime(
        initTime: LocalTime?,
        isShiftTimeEnd: Boolean = false,
    ) = initTime
        ?: run {
            // Example at 00:01: subtracting three minutes gives 23:58 of the previous day, and
            // only the time is kept.
            val minusTime = getCurrentTime().minusMinutes(3L)
            val shiftTime =
                if (isShiftTimeEnd) {
                    // Example at 20:00: 19:57 plus eight hours is 03:57 the next day. The date is
                    // dropped, so the end can read earlier than the begin.
                    minusTime.plusHours(8L)
                } else {
                    minusTime
                }
            shiftTime.time
        }

    /**
     * Reads the device clock in the system default zone; every default time in this class comes
     * from here.
     */
    private fun getCurrentTime(): LocalTime = Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .time

    /**
     * Anchors the time to today's date and goes through an Instant, so the subtraction can cross
     * midnight into the previous date.
     */
    private fun LocalTime.minusMinutes(minutes: Long) = atDate(Clock.System.todayIn(TimeZone.currentSystemDefault()))
        .toInstant(TimeZone.currentSystemDefault())
        .minus(minutes.minutes)
        .toLocalDateTime(TimeZone.currentSystemDefault())

    /**
     * Adding through an Instant counts elapsed hours, so across a daylight-saving change the
     * wall-clock result moves by an hour.
     */
    private fun LocalDateTime.plusHours(hours: Long) = toInstant(TimeZone.currentSystemDefault())
        .plus(hours.hours)
        .toLocalDateTime(TimeZone.currentSystemDefault())
}
