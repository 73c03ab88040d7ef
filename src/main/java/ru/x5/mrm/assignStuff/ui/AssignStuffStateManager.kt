/*
 * Builds and keeps the UI state for assigning employees to a task. One AssignStuffUIState lives in
 * `state`. Each public call maps domain employees into adapter rows and footer buttons, merges
 * them into `state`, and returns a new AssignStuffUIState that carries only the fields that call
 * changed. updateAssignStuff sets the title, header and status item. checkEmployee and
 * searchEmployees reuse the stored taskStatusItem, so the status row appears in their lists only
 * after updateAssignStuff has run. When the task is completed or on review, employee rows are
 * disabled and the footer offers reopening instead of assigning.
 */
package ru.x5.mrm.assignStuff.ui

import android.graphics.drawable.Drawable
import ru.x5.mrm.assignStuff.domain.AssignStuff
import ru.x5.mrm.assignStuff.domain.Department
import ru.x5.mrm.assignStuff.domain.Employee
import ru.x5.mrm.assignStuff.ui.model.AssignStuffUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Footer button ids: getFooterData puts exactly one button in the footer, carrying one of these
 * two ids depending on the task state.
 */
const val ASSIGN_BTN_ID = 0
const val REOPEN_TASK_BTN_ID = 1
private const val NO_POSITION = -1

@Deprecated(
    message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464"
)
/**
 * Checked through userPermissionProvider by areShiftsEnabled below.
 */
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

