/*
 * Builds UI state for the reassign screen from a task and its candidate employees. The state holds
 * a header with priority, deadline and department icon, the short description, and a flat adapter
 * list. It also holds the footer and the current search query. updateTaskWithEmployees stores a
 * full state. updateEmployees returns a list-only state filtered by the stored query without
 * storing it, so saveSearchQueryToState must run first for a new query to take effect. Strings and
 * dimensions come from lazy resource delegates and are read on first use.
 */
package ru.x5.mrm.reassign.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmployeeItem
import ru.x5.mrm.core.adapter.model.EmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.RadioEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.reassign.domain.Department
import ru.x5.mrm.reassign.domain.Employee
import ru.x5.mrm.reassign.domain.TaskWithEmployees
import ru.x5.mrm.reassign.ui.model.ReassignUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Shared with ReassignActivity, which maps a footer click carrying this id to the Reassign event.
 */
const val REASSIGN_BTN_ID = 0

@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

@Suppress("DEPRECATION")
class ReassignStateManager(
    private val iconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<ReassignUIState>() {


    /**
     * Read the first time it is used, which happens when the initial state below builds the
     * footer.
     */
    private val reassign by resourceDelegate.lazyString(R.string.reassign)

    private val reassignMessage by resourceDelegate.lazyString(R.string.choose_employee_for_reassign)

    private val messageStartMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val messageTopMargin by resourceDelegate.lazyDimension(ru.x5.mrm.reassign.R.dimen.reassign_message_top_margin)
    private val messageBottomMargin by resourceDelegate.lazyDimension(ru.x5.mrm.reassign.R.dimen.reassign_message_bottom_margin)

    /**
     * Временное решения для скрытия смен ТС5/ТСЧ.
     */
    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled by mainLazy { userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION) }

    /**
     * Only the footer is set here, with one button. The header, description, list and query stay
     * null until the update methods fill them.
     */
    override var state = ReassignUIState(
        footerData = FooterData(listOf(ButtonData(REASSIGN_BTN_ID, reassign, R.drawable.ic_arrow_right)))
    )

    fun updateEmployees(
        checkedEmployeeId: Int,
        employees: List<Employee>
    ): ResultWrapper.Data<ReassignUIState> {
        // Despite its name, sortedEmployees only filters and keeps the original order. An employee
        // is kept when the full name or a non-null position contains the query, ignoring case.
        // With query "iva", "Ivanov" is kept, while a null position never matches on its own. A
        // null query keeps everyone, and an empty query matches every name.
        val sortedEmployees = state.searchQuery?.let { query ->
            employees.filter {
                it.position?.contains(query, ignoreCase = true) == true ||
                        it.fullName.contains(query, ignoreCase = true)
            }
        } ?: employees
        // The returned state is new and not assigned to state. Every field except employeesList is
        // null, and the activity skips null fields when it draws.
        return ResultWrapper.Data(
            ReassignUIState(
                employeesList = getEmployeesList(
                    checkedEmployeeId,
                    employees = sortedEmployees
                )
            )
        )
    }

    fun saveSearchQueryToState(searchQuery: String?) {
        state = state.copy(searchQuery = searchQuery)
    }

    fun updateTaskWithEmployees(
        checkedEmployeeId: Int,
        data: TaskWithEmployees
    ): ResultWrapper.Data<ReassignUIState> {
        val task = data.task
        val employees = data.employees
        // copy keeps the footer and search query. The list built here is not filtered by the
        // query.
        state = state.copy(
            headerData = TaskStatusHeaderData(
                priority = task.priority,
                deadLine = task.deadline,
                icon = iconProvider.getDepartmentIcon(task.departmentId)
            ),
            shortDescription = task.shortDescription,
            employeesList = getEmployeesList(checkedEmployeeId, employees = employees)
        )
        return ResultWrapper.Data(state)
    }

    private fun getEmployeesList(
        checkedEmployeeId: Int,
        employees: List<Employee>
    ): List<AdapterItem> {
        // Layout: title, separator, then each employee followed by a separator. Two employees give
        // 6 items, and an empty list gives just the title and one separator.
        return mutableListOf<AdapterItem>().apply {
            add(
                TitleItem(
                    title = reassignMessage,
                    margins = Margins(
                        start = messageStartMargin,
                        top = messageTopMargin,
                        bottom = messageBottomMargin
                    ),
                    style = R.style.BaseTextMain
                )
            )
            add(SeparatorItem())
            employees.forEach {
                add(
                    RadioEmployeeWithDepartmentsItem(
                        isCheck = it.id == checkedEmployeeId,
                        employeeWithDepartments = EmployeeWithDepartmentsItem(
                            employee = EmployeeItem(
                                it.id, it.fullName, it.position.getOrDummy(),
                                it.photoUrl, it.todayShiftBegin.getOrDummy(),
                                it.todayShiftEnd.getOrDummy(), it.shiftType,
                                shiftResourceProvider.getColor(it.shiftType),
                                areShiftsEnabled,
                            ), departments = getDepartmentItemList(it.departments)
                        )
                    )
                )
                add(SeparatorItem())
            }
        }
    }

    private fun getDepartmentItemList(departments: List<Department>): List<DepartmentItem> {
        // Keeps the input order and looks up each department's icon by its id.
        return departments.map {
            DepartmentItem(it.id, it.name, iconProvider.getDepartmentIcon(it.id))
        }
    }

}
