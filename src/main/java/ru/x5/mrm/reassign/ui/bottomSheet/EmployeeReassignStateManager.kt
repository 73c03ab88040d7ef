/*
 * Builds the rows and footer for a bottom sheet where the user picks an employee to reassign to.
 * Callers pass the current selection and two employee lists to update, which assembles rows
 * through createItems and createEmployee, rebuilds the footer, and stores both in state before
 * returning them in ResultWrapper.Data. Strings and the margin dimension come from
 * resourceDelegate delegates. The shift-visibility flag is read from the permission provider and
 * handed to every employee row.
 */
package ru.x5.mrm.reassign.ui.bottomSheet

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.employee.EmployeeReassignItem
import ru.x5.mrm.reassign.domain.Employee
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignUIState
import ru.x5.mrm.reassign.ui.bottomSheet.model.FooterButtonType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tasks.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

class EmployeeReassignStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
) : BaseStateManager<EmployeeReassignUIState>() {

    private val assign by resourceDelegate.lazyString(R.string.assign)
    private val departmentEmployeesString by resourceDelegate.lazyString(R.string.department_employees)
    private val restOfUsString by resourceDelegate.lazyString(R.string.rest_of_us)

    private val defaultMarginValue by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    /**
     * The dimension is truncated by toInt, so a value of 16.5 becomes a margin of 16.
     */
    private val defaultMargin get() = defaultMarginValue.toInt()

    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tasks.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled by mainLazy {
        // The permission check result is passed unchanged to each row built by createEmployee.
        userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION)
    }

    /**
     * This initializer calls getFooterData, which reads assign. It therefore must stay below that
     * delegated property, or the delegate would not be initialized yet. With a null selection, the
     * initial footer holds a disabled Assign button.
     */
    override var state: EmployeeReassignUIState = EmployeeReassignUIState(
        footerData = getFooterData(null)
    )

    /**
     * The footer always has exactly one Assign button, and it is enabled only when a selection
     * exists.
     */
    private fun getFooterData(selectedEmployee: Employee?) = FooterData(
        buttons = listOf(
            ButtonData(
                buttonId = FooterButtonType.ASSIGN.id,
                title = assign,
                isEnabled = selectedEmployee != null
            )
        )
    )

    fun update(
        selectedEmployee: Employee?,
        departmentEmployees: List<Employee>,
        otherEmployees: List<Employee>
    ): ResultWrapper.Data<EmployeeReassignUIState> {

        val items = createItems(selectedEmployee, departmentEmployees, otherEmployees)
        val footerData = getFooterData(selectedEmployee)

        // The stored state is copied, so fields other than items and footerData keep their
        // previous values. The returned object is built fresh from only these two values.
        state = state.copy(
            items = items,
            footerData = footerData
        )

        return ResultWrapper.Data(
            EmployeeReassignUIState(
                items = items,
                footerData = footerData
            )
        )
    }

    private fun createItems(
        selectedEmployee: Employee?,
        departmentEmployees: List<Employee>,
        otherEmployees: List<Employee>
    ): List<AdapterItem> {

        val itemList = mutableListOf<AdapterItem>()

        if (selectedEmployee != null) {
            // The selected employee, when present, is always the first row and the only one marked
            // as selected.
            itemList.add(createEmployee(selectedEmployee, true))
        }

        if (departmentEmployees.isNotEmpty()) {
            // The separator is added only when a selected row precedes the header.
            if (selectedEmployee != null) itemList.add(SeparatorItem())
            itemList.add(HeaderItem(departmentEmployeesString, margins = Margins(defaultMargin, defaultMargin, defaultMargin, 0)))
        }

        departmentEmployees.forEachIndexed { i, it ->
            itemList.add(createEmployee(it, false))
            // Separators go between rows but not after the last one, so three employees give E, S,
            // E, S, E.
            if (i != departmentEmployees.size - 1) itemList.add(SeparatorItem())
        }

        if (otherEmployees.isNotEmpty()) {
            // For a selection, no department employees and two others, the list is Sel, Sep,
            // Header, E1, Sep, E2.
            if (departmentEmployees.isNotEmpty() || selectedEmployee != null) itemList.add(SeparatorItem())
            itemList.add(HeaderItem(restOfUsString, margins = Margins(defaultMargin, defaultMargin, defaultMargin, 0)))
        }

        otherEmployees.forEachIndexed { i, it ->
            itemList.add(createEmployee(it, false))
            if (i != otherEmployees.size - 1) itemList.add(SeparatorItem())
        }

        return itemList
    }

    private fun createEmployee(employee: Employee, isSelected: Boolean) =
        EmployeeReassignItem(
            id = employee.id,
            isSelected = isSelected,
            photo = employee.photoUrl,
            name = makeLasNameWithInitials(employee.firstName.orEmpty(), employee.lastName.orEmpty(), employee.middleName),
            position = employee.position.getOrDummy(),
            shift = getShift(employee),
            shiftColor = shiftResourceProvider.getColor(employee.shiftType),
            margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin),
            areShiftsEnabled = areShiftsEnabled
        )

    private fun getShift(employee: Employee): String =
        if (employee.shiftType != EmployeeShiftType.UNKNOWN)
            resourceDelegate.getString(
                R.string.today_shift,
                employee.todayShiftBegin,
                employee.todayShiftEnd
            )
        else
            resourceDelegate.getString(R.string.day_off)

}