class AssignStuffStateManager(
    private val iconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val taskDataProvider: TaskDataProvider,
    private val userPermissionProvider: UserPermissionProvider,
    resourceDelegate: ResourceDelegate
) : BaseStateManager<AssignStuffUIState>() {

    /**
     * These resource values are delegated properties, so they are resolved on read rather than in
     * the constructor body.
     */
    private val assign by resourceDelegate.lazyString(R.string.assign)
    private val emptyListMessage by resourceDelegate.lazyString(R.string.empty_employee_list_message)
    private val statusSeparatorMargin by resourceDelegate.lazyDimension(ru.x5.mrm.assignStuff.R.dimen.status_bottom_separator_margin)
    private val unknownDepartment by resourceDelegate.lazyString(R.string.unknown_department)
    private val bringBackToWork by resourceDelegate.lazyString(R.string.bring_back_to_work)
    private val circleGray by resourceDelegate.lazyDrawable(R.drawable.ic_circle_gray)
    /**
     * Placeholder department row with id -1, shown for an employee whose department list is empty;
     * one instance is shared by every such row.
     */
    private val emptyDepartmentItem by mainLazy {
        DepartmentItem(
            id = -1,
            name = unknownDepartment,
            icon = circleGray
        )
    }

    @Deprecated(
        message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464"
    )
    /**
     * Passed unchanged into every employee item built by mapToEmployeeItem.
     */
    private val areShiftsEnabled by mainLazy {
        userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION)
    }

    // Declared after the resource delegates: getFooterData reads them.
    override var state = AssignStuffUIState(
        footerData = getFooterData(true, false),
    )

    /**
     * Full rebuild of the screen state. Rows get isEnabled = !isTaskCompletedOrOnReview. The
     * returned object omits taskStatusItem and searchQuery, which remain only in the stored state.
     */
    fun updateAssignStuff(assignStuff: AssignStuff,
                          employees: List<Employee>,
                          isAssignButtonEnabled: Boolean,
                          isTaskCompletedOrOnReview: Boolean
    ): ResultWrapper.Data<AssignStuffUIState> {
        // Example: a task on review passes true here, so each row is built with isEnabled false.
        val employeesItem = mapToEmployeeItems(employees, !isTaskCompletedOrOnReview)
        val taskStatusItem = TaskStatusItem(
            status = taskDataProvider.getStringByType(assignStuff.state),
            shortDescription = assignStuff.fullDescription
        )

        // The taskStatusItem stored here is what checkEmployee and searchEmployees later place at
        // the top of their lists.
        state = state.copy(
            title = assignStuff.name,
            headerData = TaskStatusHeaderData(
                priority = assignStuff.priority,
                deadLine = assignStuff.deadline,
                icon = iconProvider.getDepartmentIcon(assignStuff.departmentId)
            ),
            footerData = getFooterData(isTaskCompletedOrOnReview, isAssignButtonEnabled),
            taskStatusItem = taskStatusItem,
            employeesList = createAdapterList(employeesItem, taskStatusItem)
        )
        // A fresh object rather than `state` itself, so the fields not listed take their
        // constructor defaults.
        return ResultWrapper.Data(
            AssignStuffUIState(
                state.title,
                state.headerData,
                state.footerData,
                employeesList = state.employeesList
            )
        )
    }

    /**
     * Row order: the optional status item, a separator with the status margin, then each employee
     * followed by a plain separator, or a single empty-list message. Example: a status and two
     * employees give 6 rows (status, sep, e1, sep, e2, sep), while no status and no employees give
     * 2 rows (sep, message).
     */
    private fun createAdapterList(
        checkableEmployeeWithDepartmentsItems: List<CheckableEmployeeWithDepartmentsItem>,
        taskStatusItem: TaskStatusItem?
    ): List<AdapterItem> = buildList {
            taskStatusItem?.let { add(it) }
            add(
                SeparatorItem(
                    topMargin = statusSeparatorMargin,
                )
            )
            if (checkableEmployeeWithDepartmentsItems.isNotEmpty()) {
                checkableEmployeeWithDepartmentsItems.forEach {
                    add(it)
                    add(SeparatorItem())
                }
            } else {
                add(
                    EmptyDataMessageItem(
                        message = emptyListMessage
                    )
                )
            }
        }

    /**
     * Recomputes only the footer and the list. Title and header stay as stored, and the enabled
     * flag of the assign button comes from the caller.
     */
    fun checkEmployee(employeeList: List<Employee>, isAssignButtonEnabled: Boolean, isTaskCompletedOrOnReview: Boolean): ResultWrapper<AssignStuffUIState> {
        val employeesItem = mapToEmployeeItems(employeeList, !isTaskCompletedOrOnReview)
        state = state.copy(
            footerData = getFooterData(isTaskCompletedOrOnReview, isAssignButtonEnabled),
            employeesList = createAdapterList(employeesItem, state.taskStatusItem)
        )
        return ResultWrapper.Data(
            AssignStuffUIState(
            footerData = state.footerData,
            employeesList = state.employeesList
        )
        )
    }

    /**
     * Stores the query and rebuilds the list from the already filtered employees. The footer is
     * not touched, so the assign button keeps the enabled flag from the previous call. The result
     * carries only employeesList.
     */
    fun searchEmployees(
        search: String, searchEmployees: List<Employee>, isTaskCompletedOrOnReview: Boolean
    ): ResultWrapper<AssignStuffUIState> {
        val employeesItem = mapToEmployeeItems(searchEmployees, !isTaskCompletedOrOnReview)
        state = state.copy(
            searchQuery = search,
            employeesList = createAdapterList(employeesItem, state.taskStatusItem)
        )
        return ResultWrapper.Data(
            AssignStuffUIState(
                employeesList = state.employeesList
            )
        )
    }

    /**
     * sortedBy on a Boolean puts false before true and is stable, so employees without departments
     * come first and the others keep their input order. Example: [A(deps), B(none), C(deps)]
     * becomes [B, A, C]. The index from mapIndexed is ignored.
     */
    private fun mapToEmployeeItems(employees: List<Employee>, isAssignEnabled: Boolean): List<CheckableEmployeeWithDepartmentsItem> =
        employees.sortedBy { it.departments.isNotEmpty() }.mapIndexed { _, employee ->
            mapToEmployeeItem(employee, isAssignEnabled)
        }

    /**
     * A non-empty list gives one row per department, with its icon looked up by department id. An
     * empty list gives the shared placeholder instead, so every employee shows at least one
     * department row.
     */
    private fun mapToDepartmentItem(list: List<Department>): List<DepartmentItem> =
        list.takeIf { it.isNotEmpty() }?.let {
            list.mapIndexed { _, departmentName ->
                DepartmentItem(
                    id = departmentName.id,
                    name = departmentName.name,
                    icon = iconProvider.getDepartmentIcon(departmentName.id)
                )
            }
        } ?: run {
            listOf(emptyDepartmentItem)
        }

    /**
     * When isTaskCompletedOrOnReview is true, isAssignButtonEnabled is ignored and only the reopen
     * button is produced.
     */
    private fun getFooterData(isTaskCompletedOrOnReview: Boolean, isAssignButtonEnabled: Boolean): FooterData =
        FooterData(
            buttons = if (isTaskCompletedOrOnReview) {
                listOf(
                    ButtonData(
                        buttonId = REOPEN_TASK_BTN_ID,
                        icon = R.drawable.ic_arrow_roll,
                        title = bringBackToWork
                    )
                )
            } else {
                listOf(
                    ButtonData(
                        buttonId = ASSIGN_BTN_ID,
                        icon = R.drawable.ic_person,
                        title = assign,
                        isEnabled = isAssignButtonEnabled
                    )
                )
            }
        )

    /**
     * Position and shift times go through getOrDummy before display, and the shift color is looked
     * up from shiftType. isDepartmentVisibleForChecked is always true for these rows.
     */
    private fun mapToEmployeeItem(employee: Employee, isAssignEnabled: Boolean): CheckableEmployeeWithDepartmentsItem =
        CheckableEmployeeWithDepartmentsItem(
            employee.isFromCurrentDepartment,
            employee.id,
            employee.fullName,
            employee.position.getOrDummy(),
            employee.photoUrl,
            employee.todayShiftBegin.getOrDummy(),
            employee.todayShiftEnd.getOrDummy(),
            mapToDepartmentItem(employee.departments),
            employee.shiftType,
            shiftResourceProvider.getColor(employee.shiftType),
            isDepartmentVisibleForChecked = true,
            isEnabled = isAssignEnabled,
            areShiftsEnabled = areShiftsEnabled,
        )
}
