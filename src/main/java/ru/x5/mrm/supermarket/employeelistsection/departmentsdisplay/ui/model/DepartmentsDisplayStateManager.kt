/*
 * Turns filtered department data into the screen's UI state, kept in a mutable field that each
 * update replaces with a copy. createState picks the filter button color from whether a filter is
 * active. It then maps every department and its employees into adapter items, falling back to a
 * single empty-message item when there are none. Every employee item carries the same
 * shift-visibility flag taken from a permission check.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmployeeItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain.DepartmentWithEmployees
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain.DepartmentsWithFilter
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.adapter.DepartmentWithEmployeesItem
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

@Deprecated(
    message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464"
)
/**
 * Permission whose grant decides whether shift details are enabled on employee items.
 */
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

class DepartmentsDisplayStateManager(
    private val iconProvider: IconProvider,
    resourceDelegate: ResourceDelegate,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider
) : BaseStateManager<DepartmentsDisplayUIState>() {

    /**
     * Holds the latest state between calls; createState and updateSearchQuery each replace it with
     * a modified copy.
     */
    override var state: DepartmentsDisplayUIState = DepartmentsDisplayUIState()

    private val isActiveColor by resourceDelegate.lazyColor(R.color.greenPale)
    private val isNotActiveColor by resourceDelegate.lazyColor(R.color.black7E)
    private val emptyDataMessage by resourceDelegate.lazyString(R.string.empty_department_list_message)

    @Deprecated(
        message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464"
    )
    /**
     * Result of the permission check, obtained through mainLazy and passed unchanged to every
     * mapped employee.
     */
    private val areShiftsEnabled by mainLazy { userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION) }

    /**
     * Updates the held state and returns a new snapshot carrying only the filter color and the
     * item data, so searchQuery and departmentList keep their defaults there. Example: an active
     * filter with two departments gives the greenPale color and two items.
     */
    fun createState(departmentsWithFilter: DepartmentsWithFilter): ResultWrapper<DepartmentsDisplayUIState> {

        state = state.copy(
            colorFilterBtn = if (departmentsWithFilter.isActiveFilter) {
                isActiveColor
            } else {
                isNotActiveColor
            }
        )

        updateState(
            departmentList = departmentsWithFilter.departmentWithEmployeesItemList
        )

        return ResultWrapper.Data(
            value = DepartmentsDisplayUIState(
                colorFilterBtn = state.colorFilterBtn,
                data = state.data,
            )
        )
    }

    /**
     * Stores the query without remapping anything, so it lives only in the held state and not in
     * the snapshot createState returns.
     */
    fun updateSearchQuery(searchQuery: String?) {
        state = state.copy(searchQuery = searchQuery)
    }

    private fun updateState(departmentList: List<DepartmentWithEmployees>) {
        val mapDepartmentList = mapToDepartmentWithEmployeesItemList(departmentList = departmentList)
        // An empty mapping still yields one row, the empty-department message, so data is never
        // empty while departmentList can be.
        val data =
            if (mapDepartmentList.isEmpty()) listOf(EmptyDataMessageItem(emptyDataMessage)) else mapDepartmentList
        state = state.copy(departmentList = mapDepartmentList, data = data)
    }

    /**
     * Keeps the input order; each department gets an icon looked up by its id, and each employee a
     * shift color from its shift type.
     */
    private fun mapToDepartmentWithEmployeesItemList(departmentList: List<DepartmentWithEmployees>):
            List<DepartmentWithEmployeesItem> = departmentList.map { departmentWithEmployees ->
        DepartmentWithEmployeesItem(
            department = DepartmentItem(
                id = departmentWithEmployees.department.id,
                name = departmentWithEmployees.department.name,
                icon = iconProvider.getDepartmentIcon(departmentWithEmployees.department.id)
            ),
            employees = departmentWithEmployees.employees.map { employee ->
                EmployeeItem(
                    id = employee.id,
                    fullName = employee.fullName,
                    position = employee.position.getOrDummy(),
                    photoUrl = employee.photoUrl,
                    todayShiftBegin = employee.todayShiftBegin.getOrDummy(),
                    todayShiftEnd = employee.todayShiftEnd.getOrDummy(),
                    shiftType = employee.shiftType,
                    shiftColor = shiftResourceProvider.getColor(employee.shiftType),
                    areShiftsEnabled = areShiftsEnabled
                )
            }
        )
    }
}
