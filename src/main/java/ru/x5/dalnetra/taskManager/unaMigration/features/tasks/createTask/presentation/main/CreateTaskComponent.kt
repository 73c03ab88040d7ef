/*
 * Defines the contract for the task creation screen as an MVI component: user actions come in as
 * Intent values, the screen is drawn from State, and navigation leaves through Route. Nested
 * screens for attachments, employee or department choice and products are wrapped as Child values
 * and shown through childSlot. Intents such as AttachmentsChanged, ProductListChanged and
 * ScannedPluList carry lists of attachments, products and scanned barcodes into the screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.io.FileInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.AttachmentWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Priority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.RequirementType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments.AttachmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products.ProductsComponent

/**
 * Компонент создания задачи
 */
interface CreateTaskComponent : ScreenMviComponent<CreateTaskComponent.Intent, CreateTaskComponent.State, UiEffect, CreateTaskComponent.Route> {

    /**
     * A Decompose slot holds zero or one child, so at most one nested screen is open at a time.
     * The star projection hides the slot's configuration type from callers, who see only the
     * Child.
     */
    val childSlot: Value<ChildSlot<*, Child>>

    /**
     * Child is a plain interface, not sealed, so a when expression over it needs an else branch.
     */
    interface Child {
        class Attachments(val component: AttachmentsComponent) : Child
        class EmployeesDepartments(val component: EmployeesDepartmentsComponent) : Child
        class Products(val component: ProductsComponent) : Child
    }

    /**
     * Intent is sealed, so a handler that matches on it with when can list every case without an
     * else branch.
     */
    sealed class Intent : UiIntent {
        data object Load : Intent()
        data class ChangeDescription(val text: String) : Intent()
        data object EmployeeDepartmentClicked : Intent()
        data object ShowAttachmentsClicked : Intent()
        data object ShowProductListClicked : Intent()
        data object Create : Intent()

        data class ProductListChanged(val productList: List<Product>) : Intent()
        /**
         * isChecked carries the new checkbox value rather than a toggle, so repeating the same
         * intent leaves the same result.
         */
        data class AgreementRequirementClicked(val isChecked: Boolean) : Intent()
        data class PhotoRequirementClicked(val isChecked: Boolean) : Intent()
        data object AddPluClick : Intent()
        data class AddPhotoListItem(val photoPath: String) : Intent()

        /**
         * Обновление списка фото и вложений
         */
        data class AttachmentsChanged(
            val photos: List<String>?,
            val attachments: List<AttachmentWrapper>?,
        ) : Intent()

        /**
         * The whole scanned list arrives in one intent.
         */
        data class ScannedPluList(val scannedPluList: List<UiBarcode>) : Intent()

        data class PrioritySelected(val priority: Priority) : Intent()
        data class EmployeesSelected(val employee: Employee) : Intent()
        data class DepartmentsSelected(val department: Department) : Intent()
        data class DateSelected(val date: LocalDate) : Intent()
        data class TimeSelected(val time: LocalTime) : Intent()
        data class AddFileListItem(val fileInfo: FileInfo) : Intent()
    }

    /**
     * Route values are navigation targets kept apart from State.
     */
    sealed interface Route : UiRoute {
        data object TakePhoto : Route
        data object Scanner : Route
        data object Back : Route
    }

    /**
     * A fresh State starts with MEDIUM priority and only the COMMENT requirement id. taskDeadline
     * is declared in the body, so it is not part of equals or copy. Each copy reruns its
     * initializer, so while task.deadLine is null every copy picks up a new current time.
     */
    data class State(
        val task: Task = Task(
            priority = Priority.MEDIUM,
            requirements = listOf(RequirementType.COMMENT.id)
        ),
        val isDeadlineManuallySet: Boolean = false,
        val isLoading: Boolean = false,
        val isDescriptionError: Boolean = false,
    ) : UiState {
        // Computed once when the state is created
        val taskDeadline: LocalDateTime = task.deadLine
            ?: LocalDateTime.now()
    }
}
