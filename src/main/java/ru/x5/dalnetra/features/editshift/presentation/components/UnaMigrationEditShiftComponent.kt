/*
 * Declares the MVI contract for a shift-editing screen by binding four nested types to
 * ScreenMviComponent: the intents the UI sends, one immutable state, an effect type and the
 * navigation routes. Nothing here holds behaviour; an implementation receives Intent values and
 * publishes State copies.
 */
package ru.x5.dalnetra.features.editshift.presentation.components

import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeShift
import ru.x5.dalnetra.features.editshift.domain.UnaMigrationRadioButtonType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * [UnaMigrationEditShiftComponent] — экран редактирования смен в ЮНА
 *
 * [State] [Intent] [Effect]
 */
interface UnaMigrationEditShiftComponent : ScreenMviComponent<UnaMigrationEditShiftComponent.Intent, UnaMigrationEditShiftComponent.State, UnaMigrationEditShiftComponent.Effect, UnaMigrationEditShiftComponent.Route> {

    /**
     * Each time field has a paired Click and Selected intent, and both carry a LocalTime.
     */
    sealed interface Intent : UiIntent {
        data class InStoreChecked(val isChecked: Boolean) : Intent
        data object CloseTimeSelection : Intent
        /**
         * Save carries the isEdit and isDelete flags, which State also holds, so the sender
         * decides their values.
         */
        data class Save(
            val editShiftResult: EditShiftResult,
            val isEdit: Boolean,
            val isDelete: Boolean
        ) : Intent

        data class Init(val shift: EmployeeShift) : Intent
        data class RadioChecked(val unaMigrationRadioButtonType: UnaMigrationRadioButtonType) : Intent
        data object Close : Intent
        data class TimeFromClick(val time: LocalTime) : Intent
        data class TimeFromSelected(val time: LocalTime) : Intent
        data class TimeUntilClick(val time: LocalTime) : Intent
        data class TimeUntilSelected(val time: LocalTime) : Intent
    }

    /**
     * Every field has a default, so State() gives employeeId 0, all flags false and all times
     * null. Shift bounds are kept both as String and as LocalTime, and nothing in this type keeps
     * the two in step.
     */
    data class State(
        val employeeId: Long = 0,
        val inStore: Boolean = false,
        val inStoreCheckBoxVisible: Boolean = false,
        val inStoreCheckBoxEnabled: Boolean = false,
        val isEdit: Boolean = false,
        val isDelete: Boolean = false,
        val shiftBegin: String? = null,
        val shiftEnd: String? = null,
        val shiftBeginLocalTime: LocalTime? = null,
        val shiftEndLocalTime: LocalTime? = null,
        val isShowBeginTimePicker: Boolean = false,
        val isShowUntilTimePicker: Boolean = false,
        val initialDataForTimePicker: LocalTime? = null,
        val isSaveButtonVisible: Boolean = false,
    ) : UiState

    /**
     * Effect declares no variants of its own.
     */
    sealed interface Effect : UiEffect {}

    sealed interface Route : UiRoute {
        /**
         * Route.Close is a separate type from Intent.Close; one is a navigation target and the
         * other is user input.
         */
        object Close : Route
    }
}
