/*
 * Runs a task-creation screen by turning each UI event into an edit of one mutable Task draft.
 * After most edits it posts a new UI state built by the state manager from that draft, and it
 * posts route events for pickers, bottom sheets, scanning, snackbars and completion. Calls to the
 * interactor run inside launchWithError, whose error handler rethrows the failure with addAction
 * wrapping a lambda that re-runs the same handler with the same event. Load seeds the assignee and
 * departments according to the user's role and sets the first deadline from the draft's priority.
 * After the user picks a deadline date or time by hand, later priority changes no longer move the
 * deadline.
 */
package ru.x5.mrm.createTask.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.endOfDay
import ru.x5.mrm.core.ktx.getHour
import ru.x5.mrm.core.ktx.getMinute
import ru.x5.mrm.core.ktx.plusHours
import ru.x5.mrm.core.ktx.setHour
import ru.x5.mrm.core.ktx.setMinute
import ru.x5.mrm.core.ktx.withStartOfDay
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.createTask.domain.CreateTaskInteractor
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.createTask.domain.model.Task
import ru.x5.mrm.createTask.ui.main.model.CreateTaskRouteEvent
import ru.x5.mrm.createTask.ui.main.model.CreateTaskUIEvent
import ru.x5.mrm.createTask.ui.main.model.CreateTaskUIState
import ru.x5.mrm.createTask.ui.main.model.DialogButtonType
import ru.x5.mrm.createTask.ui.main.model.RequirementType
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import java.util.Date

/**
 * Holds all screen state in the private task draft and the priority-lock flag, and gets analytics
 * posting from a delegate bound to the CREATE_TASK category.
 */
