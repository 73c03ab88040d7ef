/*
 * Turns a filtered employee list into the screen's UI state. mapToItems converts each domain
 * employee into an adapter row, fills missing text with getOrDummy and fills an empty department
 * list with a placeholder. updateState then puts an empty-list message in place of the rows when
 * there are none. createState is the entry point: it sets the filter button colour, rebuilds the
 * rows and returns a fresh state holding only those two fields. The mutable state field is shared
 * with updateSearchQuery, so a query set earlier stays in state but is not part of what
 * createState returns.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model

import android.graphics.drawable.Drawable

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.supermarket.employeelistsection.domain.Department
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain.EmployeeListWithFilter
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain.EmployeeWithDepartments
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.adapter.EmployeeWithDepartmentsItem
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * userProvider and resourceDelegate are used only at construction or inside property delegates, so
 * they are not stored as properties.
 */
class EmployeesDisplayStateManager(
    userProvider: UserProvider,
    private val iconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<EmployeesDisplayUIState>() {
    /**
     * Holds the last built state, starting from EmployeesDisplayUIState defaults; each change
     * replaces it with a copy.
     */
    override var state: EmployeesDisplayUIState = EmployeesDisplayUIState()

    private val unknownDepartmentIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_circle_gray)
    /**
     * Filter button colours: isActiveColor when the incoming filter is active, isNotActiveColor
     * otherwise.
     */
    private val isActiveColor: Int by resourceDelegate.lazyColor(R.color.greenPale)
    private val isNotActiveColor: Int by resourceDelegate.lazyColor(R.color.black7E)

    private val emptyDataMessage: String by resourceDelegate.lazyString(R.string.empty_employee_list_message)
    /**
     * Placeholder for an employee with no departments, with id 0 and the grey circle icon;
     * getDepartments reuses this one delegated value for every such row.
     */
    private val unknownDepartmentItem: DepartmentItem by mainLazy {
        DepartmentItem(
            0,
            resourceDelegate.getString(R.string.unknown_department),
            unknownDepartmentIcon,
        )
    }
    /**
     * Read once at construction. The !! throws NullPointerException if userProvider returns no
     * role, so this manager can only be created for a user with a role.
     */
    private val role: Role = userProvider.getRole()!!

    /**
     * Result of the AURA_SHIFTS_VIEW_PERMISSION check, copied unchanged into every item built by
     * mapToItems.
     */
    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled: Boolean by mainLazy {
        userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION)
    }

    /**
     * Example: isActiveFilter true with an empty employee list gives colorFilterBtn =
     * isActiveColor and data = [EmptyDataMessageItem(emptyDataMessage)]. The result is always
     * wrapped in ResultWrapper.Data; there is no failure branch.
     */
    fun createState(employeeListWithFilter: EmployeeListWithFilter): ResultWrapper<EmployeesDisplayUIState> {
        state = state.copy(
            colorFilterBtn = if (employeeListWithFilter.isActiveFilter) isActiveColor else isNotActiveColor
        )
        updateState(employeeListWithFilter.employeeWithDepartmentsList)
        // Builds a new object rather than returning state, so searchQuery and employeeList keep
        // EmployeesDisplayUIState defaults in the returned value.
        return ResultWrapper.Data(
            EmployeesDisplayUIState(
                colorFilterBtn = state.colorFilterBtn,
                data = state.data,
            )
        )
    }

    private fun updateState(employeeList: List<EmployeeWithDepartments>) {
        val itemList = mapToItems(employeeList)
        // data feeds the adapter and gets the empty message when there are no employees, while
        // employeeList always holds the mapped rows, even when empty.
        state = state.copy(
            data = if (employeeList.isNotEmpty()) itemList else listOf(EmptyDataMessageItem(emptyDataMessage)),
            employeeList = itemList,
        )
    }

    /**
     * Only records the query in state; nothing here filters rows.
     */
    fun updateSearchQuery(searchQuery: String?) {
        state = state.copy(searchQuery = searchQuery)
    }

    /**
     * Keeps input order, one item per employee. isActionEnabled is the same for every row because
     * it depends only on role, and shiftColor comes from shiftResourceProvider for the employee's
     * shiftType.
     */
    private fun mapToItems(employeeList: List<EmployeeWithDepartments>): List<EmployeeWithDepartmentsItem> = buildList {
        employeeList.forEach { employeeWithDepartments ->
            employeeWithDepartments.employee.run {
                add(
                    EmployeeWithDepartmentsItem(
                        id = id,
                        fullName = fullName,
                        position = position.getOrDummy(),
                        photoUrl = photoUrl.getOrDummy(),
                        todayShiftBegin = todayShiftBegin.getOrDummy(),
                        todayShiftEnd = todayShiftEnd.getOrDummy(),
                        departments = getDepartments(employeeWithDepartments.departments),
                        shiftType = shiftType,
                        shiftColor = shiftResourceProvider.getColor(shiftType),
                        isActionEnabled = role.isDirectorsGroup(),
                        areShiftsEnabled = areShiftsEnabled,
                    )
                )
            }
        }
    }

    /**
     * Example: an empty list gives [unknownDepartmentItem]; departments with ids 3 and 7 give two
     * items whose icons come from iconProvider for ids 3 and 7.
     */
    private fun getDepartments(departments: List<Department>): List<DepartmentItem> {
        return if (departments.isNotEmpty()) departments.map { department ->
            DepartmentItem(
                id = department.id,
                name = department.name,
                icon = iconProvider.getDepartmentIcon(department.id),
            )
        } else listOf(unknownDepartmentItem)
    }
}

/**
 * Permission key checked by areShiftsEnabled. It is top-level and private, so it is visible only
 * within this file.
 */
@Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
