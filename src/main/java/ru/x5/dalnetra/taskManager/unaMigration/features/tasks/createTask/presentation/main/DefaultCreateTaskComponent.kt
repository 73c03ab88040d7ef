/*
 * Backs the task-creation screen as an MVI component: every user action or child result arrives as
 * an Intent in handleIntent, and each handler derives a new immutable State through updateState.
 * Three modal children (attachments, product list, employee/department picker) are shown one at a
 * time through a slot navigation; each gets a snapshot of the current task and reports changes
 * back by posting intents. On the first start a Load intent fetches the profile's employee and,
 * for some roles, pre-fills the assignee. The deadline follows the chosen priority until the user
 * edits the date or time. Create validates required fields, calls the use case and routes Back on
 * success.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__not_all_products_not_found_gk
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__ok
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__product_not_found_gk
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__products_not_found_gk
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__set_deadline
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__set_needs_to_be_done

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot as childSlotFactory
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.AttachmentWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Priority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.RequirementType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.CreateTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetEmployeeOfProfileUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.LoadProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments.DefaultAttachmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.DefaultEmployeesDepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products.DefaultProductsComponent

internal class DefaultCreateTaskComponent(
    componentContext: ComponentContext,
    onRoute: (CreateTaskComponent.Route) -> Unit
) : DefaultScreenMviComponent<CreateTaskComponent.Intent, CreateTaskComponent.State, UiEffect, CreateTaskComponent.Route>(
    componentContext = componentContext,
    initialState = CreateTaskComponent.State(),
    onRoute = onRoute
), CreateTaskComponent {

    /**
     * Resolved lazily through Koin; the init block below only registers lifecycle observation, and
     * recording itself is driven by the component's lifecycle.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
        )
    }

    private val userInfoStorage: UserInfoStorage by inject()
    private val getEmployeeOfProfileUseCase: GetEmployeeOfProfileUseCase by inject()
    private val loadProductFromGkUseCase: LoadProductFromGkUseCase by inject()
    private val createTaskUseCase: CreateTaskUseCase by inject()

    // Only these roles get the task pre-filled with their own profile on load
    private val isRoleAuthorizedForAutoFill: Boolean = runBlocking {
        // Evaluated once, while the component is being constructed, and blocks that thread until
        // storage answers; a missing user record or role yields false. Later role changes are not
        // picked up by this instance.
        userInfoStorage.get()?.role?.let { role ->
            role.isDeputyDirector() || role.isWorker() || role.isStoreManager()
        } ?: false
    }

    /**
     * A slot holds at most one child, so activating any Config replaces the child currently shown
     * rather than stacking it.
     */
    private val navigation: SlotNavigation<Config> = SlotNavigation<Config>()
    /**
     * The serializer lets the active Config be saved and restored with the component state. With
     * handleBackButton, a back press dismisses the open child before it reaches this screen.
     */
    override val childSlot: Value<ChildSlot<Config, CreateTaskComponent.Child>> =
        childSlotFactory(
            source = navigation,
            serializer = Config.serializer(),
            key = "CreateTaskChildSlot",
            handleBackButton = true
        ) { config, childComponentContext ->
            createChild(
                config = config,
                componentContext = childComponentContext
            )
        }

    init {
        // isOneTime ensures Load runs only on the first start, so returning to the screen after a
        // stop does not refetch the profile or overwrite what the user entered.
        lifecycle.doOnStart(isOneTime = true) {
            handleIntent(CreateTaskComponent.Intent.Load)
        }
    }

    /**
     * Children are built from the state at activation time and receive copies of the current
     * values; they never write this component's state and instead post intents that the matching
     * handlers apply.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): CreateTaskComponent.Child =
        when (config) {
            is Config.Attachments -> CreateTaskComponent.Child.Attachments(
                DefaultAttachmentsComponent(
                    componentContext,
                    state.value.task.photos,
                    state.value.task.attachments,
                    navigation::dismiss
                ) { photos, attachments ->
                    postIntent(CreateTaskComponent.Intent.AttachmentsChanged(photos, attachments))
                }
            )

            is Config.Products -> CreateTaskComponent.Child.Products(
                DefaultProductsComponent(
                    state.value.task.productList,
                    componentContext,
                    navigation::dismiss
                ) {
                    // The child sends its whole edited list, and the ProductListChanged handler
                    // replaces the task's list with it rather than merging.
                    postIntent(CreateTaskComponent.Intent.ProductListChanged(it))
                }
            )

            is Config.EmployeesDepartments -> CreateTaskComponent.Child.EmployeesDepartments(
                DefaultEmployeesDepartmentsComponent(componentContext) { route ->
                    when (route) {
                        is EmployeesDepartmentsComponent.Route.Back -> navigation.dismiss()
                        is EmployeesDepartmentsComponent.Route.BackWithDepartment -> navigation.dismiss {
                            // The intent is posted from the dismiss callback, so the selection is
                            // applied after the picker has been removed from the slot.
                            postIntent(CreateTaskComponent.Intent.DepartmentsSelected(route.department))
                        }

                        is EmployeesDepartmentsComponent.Route.BackWithEmployee -> navigation.dismiss {
                            postIntent(CreateTaskComponent.Intent.EmployeesSelected(route.employee))
                        }
                    }
                }
            )
        }

    /**
     * Each Intent subtype maps to exactly one branch. AddPluClick leaves the screen through the
     * Scanner route, and the scanned codes come back later as ScannedPluList.
     */
    override fun handleIntent(intent: CreateTaskComponent.Intent) {
        when (intent) {
            is CreateTaskComponent.Intent.Load -> handleLoad()
            is CreateTaskComponent.Intent.AgreementRequirementClicked -> handleAgreementRequirementClicked(
                intent
            )
            is CreateTaskComponent.Intent.PhotoRequirementClicked -> handlePhotoRequirementClicked(
                intent
            )
            is CreateTaskComponent.Intent.PrioritySelected -> handlePrioritySelected(intent)
            is CreateTaskComponent.Intent.ChangeDescription -> changeDescription(intent.text)
            is CreateTaskComponent.Intent.DateSelected -> handleDateSelected(intent)
            is CreateTaskComponent.Intent.TimeSelected -> handleTimeSelected(intent)
            is CreateTaskComponent.Intent.AddPluClick -> route(CreateTaskComponent.Route.Scanner)
            is CreateTaskComponent.Intent.AddFileListItem -> handleAddFileListItem(intent)
            is CreateTaskComponent.Intent.AddPhotoListItem -> handleAddPhotoListItem(intent)
            is CreateTaskComponent.Intent.AttachmentsChanged -> handleAttachmentsChanged(intent)
            is CreateTaskComponent.Intent.ProductListChanged -> handleProductListChanged(intent)
            is CreateTaskComponent.Intent.ScannedPluList -> handleScannedPluList(intent)
            is CreateTaskComponent.Intent.ShowProductListClicked -> showProductList()
            is CreateTaskComponent.Intent.ShowAttachmentsClicked -> showAttachments()
            is CreateTaskComponent.Intent.DepartmentsSelected -> handleDepartmentsSelected(intent)
            is CreateTaskComponent.Intent.EmployeesSelected -> handleEmployeeSelected(intent)
            is CreateTaskComponent.Intent.EmployeeDepartmentClicked -> navigation.activate(Config.EmployeesDepartments)
            is CreateTaskComponent.Intent.Create -> handleCreate()
        }
    }

    /**
     * Loading is cleared in the catch before rethrowing so a failed profile fetch does not leave
     * the spinner on; the error is rethrown into the launch scope rather than shown here. Without
     * autofill rights only the priority-based deadline is applied.
     */
    private fun handleLoad() {
        launch {
            updateState { it.copy(isLoading = true) }
            val employee = try {
                getEmployeeOfProfileUseCase()
            } catch (t: Throwable) {
                updateState { it.copy(isLoading = false) }
                throw t
            }
            updateState { it.copy(isLoading = false) }

            if (isRoleAuthorizedForAutoFill) {
                updateState { it.run { applyProfile(employee, this) } }
            } else {
                updateState { it.run { setDeadlineFromPriority(this, task.priority) } }
            }
        }
    }

    /**
     * A null employee clears both assignee lists; otherwise the employee becomes the only assignee
     * together with all of its departments. The deadline is then recomputed, which has no effect
     * if the user already set it by hand.
     */
    private fun applyProfile(
        employee: Employee?,
        state: CreateTaskComponent.State
    ): CreateTaskComponent.State {
        val newTask = state.task.copy(
            employees = employee?.let { mutableListOf(it) } ?: emptyList(),
            departments = employee?.departments ?: emptyList()
        )
        return state.copy(task = newTask)
            .let { setDeadlineFromPriority(it, newTask.priority) }
    }

    private fun showProductList() {
        navigation.activate(Config.Products)
    }

    private fun showAttachments() {
        navigation.activate(Config.Attachments)
    }

    /**
     * Departments and employees are mutually exclusive: picking a department drops any selected
     * employee and keeps only that one department.
     */
    private fun handleDepartmentsSelected(intent: CreateTaskComponent.Intent.DepartmentsSelected) {
        updateState { it.run {
            copy(task = task.copy(departments = listOf(intent.department), employees = emptyList()))
        } }
    }

    /**
     * The mirror of department selection: the chosen employee becomes the only assignee and all
     * departments are cleared.
     */
    private fun handleEmployeeSelected(intent: CreateTaskComponent.Intent.EmployeesSelected) {
        updateState { it.run {
            copy(task = task.copy(departments = emptyList(), employees = listOf(intent.employee)))
        } }
    }

    /**
     * Example: scanning three codes where the lookup returns two products with a PLU and one
     * without adds the two and shows the "not all found" alert. If the only returned product lacks
     * a PLU, the single-product alert is shown; if two or more lack one and none were found, the
     * plural alert is shown. An empty result changes nothing.
     */
    private fun handleScannedPluList(intent: CreateTaskComponent.Intent.ScannedPluList) {
        launch {
            updateState { it.copy(isLoading = true) }
            runCatching {
                val products = loadProductFromGkUseCase(intent.scannedPluList.map { it.value })
                if (products.isNotEmpty()) {
                    // A product returned without a PLU counts as not found; only those with a PLU
                    // reach the task.
                    val (existingProducts, nonExistingProducts) = products.partition { it.plu != null }
                    addProducts(existingProducts)
                    when {
                        nonExistingProducts.isEmpty() -> Unit
                        existingProducts.isNotEmpty() -> {
                            showDialog(
                                Dialog.Alert(
                                    DialogConfig.Alert(
                                        message = getString(Res.string.features_create_task__not_all_products_not_found_gk),
                                        buttonText = getString(Res.string.features_create_task__ok),
                                    )
                                )
                            )
                        }

                        nonExistingProducts.size == 1 -> {
                            showDialog(
                                Dialog.Alert(
                                    DialogConfig.Alert(
                                        message = getString(Res.string.features_create_task__product_not_found_gk),
                                        buttonText = getString(Res.string.features_create_task__ok),
                                    )
                                )
                            )
                        }

                        else -> {
                            showDialog(
                                Dialog.Alert(
                                    DialogConfig.Alert(
                                        message = getString(Res.string.features_create_task__products_not_found_gk),
                                        buttonText = getString(Res.string.features_create_task__ok),
                                    )
                                )
                            )
                        }
                    }
                }
            }.onFailure {
                // For a CancellationException, ensureActive throws again if this coroutine was
                // cancelled, which skips the snackbar and the loading reset; any other failure, or
                // a cancellation raised while the coroutine is still active, is shown as a
                // snackbar.
                Logger.e("", it)
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                postMessage(SnackbarMessage(it.message))
            }
            // Runs after both success and handled failure, so the loading flag set at the start is
            // always cleared unless the coroutine was cancelled.
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Products whose PLU is already in the task's list are skipped, so rescanning an added item
     * does not duplicate it; the filter compares only against the list held in state, not within
     * the incoming batch.
     */
    private fun addProducts(newProducts: List<Product>) {
        updateState { it.run {
            val productsToAdd = newProducts.filter {
                it.plu !in task.productList.map { it.plu }
            }
            copy(task = task.copy(productList = task.productList + productsToAdd))
        } }
    }

    /**
     * Typing clears the description error flag set by validation, so the error disappears as soon
     * as the user edits the text.
     */
    private fun changeDescription(text: String) {
        updateState { it.run {
            copy(
                task = task.copy(fullDescription = text),
                isDescriptionError = false,
            )
        } }
    }

    /**
     * The requirement is stored as its id in the task's list; unchecking removes one occurrence of
     * that id, and the other requirement ids are kept as they are.
     */
    private fun handlePhotoRequirementClicked(intent: CreateTaskComponent.Intent.PhotoRequirementClicked) {
        updateState { it.run {
            val newRequirements = task.requirements.toMutableList()
            if (intent.isChecked) {
                newRequirements.add(RequirementType.PHOTOS.id)
            } else {
                newRequirements.remove(RequirementType.PHOTOS.id)
            }
            copy(task = task.copy(requirements = newRequirements))
        } }
    }

    /**
     * Same add/remove scheme as the photo requirement, using the agreement id.
     */
    private fun handleAgreementRequirementClicked(intent: CreateTaskComponent.Intent.AgreementRequirementClicked) {
        updateState { it.run {
            val newRequirements = task.requirements.toMutableList()
            if (intent.isChecked) {
                newRequirements.add(RequirementType.AGREEMENT.id)
            } else {
                newRequirements.remove(RequirementType.AGREEMENT.id)
            }
            copy(task = task.copy(requirements = newRequirements))
        } }
    }

    /**
     * Only the time part changes; the date of the existing deadline is kept, or today's date if
     * there is none. Example: deadline 12 May 18:00 and time 09:15 gives 12 May 09:15.
     */
    private fun handleTimeSelected(intent: CreateTaskComponent.Intent.TimeSelected) {
        updateState { it.run {
            val oldDeadline = task.deadLine ?: LocalDateTime.now()
            copy(
                task = task.copy(
                    deadLine = LocalDateTime(
                        date = oldDeadline.date,
                        time = intent.time
                    )
                ),
                isDeadlineManuallySet = true
            )
        } }
    }

    /**
     * Only the date part changes; the existing time is kept, or the current time if no deadline
     * exists yet. The manual flag is set here as well.
     */
    private fun handleDateSelected(intent: CreateTaskComponent.Intent.DateSelected) {
        updateState { it.run {
            val oldDeadline = task.deadLine ?: LocalDateTime.now()
            copy(
                task = task.copy(
                    deadLine = LocalDateTime(
                        date = intent.date,
                        time = oldDeadline.time
                    )
                ),
                isDeadlineManuallySet = true
            )
        } }
    }

    /**
     * The new priority is stored first, then the deadline is recomputed from it; once the user set
     * the deadline by hand, only the priority changes.
     */
    private fun handlePrioritySelected(intent: CreateTaskComponent.Intent.PrioritySelected) {
        updateState { it.run {
            val newTask = task.copy(priority = intent.priority)
            setDeadlineFromPriority(this.copy(task = newTask), intent.priority)
        } }
    }

    /**
     * A null priority or a manually set deadline returns the state unchanged. Otherwise the
     * deadline is counted from now: at 14:30, CRITICAL gives 15:30, HIGH 16:30 and MEDIUM 18:30,
     * while LOW and VERY_LOW give 23:59 of the current day. At 23:30, CRITICAL gives 00:30 of the
     * next day.
     */
    private fun setDeadlineFromPriority(
        state: CreateTaskComponent.State,
        priority: Priority?
    ): CreateTaskComponent.State {
        if (priority == null || state.isDeadlineManuallySet) {
            return state
        }

        val tz = TimeZone.currentSystemDefault()
        val now = LocalDateTime.now(tz)
        val newDeadline = when (priority) {
            Priority.CRITICAL -> now.plusHours(ONE_HOUR)
            Priority.HIGH -> now.plusHours(TWO_HOURS)
            Priority.MEDIUM -> now.plusHours(FOUR_HOURS)
            Priority.LOW,
            Priority.VERY_LOW ->
                LocalDateTime(
                    date = now.date,
                    time = LocalTime(END_OF_DAY_HOUR, END_OF_DAY_MINUTE)
                )
        }

        return state.copy(task = state.task.copy(deadLine = newDeadline))
    }

    /**
     * Works on a snapshot of state taken before updateState. A file with the same path is removed
     * first and then appended, so adding it again moves it to the end without duplicating it. The
     * MIME type decides the target list: images go to photos as bare paths, everything else to
     * attachments with name, MIME type and type id.
     */
    private fun handleAddFileListItem(intent: CreateTaskComponent.Intent.AddFileListItem) {
        val task = state.value.task
        val newPhotos = task.photos.toMutableList()
        val newFiles = task.attachments.toMutableList()

        val attachmentType = AttachmentType.defineByMimeType(intent.fileInfo.mimeType)
        if (attachmentType == AttachmentType.IMAGE) {
            task.photos.firstOrNull { it == intent.fileInfo.path }?.let(newPhotos::remove)
            newPhotos.add(intent.fileInfo.path)
        } else {
            task.attachments.firstOrNull { it.path == intent.fileInfo.path }?.let(newFiles::remove)
            newFiles.add(
                AttachmentWrapper(
                    path = intent.fileInfo.path,
                    name = intent.fileInfo.filename,
                    mimeType = intent.fileInfo.mimeType,
                    type = attachmentType.id
                )
            )
        }

        // Inside run, the name task refers to the local snapshot declared above, because a local
        // variable takes precedence over the receiver's property, so the other task fields come
        // from that snapshot.
        updateState { it.run {
            copy(
                task = task.copy(
                    photos = newPhotos,
                    attachments = newFiles
                )
            )
        } }
    }

    /**
     * Appends the path as given, without the duplicate check used for added files.
     */
    private fun handleAddPhotoListItem(intent: CreateTaskComponent.Intent.AddPhotoListItem) {
        updateState { it.run {
            val newList = task.photos + intent.photoPath
            copy(task = task.copy(photos = newList))
        } }
    }

    /**
     * Both lists are replaced wholesale by what the attachments child returns; a null from the
     * child leaves that list empty.
     */
    private fun handleAttachmentsChanged(intent: CreateTaskComponent.Intent.AttachmentsChanged) {
        val newPhotos = state.value.task.photos.toMutableList()
        val newFiles = state.value.task.attachments.toMutableList()
        newPhotos.clear()
        intent.photos?.let(newPhotos::addAll)
        newFiles.clear()
        intent.attachments?.let(newFiles::addAll)
        updateState { it.run {
            copy(
                task = task.copy(
                    photos = newPhotos,
                    attachments = newFiles
                )
            )
        } }
    }

    /**
     * The task's product list becomes exactly the list edited in the products child, including any
     * removals made there.
     */
    private fun handleProductListChanged(intent: CreateTaskComponent.Intent.ProductListChanged) {
        val newProductList = state.value.task.productList.toMutableList()
        newProductList.clear()
        newProductList.addAll(intent.productList)
        updateState { it.copy(task = it.task.copy(productList = newProductList)) }
    }

    /**
     * Validation runs before loading is shown, so an incomplete form only produces a message. The
     * Back route is issued inside runCatching, only after the use case returned without throwing.
     */
    private fun handleCreate() {
        launch {
            val task = state.value.task
            val requiredFieldsAreCompleted = requiredFieldsAreCompleted(task)
            if (!requiredFieldsAreCompleted) {
                return@launch
            }
            updateState { it.copy(isLoading = true) }
            runCatching {
                createTaskUseCase(task)
                route(CreateTaskComponent.Route.Back)
            }.onFailure {
                Logger.e("", it)
                // As in the scan handler, a cancelled coroutine rethrows here and skips the
                // snackbar; other failures show the exception message.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                postMessage(SnackbarMessage(it.message))
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Fields are checked in order and only the first missing one is reported. Only a blank
     * description sets the field error flag; a missing priority shows the same message without
     * highlighting a field, and a missing deadline has its own message.
     */
    private suspend fun requiredFieldsAreCompleted(task: Task): Boolean {
        if (task.fullDescription.isNullOrBlank()) {
            updateState { it.copy(isDescriptionError = true) }
            postMessage(
                SnackbarMessage(
                    message = getString(Res.string.features_create_task__set_needs_to_be_done)
                )
            )
            return false
        }
        if (task.priority == null) {
            postMessage(
                SnackbarMessage(
                    message = getString(Res.string.features_create_task__set_needs_to_be_done)
                )
            )
            return false
        }
        if (task.deadLine == null) {
            postMessage(
                SnackbarMessage(
                    message = getString(Res.string.features_create_task__set_deadline)
                )
            )
            return false
        }
        return true
    }

    /**
     * Adds the hours on the instant timeline in the system zone and converts back, so the result
     * follows any offset change in that zone instead of simply shifting the wall-clock hour.
     */
    private fun LocalDateTime.plusHours(hours: Int): LocalDateTime {
        val tz = TimeZone.currentSystemDefault()
        return toInstant(tz)
            .plus(hours, DateTimeUnit.HOUR, tz)
            .toLocalDateTime(tz)
    }

    /**
     * Serializable so the slot can save and restore which child is open; each object stands for
     * one child and carries no arguments, since children read their data from state at creation.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object Attachments : Config

        @Serializable
        data object EmployeesDepartments : Config

        @Serializable
        data object Products : Config
    }

    /**
     * Hour offsets used for the priority-based deadline, and the 23:59 end-of-day time used for
     * LOW and VERY_LOW.
     */
    companion object {
        private const val TWO_HOURS = 2
        private const val ONE_HOUR = 1
        private const val FOUR_HOURS = 4
        private const val END_OF_DAY_HOUR = 23
        private const val END_OF_DAY_MINUTE = 59
    }
}
