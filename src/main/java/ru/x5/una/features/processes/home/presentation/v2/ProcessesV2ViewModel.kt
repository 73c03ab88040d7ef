/*
 * Drives a processes home screen whose entries are split into a primary (favourite) list and an
 * "other" list. fetchProcesses loads them through FetchAllProcessesUseCase and stores the result
 * twice: in originalProcesses as the baseline, and in two mutable working lists. Edit-mode events
 * (reorder, add, remove) change only the working lists and then repost them, mapped through
 * UiProcessMapper, into the Data state. Apply and Back compare the working lists with the
 * baseline, then either save them through UpdatePrimaryProcessesOrderUseCase or restore the
 * baseline. Every state update made from these events leaves the UI state unchanged until
 * processesState is Data, so a successful load must happen first.
 */
package ru.x5.una.features.processes.home.presentation.v2

import android.content.Context
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ConfirmationDialogUiEffect
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.domain.model.Processes
import ru.x5.una.features.processes.common.domain.useCase.FetchAllProcessesUseCase
import ru.x5.una.features.processes.common.domain.useCase.UpdatePrimaryProcessesOrderUseCase
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.common.ui.model.mapper.UiProcessMapper
import ru.x5.una.features.processes.home.presentation.R
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEffect as ProcessesV2UiEffect
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiEvent
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.ui.utils.error.UiError

/**
 * Receives UI events through handleUiEvent and answers through postUiState, the message, dialog
 * and effect helpers from BaseScreenViewModel, and coroutines started with launch.
 */
internal class ProcessesV2ViewModel : BaseScreenViewModel<
    ProcessesV2UiState,
    ProcessesV2UiEvent,
    ProcessesV2UiEffect
