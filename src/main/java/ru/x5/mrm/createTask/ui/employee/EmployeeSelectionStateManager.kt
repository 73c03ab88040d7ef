/*
 * Builds the employee-picker screen state from a list of employees, the ids of the departments in
 * focus and the choice mode. Each call to update splits the employees into three groups, lays them
 * out as title, separator, empty-message and row items, and stores the result with a Save footer
 * in state. Row items are checkbox or radio rows, each with the employee's departments mapped to
 * icons. A placeholder department is used when an employee has none. The search query is kept in
 * the same state object by its own setter.
 */
package ru.x5.mrm.createTask.ui.employee

import android.content.Context

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmployeeItem
import ru.x5.mrm.core.adapter.model.EmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.RadioEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionUIState
import ru.x5.mrm.createTask.ui.employee.model.FooterButtonType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Permission name checked once through userPermissionProvider to decide whether employee rows show
 * shift data.
 */
@Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

/**
 * Keeps the last built screen state in the state property inherited from BaseStateManager.
 */
class EmployeeSelectionStateManager(
    private val context: Context,
    private val departmentIconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<EmployeeSelectionUIState>() {

    /**
     * Titles, the empty-list message and margins are read through the resource delegate and shared
     * by all items built later.
     */
    private val employeeSelected by resourceDelegate.lazyString(R.string.employee_selected)
    private val departmentEmployees by resourceDelegate.lazyString(R.string.department_employees)
    private val selectedDepartmentEmployees by resourceDelegate.lazyString(R.string.selected_departments_employees)
    private val anotherEmployees by resourceDelegate.lazyString(R.string.inactive_employee_list)
    private val employeesNotFound by resourceDelegate.lazyString(R.string.empty_employee_list_message)
    private val marginStartEnd by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val marginTopBottom by resourceDelegate.lazyDimension(R.dimen.default_item_offset)
    /**
     * Template button: getFooterData copies it with the wanted enabled flag instead of changing
     * this instance.
     */
    private val saveButton by mainLazy {
        ButtonData(
            FooterButtonType.SAVE.id,
            context.getString(R.string.save),
            R.drawable.ic_save
        )
    }
    private val emptyDepartmentIcon by resourceDelegate.lazyDrawable(R.drawable.no_department_icon)
    /**
     * Stands in for the department list of any employee who has no departments, with the
     * placeholder id from the companion object.
     */
    private val emptyDepartmentItem by mainLazy {
        DepartmentItem(
            NO_DEPARTMENTS_ID,
            context.getString(R.string.unknown_department),
            emptyDepartmentIcon,
        )
    }
    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled by mainLazy {
        userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION)
    }

    override var state: EmployeeSelectionUIState = EmployeeSelectionUIState()

    /**
     * Footer always holds exactly one button, the Save button, enabled or disabled by the caller's
     * flag.
     */
    private fun getFooterData(isSaveEnabled: Boolean): FooterData {
        return FooterData(
            listOf(
                saveButton.copy(
                    isEnabled = isSaveEnabled
                )
            )
        )
    }

    private fun createItems(
        employees: List<Employee>,
        departmentsIds: List<Int>,
        isMultiChoice: Boolean
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        // The three filters split the employees with no overlap: selected employees first, then
        // unselected ones sharing any department id, then all the rest, so each employee appears
        // once.
        val selectedEmployeesList = employees.filter { it.isSelected }
        val departmentEmployeesList = employees.filter {
            !it.isSelected && it.departments.any { departmentsIds.contains(it.id) }
        }
        val anotherEmployeesList = employees.filter {
            !it.isSelected && it.departments.none { departmentsIds.contains(it.id) }
        }
        // Example: A is selected, B is in department 5, C is in department 7, and departmentsIds
        // is [5]. The list is then title, A, separator, department title, B, separator,
        // other-employees title, C.
        if (selectedEmployeesList.isNotEmpty()) {
            items.add(
                TitleItem(
                    employeeSelected,
                    Margins(marginStartEnd, 0, marginStartEnd, marginTopBottom),
                )
            )
            selectedEmployeesList.forEach {
                items.add(getEmployeeItem(it, isMultiChoice))
            }
        }
        createDepartmentEmployeesItems(
            items,
            selectedEmployeesList,
            departmentsIds,
            departmentEmployeesList,
            isMultiChoice
        )
        // With no selected employees and no department ids there are no titles at all, and the
        // list starts directly with the other employees.
        if (selectedEmployeesList.isNotEmpty() || departmentsIds.isNotEmpty()) {
            items.add(SeparatorItem(marginTopBottom))
            items.add(
                TitleItem(
                    anotherEmployees,
                    Margins(marginStartEnd, marginStartEnd, marginStartEnd, marginTopBottom),
                )
            )
        }
        // The not-found message is added even when no title precedes it, so an empty input gives a
        // single message item.
        if (anotherEmployeesList.isEmpty()) {
            items.add(
                EmptyDataMessageItem(
                    employeesNotFound,
                    Margins(marginStartEnd, 0, marginStartEnd, marginTopBottom),
                )
            )
        }
        anotherEmployeesList.forEach {
            items.add(getEmployeeItem(it, isMultiChoice))
        }
        return items
    }

    private fun createDepartmentEmployeesItems(
        items: MutableList<AdapterItem>,
        selectedEmployeesList: List<Employee>,
        departmentsIds: List<Int>,
        departmentEmployeesList: List<Employee>,
        isMultiChoice: Boolean
    ) {
        if (departmentsIds.isNotEmpty()) {
            // A separator is needed only when the selected block sits above this one.
            if (selectedEmployeesList.isNotEmpty()) items.add(
                SeparatorItem(
                    marginTopBottom
                )
            )
            items.add(
                TitleItem(
                    if (departmentsIds.size == 1) departmentEmployees else selectedDepartmentEmployees,
                    Margins(
                        marginStartEnd,
                        if (selectedEmployeesList.isEmpty()) 0 else marginStartEnd,
                        marginStartEnd,
                        marginTopBottom
                    ),
                )
            )
            // When the department block has no employees, its title is still shown, followed by
            // the not-found message.
            if (departmentEmployeesList.isEmpty()) {
                items.add(
                    EmptyDataMessageItem(
                        employeesNotFound,
                        Margins(marginStartEnd, 0, marginStartEnd, marginTopBottom),
                    )
                )
            }
            departmentEmployeesList.forEach {
                items.add(getEmployeeItem(it, isMultiChoice))
            }
        }
    }

    /**
     * Multi-choice gives checkbox rows and single choice gives radio rows.
     */
    private fun getEmployeeItem(employee: Employee, isMultiChoice: Boolean): AdapterItem =
        when (isMultiChoice) {
            // The checkbox row carries the employee fields directly, while the radio branch nests
            // an EmployeeItem built by mapEmployeeItem. A field added to one branch must be added
            // to the other as well.
            true -> CheckableEmployeeWithDepartmentsItem(
                isCheck = employee.isSelected,
                id = employee.id,
                fullName = makeFullName(employee.firstName, employee.lastName, employee.middleName),
                position = employee.position.getOrDummy(),
                photoUrl = employee.photoUrl,
                todayShiftBegin = employee.todayShiftBegin.getOrDummy(),
                todayShiftEnd = employee.todayShiftEnd.getOrDummy(),
                shiftType = employee.shiftType,
                departments = getDepartments(employee.departments),
                shiftColor = shiftResourceProvider.getColor(employee.shiftType),
                areShiftsEnabled = areShiftsEnabled,
            )

            else -> RadioEmployeeWithDepartmentsItem(
                isCheck = employee.isSelected,
                employeeWithDepartments = EmployeeWithDepartmentsItem(
                    employee = mapEmployeeItem(employee),
                    departments = getDepartments(employee.departments),
                )
            )
        }

    /**
     * Fills the same values as the checkbox branch of getEmployeeItem: a full name from the three
     * name parts, and getOrDummy on position and shift times.
     */
    private fun mapEmployeeItem(employee: Employee) = EmployeeItem(
        id = employee.id,
        fullName = makeFullName(employee.firstName, employee.lastName, employee.middleName),
        position = employee.position.getOrDummy(),
        photoUrl = employee.photoUrl,
        todayShiftBegin = employee.todayShiftBegin.getOrDummy(),
        todayShiftEnd = employee.todayShiftEnd.getOrDummy(),
        shiftColor = shiftResourceProvider.getColor(employee.shiftType),
        shiftType = employee.shiftType,
        areShiftsEnabled = areShiftsEnabled,
    )

    /**
     * Never returns an empty list, so every row shows at least one department.
     */
    private fun getDepartments(departments: List<Department>): List<DepartmentItem> {
        if (departments.isEmpty())
            return listOf(emptyDepartmentItem)
        else
            return departments.map { mapDepartmentItem(it) }
    }

    /**
     * The icon is looked up by department id, so departments with the same id share an icon
     * whatever their names.
     */
    private fun mapDepartmentItem(department: Department) =
        DepartmentItem(
            department.id,
            department.name,
            departmentIconProvider.getDepartmentIcon(department.id)
        )

    /**
     * Builds the items and footer, stores them in state, and keeps the state's existing search
     * query.
     */
    fun update(
        employees: List<Employee>,
        departmentsIds: List<Int>,
        isMultiChoice: Boolean,
        isSaveEnabled: Boolean,
    ): ResultWrapper.Data<EmployeeSelectionUIState> {
        val items = createItems(employees, departmentsIds, isMultiChoice)
        val footerData = getFooterData(isSaveEnabled)
        state = state.copy(
            items = items,
            footerData = footerData,
        )
        // The returned object is built fresh from items and footer only, so its other fields take
        // their constructor defaults rather than the stored values.
        return ResultWrapper.Data(
            EmployeeSelectionUIState(
                items = items,
                footerData = footerData
            )
        )
    }

    fun saveSearchQueryToState(searchQuery: String?) {
        // Changes only the query and leaves the items and footer from the last update in place.
        state = state.copy(searchQuery = searchQuery)
    }

    companion object {
        /**
         * Id given to the placeholder department item.
         */
        private const val NO_DEPARTMENTS_ID = -1
    }
}