internal class CreateTaskViewModel(
    stateManager: CreateTaskStateManager,
    private val interactor: CreateTaskInteractor
) : BaseViewModel<CreateTaskUIEvent, CreateTaskUIState, CreateTaskRouteEvent, CreateTaskStateManager>(stateManager),
    AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.CREATE_TASK) {

    /**
     * Resolved lazily through Koin; it records the current screen on Init and logs success or
     * error events for loading and creating.
     */
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Every handler changes this draft in place, and stateManager.update rebuilds the UI from it.
     * It starts with MEDIUM priority and the COMMENT requirement, so Load derives the MEDIUM
     * deadline.
     */
    private var task = Task(priority = Priority.MEDIUM, requirements = mutableListOf(RequirementType.COMMENT.id))
    /**
     * Set to true by any manual deadline date or time choice and never cleared, so
     * setDeadlineFromPriority does nothing after that point for the life of this ViewModel.
     */
    private var isBlockForChangedTimeFromPriority = false

    override fun handleUIEvent(event: CreateTaskUIEvent) {
        // The branches for cancelled pickers and closed sheets are empty on purpose: those events
        // leave the draft unchanged and post nothing.
        when (event) {
            is CreateTaskUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is CreateTaskUIEvent.Load -> handleLoad()
            is CreateTaskUIEvent.Init -> handleInit()
            is CreateTaskUIEvent.Create -> handleCreate()
            is CreateTaskUIEvent.ChangeText -> handleChangeText(event)
            is CreateTaskUIEvent.DateClick -> handleDateClick(event)
            is CreateTaskUIEvent.DateSelected -> handleDateSelected(event)
            is CreateTaskUIEvent.DatePickerCancel -> {}
            is CreateTaskUIEvent.TimeClick -> handleTimeClick(event)
            is CreateTaskUIEvent.TimePickerCanceled -> {}
            is CreateTaskUIEvent.TimeSelected -> handleTimeSelected(event)
            is CreateTaskUIEvent.DepartmentsSelected -> handleDepartmentsSelected(event)
            is CreateTaskUIEvent.EmployeesSelected -> handleEmployeesSelected(event)
            is CreateTaskUIEvent.ScannedPluList -> handleScannedPluList(event)
            is CreateTaskUIEvent.ShowProductListClicked -> handleShowProductList()
            is CreateTaskUIEvent.ProductListClosed -> {}
            is CreateTaskUIEvent.ProductListChanged -> handleProductListChanged(event)
            is CreateTaskUIEvent.PrioritySelected -> handlePrioritySelected(event)
            is CreateTaskUIEvent.AttachmentsChanged -> handleAttachmentsChanged(event)
            is CreateTaskUIEvent.AttachmentsBottomSheetClosed -> {}
            is CreateTaskUIEvent.AddAttachmentClick -> viewModelScope.launch {
                // The sheet is posted 200 ms after the click, inside viewModelScope, so the post
                // is dropped if the ViewModel is cleared during the wait.
                delay(200)
                postRouteEvent(CreateTaskRouteEvent.ShowAddAttachmentBottomSheet(stateManager.getAddAttachmentsBottomSheetButtonsList()))
            }
            is CreateTaskUIEvent.AddPluClick -> postRouteEvent(CreateTaskRouteEvent.Scan)
            is CreateTaskUIEvent.AddAttachmentSelected -> handleAddAttachmentSelected(event)
            is CreateTaskUIEvent.AddFileListItem -> handleAddFileListItem(event)
            is CreateTaskUIEvent.AddPhotoListItem -> handleAddPhotoListItem(event)
            is CreateTaskUIEvent.ShowAttachmentsClicked -> handleShowAttachmentClicked()
            is CreateTaskUIEvent.EmployeeDepartmentClicked -> handleEmployeeDepartmentClicked()
            is CreateTaskUIEvent.AgreementRequirementClicked -> handleAgreementRequirementClicked(event)
            is CreateTaskUIEvent.EmployeeDepartmentBottomSheetClosed -> {}
            is CreateTaskUIEvent.PhotoRequirementClicked -> handlePhotoRequirementClicked(event)
        }
    }

    private fun handleInit() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_CREATION)
    }

    /**
     * Only the requirement ids in the draft change here. No UI state is posted, so the checkbox
     * keeps whatever state the view already shows.
     */
    private fun handlePhotoRequirementClicked(event: CreateTaskUIEvent.PhotoRequirementClicked) {
        event.isChecked.let {
            if (it) task.requirements.add(RequirementType.PHOTOS.id) else task.requirements.remove(RequirementType.PHOTOS.id)
        }
    }

    private fun handleAgreementRequirementClicked(event: CreateTaskUIEvent.AgreementRequirementClicked) {
        event.isChecked.let {
            if (it) task.requirements.add(RequirementType.AGREEMENT.id) else task.requirements.remove(RequirementType.AGREEMENT.id)
        }
    }

    private fun handleEmployeeDepartmentClicked() {
        postRouteEvent(CreateTaskRouteEvent.ShowEmployeeDepartmentBottomSheet)
    }

    private fun handleShowAttachmentClicked() {
        postRouteEvent(CreateTaskRouteEvent.ShowAttachmentsBottomSheet(task.attachments, task.photos))
    }

    private fun handleAddAttachmentSelected(event: CreateTaskUIEvent.AddAttachmentSelected) {
        when (DialogButtonType.of(event.buttonId)) {
            DialogButtonType.ADD_FILE -> postRouteEvent(CreateTaskRouteEvent.OpenAddFile)
            DialogButtonType.ADD_PHOTO -> postRouteEvent(CreateTaskRouteEvent.OpenAddPhoto)
        }
    }

    /**
     * Both lists are replaced as a whole with what the sheet returns. A null list in the event
     * leaves that list empty rather than unchanged.
     */
    private fun handleAttachmentsChanged(event: CreateTaskUIEvent.AttachmentsChanged) {
        task.photos.clear()
        event.photos?.let { task.photos.addAll(it) }
        task.attachments.clear()
        event.attachments?.let { task.attachments.addAll(it) }
        postUIState(stateManager.update(task))
    }

    /**
     * The deadline is derived again from the new priority unless the user has set it by hand. For
     * example, picking HIGH at 10:15 gives a deadline of 12:15.
     */
    private fun handlePrioritySelected(event: CreateTaskUIEvent.PrioritySelected) {
        task.priority = event.priority
        setDeadlineFromPriority(task.priority)
        postUIState(stateManager.update(task))
    }

    private fun handleLoad() {
        launchWithError(
            onError = { throw it.addAction { handleLoad() } }
        ) {
            val result = try {
                // The loading state is turned on before the request and turned off in finally, so
                // the spinner is cleared even when the call throws and control moves to onError.
                postUIState(stateManager.createLoadingState(true))
                interactor.getEmployeeOfProfile()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Only employees are cleared before reseeding. Departments are only appended to, so
            // they keep any entries already in the draft.
            task.employees.clear()
            stateManager.role.let {
                // For these three roles, the profile's employees become the default assignees, and
                // the first one's departments are added. For other roles the assignee list stays
                // empty.
                if (it.isDeputyDirector() || it.isWorker() || it.isStoreManager()) {
                    task.employees.addAll(result)
                    task.departments.addAll(result.first().departments)
                }
            }
            // Runs after the profile arrives so the first deadline is counted from load time,
            // using the draft's MEDIUM priority unless a priority was already chosen.
            setDeadlineFromPriority(task.priority)

            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    action = UserAction.NEW_TASK_CLICK,
                    event = UserActionEventType.SUCCESS
                )
            )

            postUIState(stateManager.update(task))
        }
    }

    private fun handleShowProductList() {
        postRouteEvent(CreateTaskRouteEvent.ShowProductList(task.productList))
    }

    private fun handleProductListChanged(event: CreateTaskUIEvent.ProductListChanged) {
        task.productList.clear()
        task.productList.addAll(event.productList)
        postUIState(stateManager.update(task))
    }

    /**
     * The value of each scanned PLU is sent to the interactor in one batch, with the same loading
     * on/off pattern as Load.
     */
    private fun handleScannedPluList(event: CreateTaskUIEvent.ScannedPluList) {
        launchWithError(
            onError = { throw it.addAction { handleScannedPluList(event) } }
        ) {
            val products = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.loadProductFromGK(event.scannedPluList.map { it.value })
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            processScannedProducts(products)
        }
    }

    /**
     * Removes duplicates by plu against the list as it grows, so a repeat inside newProducts is
     * dropped as well. Scanning PLU 5 twice when 5 is already listed adds nothing.
     */
    private fun addProducts(newProducts: List<Product>) {
        newProducts.forEach { newProduct ->
            val existsProduct = task.productList.firstOrNull { existsProduct -> existsProduct.plu == newProduct.plu }
            if (existsProduct == null) {
                task.productList.add(newProduct)
            }
        }
    }

    /**
     * Found products are those with a plu. They are added and shown before any error is raised.
     * The message depends on the mix: 2 found and 1 missing gives notAllProductsNotFoundGk, 0
     * found and 1 missing gives productNotFoundGk, and 0 found and 3 missing gives
     * productsNotFoundGk.
     */
    private fun processScannedProducts(products: List<Product>) {
        if (products.isEmpty()) return
        val productsWithPlu = products.filter { it.plu != null }
        val productsWithoutPlu = products.filter { it.plu == null }
        addProducts(productsWithPlu)
        postUIState(stateManager.update(task))
        if (productsWithoutPlu.isNotEmpty()) {
            val message = when {
                productsWithPlu.isNotEmpty() -> stateManager.notAllProductsNotFoundGk
                productsWithoutPlu.size == 1 -> stateManager.productNotFoundGk
                else -> stateManager.productsNotFoundGk
            }
            postRouteEvent(CreateTaskRouteEvent.ShowScannedProductsError(message))
        }
    }

    /**
     * Validation runs first and reports its own messages, so an incomplete draft never shows
     * loading or reaches the interactor.
     */
    private fun handleCreate() {
        if (requiredFieldsAreCompleted(task)) {
            launchWithError(
                onError = {
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.ERROR,
                            action = UserAction.CREATE_TASK_CLICK,
                            event = UserActionEventType.TASK_CREATION_ERROR
                        )
                    )
                    throw it.addAction { handleCreate() }
                }
            ) {
                // A failure in createTask still turns the spinner off in finally before onError
                // logs TASK_CREATION_ERROR. Success is logged and Done posted only after the call
                // returns.
                try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.createTask(task)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }

                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.CREATE_TASK_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )

                postRouteEvent(CreateTaskRouteEvent.Done)
            }
        }
    }

    /**
     * The checks run in order, and only the first failure is reported. The missing description is
     * the only case that also posts a state, built with update's second argument set to true.
     */
    private fun requiredFieldsAreCompleted(task: Task): Boolean =
        when {
            task.fullDescription.isNullOrBlank() -> {
                postUIState(stateManager.update(task, true))
                postRouteEvent(CreateTaskRouteEvent.ShowSnackBar(stateManager.needToBeDoneMessage))
                false
            }
            task.priority == null -> {
                postRouteEvent(CreateTaskRouteEvent.ShowSnackBar(stateManager.priorityErrorMessage))
                false
            }
            task.deadLine == null -> {
                postRouteEvent(CreateTaskRouteEvent.ShowSnackBar(stateManager.deadLineErrorMessage))
                false
            }
            else -> true
        }

    /**
     * There are three outcomes. An empty selection clears the assignees but keeps the departments.
     * Otherwise the first employee's departments replace the draft's departments, or, when that
     * employee has none, the fallback lookup below supplies them.
     */
    private fun handleEmployeesSelected(event: CreateTaskUIEvent.EmployeesSelected) {
        launchWithError(
            onError = { throw it.addAction { handleEmployeesSelected(event) } }
        ) {
            val result = interactor.getEmployees(event.selectedEmployees)
            if (result.isEmpty()) {
                task.employees.clear()
                task.employees.addAll(result)
                postUIState(stateManager.update(task))
                return@launchWithError
            }
            if (result.first().departments.isNotEmpty()) {
                task.departments.clear()
                task.departments.addAll(result.first().departments)
                task.employees.clear()
                task.employees.addAll(result)
                postUIState(stateManager.update(task))
                return@launchWithError
            }
            // An employee without departments falls back to the administration department
            val subDepartments = interactor.getDepartments(listOf(ADMINISTRATION_DEPARTMENT_ID))
            task.departments.clear()
            task.departments.addAll(subDepartments)
            task.employees.clear()
            task.employees.addAll(result)
            postUIState(stateManager.update(task))
        }
    }

    /**
     * Picking departments clears every chosen employee, so assignees and departments never come
     * from two different selections.
     */
    private fun handleDepartmentsSelected(event: CreateTaskUIEvent.DepartmentsSelected) {
        launchWithError(
            onError = {
                throw it.addAction { handleDepartmentsSelected(event) }
            }
        ) {
            val departments = interactor.getDepartments(event.selectedDepartments)
            task.employees.clear()
            task.departments.clear()
            task.departments.addAll(departments)
            postUIState(stateManager.update(task))
        }
    }

    /**
     * Only the deadline item is handled, yet a state is posted for any id. With no deadline set
     * yet, today's date is used with the chosen time, so choosing 14:30 gives today at 14:30.
     */
    private fun handleTimeSelected(event: CreateTaskUIEvent.TimeSelected) {
        when (event.dateTimeChoiceItemId) {
            DEADLINE_ID -> {
                isBlockForChangedTimeFromPriority = true
                task.deadLine ?: run { task.deadLine = Date() }
                task.deadLine = task.deadLine!!.setHour(event.hourOfDay).setMinute(event.minute)
            }
        }
        postUIState(stateManager.update(task))
    }

    /**
     * The picker opens with the current deadline's hour and minute, or the time now if no deadline
     * is set, paired with the item id so the result can be sent back to the same field.
     */
    private fun handleTimeClick(event: CreateTaskUIEvent.TimeClick) {
        postRouteEvent(
            CreateTaskRouteEvent.ShowTimePicker(
                Pair(event.dateTimeChoiceItemId,
                    (task.deadLine ?: Date()).let {
                        Pair(it.getHour(), it.getMinute())
                    }
                )
            )
        )
    }

    /**
     * The new day keeps the existing time of day. A deadline at 18:00 moved to a later day stays
     * at 18:00 on that day. With no deadline yet, the time now is carried over instead.
     */
    private fun handleDateSelected(event: CreateTaskUIEvent.DateSelected) {
        when (event.dateTimeChoiceItemId) {
            DEADLINE_ID -> {
                isBlockForChangedTimeFromPriority = true
                val hour: Int
                val minute: Int
                task.deadLine.let {
                    if (it == null) {
                        val now = Date()
                        hour = now.getHour()
                        minute = now.getMinute()
                    } else {
                        hour = it.getHour()
                        minute = it.getMinute()
                    }
                }
                task.deadLine = event.date.setHour(hour).setMinute(minute)
            }
        }
        postUIState(stateManager.update(task))
    }

    /**
     * The date picker gets the deadline, or now, cut to the start of its day.
     */
    private fun handleDateClick(event: CreateTaskUIEvent.DateClick) {
        postRouteEvent(
            CreateTaskRouteEvent.ShowDatePicker(
                Pair(event.dateTimeChoiceItemId,
                    (task.deadLine ?: Date()).withStartOfDay()
                )
            )
        )
    }

    /**
     * Only text tagged with DESCRIPTION_ID is stored. Other ids still cause a state post with the
     * draft unchanged.
     */
    private fun handleChangeText(event: CreateTaskUIEvent.ChangeText) {
        when (event.inputTextId) {
            DESCRIPTION_ID -> task.fullDescription = event.text
        }
        postUIState(stateManager.update(task))
    }

    /**
     * Counts from the time now, not from the existing deadline. MEDIUM chosen at 9:00 gives 13:00,
     * LOW and VERY_LOW give the end of today, and a null priority leaves the deadline as it is.
     */
    private fun setDeadlineFromPriority(priority: Priority?) {
        if (priority != null && !isBlockForChangedTimeFromPriority) {
            when (priority) {
                Priority.CRITICAL -> {
                    task.deadLine = Date().plusHours(ONE_HOUR)
                }
                Priority.HIGH -> {
                    task.deadLine = Date().plusHours(TWO_HOURS)
                }
                Priority.MEDIUM -> {
                    task.deadLine = Date().plusHours(FOUR_HOURS)
                }
                Priority.LOW, Priority.VERY_LOW -> {
                    task.deadLine = Date().endOfDay()
                }
            }
        }
    }

    /**
     * The path is appended without checking for duplicates, unlike file items, where a repeated
     * path replaces the earlier entry.
     */
    private fun handleAddPhotoListItem(event: CreateTaskUIEvent.AddPhotoListItem) {
        task.photos.add(event.photoPath)
        postUIState(stateManager.update(task))
    }

    private fun handleAddFileListItem(event: CreateTaskUIEvent.AddFileListItem) {
        // Images picked as files go into photos, and all other types are wrapped as attachments.
        // In both lists, an earlier entry with the same path is removed first, so a re-picked file
        // moves to the end instead of appearing twice.
        val attachmentType = AttachmentType.defineByMimeType(event.fileInfo.mimeType)
        if (attachmentType == AttachmentType.IMAGE) {
            task.photos.firstOrNull { it == event.fileInfo.path }?.run {
                task.photos.remove(this)
            }
            task.photos.add(event.fileInfo.path)
        } else {
            task.attachments.firstOrNull { it.path == event.fileInfo.path }?.run {
                task.attachments.remove(this)
            }
            task.attachments.add(
                AttachmentWrapper(
                    path = event.fileInfo.path,
                    name = event.fileInfo.name,
                    mimeType = event.fileInfo.mimeType,
                    type = attachmentType.id
                )
            )
        }
        postUIState(stateManager.update(task))
    }

    /**
     * DEADLINE_ID and DESCRIPTION_ID are matched against the item ids carried by date, time and
     * text events.
     */
    companion object {
        const val DEADLINE_ID = "deadline"
        const val DESCRIPTION_ID = "description"
        /**
         * The department id the interactor is asked for when a selected employee has no
         * departments.
         */
        private const val ADMINISTRATION_DEPARTMENT_ID = 15
        private const val ONE_HOUR = 1
        private const val TWO_HOURS = 2
        private const val FOUR_HOURS = 4
    }

}