>(
    initialUiState = ProcessesV2UiState()
) {

    // Resolved lazily from the scope. Only used to read string resources for messages, dialogs and
    // the load error.
    private val context: Context by scope.inject()
    // Both use cases are taken from the scope eagerly, while the view model is being constructed.
    private val fetchAllProcessesUseCase: FetchAllProcessesUseCase = scope.get()
    private val updatePrimaryProcessesOrderUseCase: UpdatePrimaryProcessesOrderUseCase =
        scope.get()
    // Obtained through the component's inject rather than from scope. Records process clicks and
    // load failures.
    private val userActionsLogger by inject<UserActionsLogger>()

    // Baseline holding the last list loaded or saved from the server. isOrderChanged compares
    // against it and cancelChanges restores it. Both lists are empty until the first load
    // succeeds.
    private var originalProcesses = Processes(primary = emptyList(), other = emptyList())

    // Working copies edited in place during edit mode. Their list order is the order shown on
    // screen, and each primary Process also carries its own primaryOrder value.
    private val primaryProcesses = mutableListOf<Process>()
    private val otherProcesses = mutableListOf<Process>()


    // Init and RetryClick both reload from scratch, which also drops any unsaved working-list
    // edits.
    override fun handleUiEvent(uiEvent: ProcessesV2UiEvent) {
        when (uiEvent) {
            ProcessesV2UiEvent.Init -> fetchProcesses()
            ProcessesV2UiEvent.RetryClick -> fetchProcesses()
            ProcessesV2UiEvent.EditModeClick -> onEditModeClick()
            ProcessesV2UiEvent.BackClick -> onBackClick()
            ProcessesV2UiEvent.ApplyClick -> onApplyClick()
            is ProcessesV2UiEvent.ProcessReorder -> onProcessReorder(uiEvent)
            is ProcessesV2UiEvent.ProcessClick -> onProcessClick(uiEvent)
            is ProcessesV2UiEvent.AddProcessToFavoriteClick -> onAddProcessToFavoriteClick(uiEvent)
            is ProcessesV2UiEvent.RemoveProcessFromFavoriteClick -> onRemoveProcessFromFavoriteClick(
                uiEvent
            )
        }
    }

    // Only flips the flag on the current Data state. The working lists already hold the last
    // loaded or reverted contents.
    private fun onEditModeClick() {
        setEditModeState(true)
    }

    // Handles drag reordering within the primary list only. If either id is not in
    // primaryProcesses, nothing changes. Trace with [A(1), B(2), C(3)], moving A onto C: indexes 0
    // and 2. The swap gives [A(3), B(2), C(1)]. removeAt(0) then leaves [B(2), C(1)], and
    // inserting A at index 2 gives [B(2), C(1), A(3)].
    private fun onProcessReorder(uiEvent: ProcessesV2UiEvent.ProcessReorder) {
        val sourceFavoriteProcessIndex =
            primaryProcesses.indexOfFirst { it.id == uiEvent.fromProcessId }
        val targetFavoriteProcessIndex =
            primaryProcesses.indexOfFirst { it.id == uiEvent.toProcessId }
        if (sourceFavoriteProcessIndex != -1 && targetFavoriteProcessIndex != -1) {
            val favoriteProcess = primaryProcesses[sourceFavoriteProcessIndex]
            val targetProcess = primaryProcesses[targetFavoriteProcessIndex]

            // Swap the primary orders of both processes, then move the source to the target position
            primaryProcesses[sourceFavoriteProcessIndex] =
                favoriteProcess.copy(primaryOrder = targetProcess.primaryOrder)

            // When from and to are the same id, both indexes match. This write and the move below
            // then leave the list unchanged.
            primaryProcesses[targetFavoriteProcessIndex] =
                targetProcess.copy(primaryOrder = favoriteProcess.primaryOrder)

            // removeAt runs before add, so the target index is applied to the list after the
            // source has been taken out.
            primaryProcesses.add(
                targetFavoriteProcessIndex,
                primaryProcesses.removeAt(sourceFavoriteProcessIndex)
            )

            // The working lists are already changed at this point. If the state is not Data, only
            // the screen is left as it was.
            postUiState { uiState ->
                val newProcessesState =
                    uiState.processesState as? ProcessesV2UiState.ProcessesState.Data
                        ?: return@postUiState uiState
                uiState.copy(
                    newProcessesState.copy(
                        primaryProcesses = primaryProcesses.map(UiProcessMapper),
                        otherProcesses = otherProcesses.map(UiProcessMapper)
                    )
                )
            }

        }
    }

    // Back in edit mode asks for confirmation instead of leaving. Confirm saves through
    // updatePrimaryProcessOrder. The other button restores the baseline and leaves edit mode
    // without any server call.
    private fun onBackClick() {
        val isEditMode =
            (uiState.value.processesState as? ProcessesV2UiState.ProcessesState.Data)?.isEditMode
                ?: false
        if (isEditMode) {
            postDialogUiEffect(
                dialogUiEffect = ConfirmationDialogUiEffect(
                    title = null,
                    description = context.getString(R.string.features_processes_home__you_want_to_save_all_changes),
                    confirmButtonText = context.getString(R.string.features_processes_home__save),
                    confirmButtonAction = { updatePrimaryProcessOrder() },
                    cancelButtonText = context.getString(R.string.features_processes_home__flush),
                    cancelButtonAction = {
                        cancelChanges()
                        setEditModeState(false)
                    },
                    options = DialogOptions(false, false)
                )
            )
        } else {
            // Reached outside edit mode, and also whenever processesState is not Data (Loading or
            // Error).
            postUiEffect(ProcessesV2UiEffect.Back)
        }
    }

    // Moves a process from the other list to the end of the primary list. The cap is 9 primary
    // entries, so with 9 already present a message is shown and nothing moves.
    private fun onAddProcessToFavoriteClick(uiEvent: ProcessesV2UiEvent.AddProcessToFavoriteClick) {
        if (primaryProcesses.size >= 9) {
            val message = context.getString(R.string.you_reached_max_count_of_primary_processes)
            postMessageUiEffect(messageUiEffect = MessageUiEffect(text = message))
            return
        }
        val processIndex = otherProcesses.indexOfFirst { it.id == uiEvent.processId }
        if (processIndex != -1) {
            val process = otherProcesses.removeAt(processIndex)
            // The new order is taken from the last list element, not from the largest value. If
            // the last entry has primaryOrder 4, the added one gets 5. An empty list, or a null
            // order on the last entry, gives 1.
            val nextOrderInFavorites = primaryProcesses.lastOrNull()?.primaryOrder ?: 0
            primaryProcesses.add(process.copy(primaryOrder = nextOrderInFavorites + 1))
            postUiState { uiState ->
                val newProcessesState =
                    uiState.processesState as? ProcessesV2UiState.ProcessesState.Data
                        ?: return@postUiState uiState
                uiState.copy(
                    newProcessesState.copy(
                        primaryProcesses = primaryProcesses.map(UiProcessMapper),
                        otherProcesses = otherProcesses.map(UiProcessMapper)
                    )
                )
            }
        }
    }

    // Moves a process back to the end of the other list and clears its primaryOrder. The remaining
    // primary entries keep their values, so orders 1, 2, 3 become 1, 3 after removing the second.
    private fun onRemoveProcessFromFavoriteClick(uiEvent: ProcessesV2UiEvent.RemoveProcessFromFavoriteClick) {
        val processIndex = primaryProcesses.indexOfFirst { it.id == uiEvent.processId }
        if (processIndex != -1) {
            val process = primaryProcesses.removeAt(processIndex)
            otherProcesses.add(process.copy(primaryOrder = null))
            postUiState { uiState ->
                val newProcessesState =
                    uiState.processesState as? ProcessesV2UiState.ProcessesState.Data
                        ?: return@postUiState uiState
                uiState.copy(
                    processesState = newProcessesState.copy(
                        primaryProcesses = primaryProcesses.map(UiProcessMapper),
                        otherProcesses = otherProcesses.map(UiProcessMapper)
                    )
                )
            }

        }
    }

    // With no difference from the baseline, this just leaves edit mode and makes no network call.
    // Otherwise it saves. On success the save replaces Data with a freshly built state, so any
    // field not passed there, isEditMode included, takes the constructor's default.
    private fun onApplyClick() {
        val isOrderChanged = isOrderChanged()
        if (isOrderChanged.not()) {
            setEditModeState(false)
        } else {
            updatePrimaryProcessOrder()
        }
    }

    // Maps the tapped process type to a navigation effect. Most types first send an INFO/SUCCESS
    // click event to the user-actions logger. Because when is used as an expression with no else
    // branch, every UiProcessType needs a branch here.
    private fun onProcessClick(uiEvent: ProcessesV2UiEvent.ProcessClick) {
        val effect = when (uiEvent.processType) {
            UiProcessType.QUALITY_HOUR -> ProcessesV2UiEffect.QualityHour
            UiProcessType.MARKDOWN -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.MARKDOWN_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.Markdown
            }

            UiProcessType.WRITE_OFF_MRM -> ProcessesV2UiEffect.WriteOffMrm
            UiProcessType.WRITE_OFF -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.WRITE_OFF_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.WriteOffGk
            }

            UiProcessType.POST_PRODUCTS -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.POST_PRODUCTS_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.PostProducts
            }

            UiProcessType.MARKDOWN_INDIGO -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.MARKDOWN_APPLICATION_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.MarkdownIndigo
            }

            UiProcessType.INVENTORY -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.INVENTORY_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.Inventory
            }

            UiProcessType.ACTS_DISAGREEMENT -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.ACTS_DISAGREEMENT_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.ActsDisagreement
            }

            UiProcessType.SEAL_CONTROL -> ProcessesV2UiEffect.SealControl
            UiProcessType.ACCEPTANCE -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.ACCEPTANCE_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.Acceptance
            }

            UiProcessType.MANUFACTURE -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.MANUFACTURE_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.Manufacture
            }

            UiProcessType.FIVE_POST -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.FIVE_POST_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.FivePost
            }

            UiProcessType.PALLET_SORTING_RC -> ProcessesV2UiEffect.PalletSortingRc
            UiProcessType.POST_RC -> ProcessesV2UiEffect.PostRc
            UiProcessType.MANAGE_RC -> ProcessesV2UiEffect.ManageRc
            UiProcessType.INNER_MARKING -> ProcessesV2UiEffect.InnerMarking
            UiProcessType.RETURN_AND_RELOCATION -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.RETURN_AND_RELOCATION_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.ReturnAndRelocation
            }

            UiProcessType.MAIN_CASH_BOX -> ProcessesV2UiEffect.MainCashBox
            UiProcessType.PRICE_TAGS_VERIFICATION -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.PRICE_TAG_VERIFICATION_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.PriceTagsVerification
            }

            UiProcessType.EXPIRATION_DATES_CALCULATOR -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.EXPIRATION_DATES_CALCULATOR_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.ExpirationDatesCalculator
            }

            UiProcessType.PROMO_LIST -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.PROMO_LIST_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.PromoList
            }

            UiProcessType.SHOP_EQUIPMENT_REGISTRY -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.SHOP_EQUIPMENT_REGISTRY_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.ShopEquipmentRegistry
            }

            UiProcessType.PLANOGRAM_LIST -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.PLANOGRAM_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                ProcessesV2UiEffect.PlanogramList
            }

            UiProcessType.PERSONAL_SALES -> ProcessesV2UiEffect.PersonalSales
            UiProcessType.BASKET_PRODUCTS -> ProcessesV2UiEffect.BasketProducts
            UiProcessType.CHECK_EXPIRATION_DATES -> ProcessesV2UiEffect.CheckExpirationDates
        }
        // Navigation is not emitted directly; it goes through one place that can intercept it.
        handleOnProcessClick(effect)
    }


    // FivePost is intercepted: a block message is shown instead of navigating. Its click event has
    // already been logged by onProcessClick. Every other effect is posted unchanged.
    private fun handleOnProcessClick(effect: ProcessesV2UiEffect) {
        when (effect) {
            ProcessesV2UiEffect.FivePost -> {
                val message =
                    context.getString(R.string.features_processes_home__five_post_block_message)
                postMessageUiEffect(messageUiEffect = MessageUiEffect(message))
            }

            else -> {
                postUiEffect(effect)
            }
        }
    }

    // Saving with an empty primary list is refused with a dialog. Only its cancel button has an
    // action: cancelChanges restores the baseline lists but does not itself touch isEditMode.
    private fun updatePrimaryProcessOrder() {
        if (primaryProcesses.size < 1) {
            postDialogUiEffect(
                dialogUiEffect = ConfirmationDialogUiEffect(
                    title = null,
                    description = context.getString(R.string.features_processes__must_be_at_least_one_process_in_primary),
                    confirmButtonText = context.getString(R.string.features_processes_home__continue_setting_up),
                    cancelButtonText = context.getString(R.string.features_processes_home__leave_without_save),
                    cancelButtonAction = { cancelChanges() },
                    options = DialogOptions(false, false)
                )
            )
        } else {
            // Shows the loading overlay, then passes the working primary list itself to the use
            // case.
            launch {
                postUiState { uiState -> uiState.copy(isLoading = true) }
                kotlin.runCatching {
                    updatePrimaryProcessesOrderUseCase(primaryProcesses)
                }
                    .handleError {
                        // On failure the overlay is hidden and the working lists keep their edits,
                        // so the user can try again.
                        postUiState { uiState -> uiState.copy(isLoading = false) }
                        showHandledError(it)
                    }
                    .onSuccess { processes ->
                        originalProcesses = processes
                        // The server response becomes the new baseline and also refills the
                        // working lists, replacing the locally computed orders.
                        updateProcessesState(
                            primaryProcesses = originalProcesses.primary,
                            otherProcesses = originalProcesses.other
                        )
                    }
            }
        }
    }

    // Posts the change only when the current state is Data. During Loading or Error the call does
    // nothing.
    private fun setEditModeState(isEditMode: Boolean) {
        postUiState {
            val newProcessesState =
                (it.processesState as? ProcessesV2UiState.ProcessesState.Data)
                    ?: return@postUiState it
            it.copy(
                processesState = newProcessesState.copy(
                    isEditMode = isEditMode
                )
            )
        }
    }

    // Marks the processes screen as current for the logger, then replaces any existing state with
    // Loading. Success and failure both end in a new processesState.
    private fun fetchProcesses() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PROCESSES)
        launch {
            postUiState { uiState ->
                uiState.copy(processesState = ProcessesV2UiState.ProcessesState.Loading)
            }
            kotlin.runCatching {
                fetchAllProcessesUseCase()
            }
                .handleError { error ->
                    when (error.cause) {
                        is BackendException.BackendHttpException.BackendHttpLockedException -> {
                            // A locked-backend cause additionally shows the handled error. Every
                            // failure, whatever its cause, goes on to be logged and shown as the
                            // Error state below.
                            showHandledError(error)
                        }
                    }
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.ERROR,
                            action = UserAction.PROCESSES_LOADING,
                            event = UserActionEventType.PROCESSES_LOADING_ERROR
                        )
                    )
                    // The error id from the failure is carried into UiError next to the fixed
                    // description text.
                    val errorProperties = UiError(
                        description = context.getString(R.string.features_processes__failed_to_load_processes_error),
                        id = error.id
                    )
                    postUiState { uiState ->
                        uiState.copy(processesState = ProcessesV2UiState.ProcessesState.Error(errorProperties))
                    }
                }
                .onSuccess { processes ->
                    originalProcesses = processes
                    updateProcessesState(
                        primaryProcesses = originalProcesses.primary,
                        otherProcesses = originalProcesses.other
                    )
                }
        }
    }

    // Reports true when the primary list differs from the baseline in size, or when any position
    // differs in type or primaryOrder. Ids and the other list are not compared. For example,
    // baseline [X(1), Y(2)] against working [Y(2), X(1)] differs at index 0 and returns true.
    private fun isOrderChanged(): Boolean {
        if (originalProcesses.primary.size != primaryProcesses.size) {
            return true
        }
        originalProcesses.primary.forEachIndexed { index, process ->
            val primaryProcess = primaryProcesses.getOrNull(index)
            if (primaryProcess?.type != process.type || primaryProcess?.primaryOrder != process.primaryOrder) {
                return true
            }
        }
        return false
    }

    // Throws away every working-list edit by reloading both lists from the last loaded or saved
    // baseline.
    private fun cancelChanges() {
        updateProcessesState(
            primaryProcesses = originalProcesses.primary,
            otherProcesses = originalProcesses.other
        )
    }

    // The parameters shadow the fields, which is why the fields are reached through this. Clearing
    // and then refilling the field lists copies the elements into them, so later in-place edits
    // never touch the lists held by originalProcesses.
    private fun updateProcessesState(
        primaryProcesses: List<Process>,
        otherProcesses: List<Process>
    ) {
        this.primaryProcesses.apply {
            clear()
            addAll(primaryProcesses)
        }

        this.otherProcesses.apply {
            clear()
            addAll(otherProcesses)
        }

        // Always builds a new Data state rather than copying the old one, and clears isLoading,
        // which ends the overlay started by a save.
        postUiState { uiState ->
            uiState.copy(
                processesState = ProcessesV2UiState.ProcessesState.Data(
                    primaryProcesses = this.primaryProcesses.map(UiProcessMapper),
                    otherProcesses = this.otherProcesses.map(UiProcessMapper)
                ),
                isLoading = false
            )
        }
    }
}
