/*
 * Drives the create-trigger-task screen: it holds form state for task type, priority, employee
 * role, completion time and description, fills the three choice lists at start-up, and turns user
 * intents into state updates or navigation routes. Choice fields are edited by routing to an
 * option bottom sheet and receiving the pick back through SetSelectedOption, while time and
 * description are stored as raw strings. After each edit, checkEnableButton recomputes from the
 * current state whether the create button is enabled. Creating a task shows a full-screen loader
 * and maps the state into use-case arguments. On success it leaves the screen with a result
 * message loaded from string resources; on an AuraException it opens an error dialog.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation

import evmebex.features.createtrigger.presentation.generated.resources.Res
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__task_was_created

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent.Intent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent.Route
import ru.x5.dalnetra.taskManager.features.createTrigger.domain.useCase.CreateTriggerTaskUseCase
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.LevelPriorityTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.OptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.RoleEmployeeTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.getTitleForLevelPriorityTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.getTitleForRoleWorkerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.getTypeTask

/**
 * Starts from a default CreateTriggerComponent.State and sends all navigation out through onRoute,
 * both handed to the base screen component.
 */
class DefaultCreateTriggerComponent(
    componentContext: ComponentContext,
    onRoute: (CreateTriggerComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<CreateTriggerComponent.Intent, CreateTriggerComponent.State, CreateTriggerComponent.Effect, CreateTriggerComponent.Route>(
    componentContext = componentContext,
    initialState = CreateTriggerComponent.State(),
    onRoute = onRoute,
), CreateTriggerComponent {

    /**
     * Both dependencies are resolved lazily through Koin's inject delegate, and both are first
     * touched in handleCreateTask.
     */
    private val createTriggerTaskUseCase: CreateTriggerTaskUseCase by inject()
    private val storeInfoStorage : StoreInfoStorage by inject()

    /**
     * Filled asynchronously by loadMessageForResult, so it keeps its empty initial value until
     * that coroutine finishes, and BackWithResult carries whatever it holds at that moment.
     */
    private var messageForBackResult = ""

    /**
     * Each loader launches its own coroutine, so construction returns before the option lists and
     * the result message are ready.
     */
    init {
        loadOptionsByResources()
        loadMessageForResult()
    }

    /**
     * Shows the error dialog from a coroutine of the component; dismissing it only hides the
     * dialog and leaves the form state as it was.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog(
                onDismissRequest = { hideDialog() },
            )
        }
    }

    /**
     * Choice intents only open a bottom sheet; the chosen value comes back separately as
     * SetSelectedOption, which is the only intent that writes the applied values of the choice
     * fields.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.CreateTaskClick -> handleCreateTask()
            is Intent.SetSelectTaskType -> handleSelectTaskTypeClick()
            is Intent.SetSelectPriority -> handleSelectPriorityClick()
            is Intent.SetSelectRole -> handleSelectRoleClick()
            is Intent.SetWriteTime -> handleWriteTimeEntered(intent.timeComplete)
            is Intent.SetWriteDescription -> handleWriteDescriptionEntered(intent.description)

            is Intent.SetSelectedOption -> handleSetSelectOption(
                intent.typeOption,
                intent.selectedOption
            )

            is Intent.SetEnteredCustomOption-> enteredCustomTypeTask(intent.enteredOption)


        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * The loader is switched on synchronously before the coroutine starts, and both the success
     * path and the failure path switch it off.
     */
    private fun handleCreateTask() {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            val storeId = storeInfoStorage.get()!!.sapCode
            runCatching {
                val optionSelectValue = state.value.typeTask.appliedValues
                // Example: nothing selected gives null and then an empty nameTask, PUT_OUT_GOODS
                // is sent as its getTypeTask title, and OTHER with entered text sends that text.
                val taskType = when {
                    optionSelectValue == null -> null
                    // a custom task type sends the entered text instead of a resource title
                    optionSelectValue.name == "OTHER" -> optionSelectValue.value ?: ""
                    else -> optionSelectValue.name.getTypeTask()
                }
                // Whatever the applied option's get() returns, or an empty string when nothing is
                // applied, is mapped back to an enum whose priorityValue or roleEmplValue is what
                // the use case receives.
                val priority =
                    LevelPriorityTriggerTask.fromPriorityValue(state.value.priority.appliedValues?.get().orEmpty())
                val roleEmpl =
                    RoleEmployeeTriggerTask.fromRoleValue(state.value.roleWorker.appliedValues?.get().orEmpty())
                // Missing or unparsable time falls back to 0, for example "abc" gives 0L; the
                // button check keeps the button disabled unless the time is a positive number.
                val timeForTask = state.value.timeCompleteTask.enteredValues?.toLongOrNull() ?: 0L
                val descriptionTask = state.value.descriptionTask.enteredValues ?: ""

                createTriggerTaskUseCase(
                    sapCode = storeId,
                    nameTask = taskType ?: "",
                    priority = priority.priorityValue,
                    roleEmployee = roleEmpl.roleEmplValue,
                    timeComplete = timeForTask,
                    description = descriptionTask
                )
            }.onFailure { throwable ->
                Logger.e(throwable) { "" }
                // A cancellation stops this chain only when this coroutine is itself cancelled,
                // since ensureActive then throws; otherwise the second failure handler runs and
                // clears the loader like any other failure.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.onSuccess {
                updateState { it.copy(fullScreenLoader = false) }

                // The loader is cleared before routing back, and the route carries the message
                // loaded at start-up.
                route(Route.BackWithResult(messageForBackResult))
            }.onFailure {
                updateState { it.copy(fullScreenLoader = false) }
                // Only AuraException opens the error dialog; any other failure is logged above and
                // just clears the loader.
                if (it is AuraException) {
                    onException(it)
                }
            }
        }
    }

    /**
     * Example: with type, priority and role chosen and description "fix", time "0" keeps the
     * button disabled because zero is not positive, while time "15" enables it.
     */
    private fun checkEnableButton() {
        val isEnable =
            !checkEmptySelectOption(state.value.typeTask.appliedValues) &&
                    !checkEmptySelectOption(state.value.priority.appliedValues) &&
                    !checkEmptySelectOption(state.value.roleWorker.appliedValues) &&
                    checkTimeForTask() != null &&
                    !checkEmptyWriteOption(state.value.descriptionTask)
        updateState { it.copy(enableButton = isEnable) }
    }

    // only a custom option with an empty entered value counts as empty besides no selection
    private fun checkEmptySelectOption(option: NameOptionTrigger?): Boolean {
        // A null value counts as filled; OTHER is built with an empty value, so picking it without
        // entering text keeps the button disabled.
        return option == null || option.value?.isEmpty() == true
    }

    private fun checkEmptyWriteOption(option: OptionTriggerTask.OptionWriteTriggerTask?): Boolean {
        // Null entered text counts as empty through orEmpty.
        return option == null || option.enteredValues.orEmpty().isEmpty()
    }

    /**
     * Returns the time only when it parses as a Long above zero; "-5", "abc" and "" all give null.
     */
    private fun checkTimeForTask() =
        state.value.timeCompleteTask.enteredValues?.toLongOrNull()?.takeIf { it > 0 }

    /**
     * Opens the sheet with the field's current title, options and applied value; the priority and
     * role handlers below follow the same pattern.
     */
    private fun handleSelectTaskTypeClick() {
        route(
            Route.OptionBottomSheet(
                titleBottomSheet = state.value.typeTask.title,
                options = state.value.typeTask.options,
                selectedItem = state.value.typeTask.appliedValues
            )
        )
    }
    /**
     * Opens the same task-type sheet as handleSelectTaskTypeClick but preselects the passed
     * option, which may be null, instead of the applied value.
     */
    private fun enteredCustomTypeTask(comment: NameOptionTrigger?) {
        route(
            Route.OptionBottomSheet(
                titleBottomSheet = state.value.typeTask.title,
                options = state.value.typeTask.options,
                selectedItem = comment
            )
        )
    }

    private fun handleSelectPriorityClick() {
        route(
            Route.OptionBottomSheet(
                titleBottomSheet = state.value.priority.title,
                options = state.value.priority.options,
                selectedItem = state.value.priority.appliedValues
            )
        )
    }

    private fun handleSelectRoleClick() {
        route(
            Route.OptionBottomSheet(
                titleBottomSheet = state.value.roleWorker.title,
                options = state.value.roleWorker.options,
                selectedItem = state.value.roleWorker.appliedValues
            )
        )
    }

    /**
     * The raw string is stored unvalidated; checkEnableButton runs after updateState in the same
     * coroutine, so it reads the new value.
     */
    private fun handleWriteTimeEntered(timeEntered: String) {
        launch {
            updateState { state ->
                state.copy(
                    timeCompleteTask = state.timeCompleteTask.copy(
                        enteredValues = timeEntered
                    )
                )
            }
            checkEnableButton()
        }
    }

    private fun handleWriteDescriptionEntered(description: String) {
        launch {
            updateState { state ->
                state.copy(
                    descriptionTask = state.descriptionTask.copy(
                        enteredValues = description
                    )
                )
            }
            checkEnableButton()
        }
    }

    /**
     * Choice fields store the whole option, while TIME_COMPLETE and DESCRIPTION keep only its name
     * as entered text; a null selectedItem clears whichever field is targeted.
     */
    private fun handleSetSelectOption(
        typeOption: TypeOptionTriggerTask,
        selectedItem: NameOptionTrigger?
    ) {
        launch {
            updateState { state ->
                when {
                    typeOption == TypeOptionTriggerTask.TYPE_TASK -> {
                        state.copy(typeTask = state.typeTask.copy(appliedValues = selectedItem))
                    }

                    typeOption == TypeOptionTriggerTask.PRIORITY -> {
                        state.copy(priority = state.priority.copy(appliedValues = selectedItem))
                    }

                    typeOption == TypeOptionTriggerTask.ROLE -> {
                        state.copy(roleWorker = state.roleWorker.copy(appliedValues = selectedItem))
                    }

                    typeOption == TypeOptionTriggerTask.TIME_COMPLETE -> {
                        state.copy(
                            timeCompleteTask = state.timeCompleteTask.copy(
                                enteredValues = selectedItem?.name
                            )
                        )
                    }

                    typeOption == TypeOptionTriggerTask.DESCRIPTION -> {
                        state.copy(
                            descriptionTask = state.descriptionTask.copy(
                                enteredValues = selectedItem?.name
                            )
                        )
                    }
                    else -> {
                        // Any other option type leaves the state unchanged, though the button
                        // check still runs afterwards.
                        state
                    }
                }
            }
            checkEnableButton()
        }
    }

    private fun loadOptionsByResources() {
        launch {
            // Type-task names are fixed keys, and handleCreateTask compares against the "OTHER"
            // key, so the two must stay in step; only OTHER gets a third argument, the empty value
            // that marks it as the custom entry.
            val optionsTypeTask = listOf(
                NameOptionTrigger(
                    "PUT_OUT_GOODS",
                    "PUT_OUT_GOODS".getTypeTask(),
                ),
                NameOptionTrigger(
                    "CHECKING_PRICE_TAGS",
                    "CHECKING_PRICE_TAGS".getTypeTask(),
                ),
                NameOptionTrigger(
                    "SHELF_FACING",
                    "SHELF_FACING".getTypeTask(),
                ),
                NameOptionTrigger(
                    "OTHER",
                    "OTHER".getTypeTask(),
                    ""
                )
            )

            // Priority option names are the enum's priorityValue, so fromPriorityValue can map a
            // selection back when the task is created.
            val optionsLevelPriorityTask = listOf(
                NameOptionTrigger(
                    LevelPriorityTriggerTask.HIGH.priorityValue,
                    LevelPriorityTriggerTask.HIGH.priorityValue.getTitleForLevelPriorityTask(),
                ),
                NameOptionTrigger(
                    LevelPriorityTriggerTask.MEDIUM.priorityValue,
                    LevelPriorityTriggerTask.MEDIUM.priorityValue.getTitleForLevelPriorityTask(),
                ),
                NameOptionTrigger(
                    LevelPriorityTriggerTask.LOW.priorityValue,
                    LevelPriorityTriggerTask.LOW.priorityValue.getTitleForLevelPriorityTask(),
                ),
            )

            // Role values are turned into strings for the option names; fromRoleValue does the
            // reverse mapping when the task is created.
            val optionsRoleWorkerTask = listOf(
                NameOptionTrigger(
                    RoleEmployeeTriggerTask.UNIVERSAL.roleEmplValue.toString(),
                    RoleEmployeeTriggerTask.UNIVERSAL.roleEmplValue.toString()
                        .getTitleForRoleWorkerTask(),
                ),
                NameOptionTrigger(
                    RoleEmployeeTriggerTask.ADMIN.roleEmplValue.toString(),
                    RoleEmployeeTriggerTask.ADMIN.roleEmplValue.toString()
                        .getTitleForRoleWorkerTask(),
                ),
            )

            // All three lists are set in one update, which keeps any applied values already in
            // state.
            updateState { state ->
                state.copy(
                    typeTask = state.typeTask.copy(
                        options = optionsTypeTask
                    ),
                    priority = state.priority.copy(
                        options = optionsLevelPriorityTask
                    ),
                    roleWorker = state.roleWorker.copy(
                        options = optionsRoleWorkerTask
                    ),
                )
            }
        }
    }

    private fun loadMessageForResult() {
        // getString from Compose resources is a suspending call, so the message is loaded in a
        // coroutine and assigned when it returns.
        launch {
            messageForBackResult = getString(Res.string.features_triggers__task_was_created)
        }
    }
}
