/*
 * Defines the contract for a screen that builds a task trigger from three pick-from-list fields,
 * two free-text fields, a full-screen loader flag and a create-button flag. UI events arrive as
 * Intent values, and the State data class holds the whole form. Navigation goes out as Route
 * values: plain back, back carrying a text result, or opening an option bottom sheet.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.OptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask

/**
 * Binds the nested Intent, State, Effect and Route types as the four type parameters of
 * BaseScreenComponent.
 */
interface CreateTriggerComponent : BaseScreenComponent<CreateTriggerComponent.Intent, CreateTriggerComponent.State, CreateTriggerComponent.Effect, CreateTriggerComponent.Route> {
    /**
     * By default each select field has no applied value and an empty option list, and each text
     * field has no entered value. Each field's title is taken from its TypeOptionTriggerTask
     * entry, and the create button starts disabled.
     */
    data class State(
        val fullScreenLoader: Boolean = false,
        val typeTask: OptionTriggerTask.OptionSelectTriggerTask = OptionTriggerTask.OptionSelectTriggerTask(
            title = TypeOptionTriggerTask.TYPE_TASK.title,
            appliedValues = null,
            options = emptyList()),
        val priority: OptionTriggerTask.OptionSelectTriggerTask =  OptionTriggerTask.OptionSelectTriggerTask(
            title = TypeOptionTriggerTask.PRIORITY.title,
            appliedValues = null,
            options = emptyList()),
        val roleWorker: OptionTriggerTask.OptionSelectTriggerTask =  OptionTriggerTask.OptionSelectTriggerTask(
            title = TypeOptionTriggerTask.ROLE.title,
            appliedValues = null,
            options =  emptyList()),
        val timeCompleteTask: OptionTriggerTask.OptionWriteTriggerTask = OptionTriggerTask.OptionWriteTriggerTask(
            title = TypeOptionTriggerTask.TIME_COMPLETE.title,
            enteredValues = null),
        val descriptionTask: OptionTriggerTask.OptionWriteTriggerTask = OptionTriggerTask.OptionWriteTriggerTask(
            title = TypeOptionTriggerTask.DESCRIPTION.title,
            enteredValues = null),
        val enableButton: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent{
        data object BackClick : Intent
        data object CreateTaskClick : Intent
        /**
         * The SetSelect objects carry no data and only name which select field the user tapped.
         */
        data object SetSelectTaskType : Intent
        data object SetSelectPriority : Intent
        data object SetSelectRole : Intent
        data class SetWriteTime(val timeComplete: String) : Intent
        data class SetWriteDescription(val description: String) : Intent
        /**
         * typeOption tells which field the option belongs to, and a custom entry is never null
         * here.
         */
        data class SetEnteredCustomOption(val typeOption: TypeOptionTriggerTask, val enteredOption: NameOptionTrigger) : Intent
        /**
         * Unlike SetEnteredCustomOption, selectedOption may be null, which allows a choice to be
         * cleared.
         */
        data class SetSelectedOption(val typeOption: TypeOptionTriggerTask, val selectedOption: NameOptionTrigger?) : Intent
    }

    /**
     * No subtypes are declared inside Effect, so this screen defines no effects of its own.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries the sheet title, the options to list and the currently chosen item, which is
         * null when nothing is chosen.
         */
        data class OptionBottomSheet(val titleBottomSheet: String, val options: List<NameOptionTrigger>, val selectedItem: NameOptionTrigger?) : Route
        data class BackWithResult(val textResult: String) : Route
    }
}
