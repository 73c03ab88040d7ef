/*
 * Runs a bottom-sheet form for choosing one option of a trigger task. The state starts empty and
 * is then filled from the given task. Intents either change the selected value or lead to a route.
 * Apply checks the selection before sending it back through a BackWithResult route. State changes
 * go through the inherited updateState and navigation through route.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.OptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask

@Suppress("UNCHECKED_CAST")
class DefaultSelectOptionFormComponent(
    componentContext: ComponentContext,
    onRoute: (SelectOptionFormComponent.Route) -> Unit,
    optionTriggerTask: OptionTriggerTask.OptionSelectTriggerTask,
) : SelectOptionFormComponent,
    DefaultBaseScreenComponent<SelectOptionFormComponent.Intent, SelectOptionFormComponent.State, SelectOptionFormComponent.Effect, SelectOptionFormComponent.Route>(
        componentContext,
        initialState = SelectOptionFormComponent.State(),
        onRoute
    ) {

    init {
        // The task data is copied inside a coroutine, so until it runs the state is the default
        // empty State.
        launch {
            updateState {
                state.value.copy(
                    typeOption = optionTriggerTask.title,
                    options = optionTriggerTask.options,
                    selectedValue = optionTriggerTask.appliedValues
                )
            }
        }
    }

    override fun handleIntent(intent: SelectOptionFormComponent.Intent) {
        when (intent) {
            is SelectOptionFormComponent.Intent.SelectedValue -> handleSelectOption(intent.selectedItem)
            SelectOptionFormComponent.Intent.Apply -> handleApply()
            SelectOptionFormComponent.Intent.Dismissed -> handleBack()
            is SelectOptionFormComponent.Intent.InputCustomTypeTask -> handleCustomTypeTask(intent.valueOption)
        }
    }

    private fun handleBack() {
        route(SelectOptionFormComponent.Route.Back)
    }

    private fun handleSelectOption(selectedItem: NameOptionTrigger) {
        updateState {
            // Picking another option also clears any earlier blank-value error flag.
            it.copy(selectedValue = selectedItem, customTypeIsError = false)
        }
    }

    private fun handleApply() {
        val state = state.value

        // With no selection, validation is skipped and BackWithResult carries a null selected
        // value.
        state.selectedValue?.let {
            val isValidate = checkValidateTypeOption(it)
            if (!isValidate) return
        }

        val route = SelectOptionFormComponent.Route.BackWithResult(
            TypeOptionTriggerTask.fromString(state.typeOption),
            state.selectedValue
        )

        route(route)
    }

    private fun handleCustomTypeTask(valueOption: NameOptionTrigger) {
        // The current state is left unchanged; the value is only handed to the sheet that edits a
        // custom type.
        val route = SelectOptionFormComponent.Route.OpenBottomSheetWriteTypeTask(
            valueOption = valueOption
        )
        route(route)
    }

    private fun checkValidateTypeOption(selectedValue: NameOptionTrigger): Boolean {
        // A null value passes. Only a non-null blank value such as "  " fails, which sets the
        // error flag and makes Apply return without routing.
        if (selectedValue.value?.isBlank() == true) {
            updateState {
                it.copy(customTypeIsError = true)
            }
            return false
        }
        return true
    }

    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler(exception)
            // The snackbar is hidden again through hideSnackbar when it is dismissed.
            error.showErrorSnackbar(onDismiss = this@DefaultSelectOptionFormComponent::hideSnackbar)
        }
    }

}
