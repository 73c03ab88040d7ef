/*
 * Builds and holds the state of a screen that binds employees to a department, splitting them into
 * an active list (employees who already have that department) and an inactive list.
 * createList(departmentId, items) fills the stored lists first; updateList and
 * searchInactiveEmployee then move or filter entries in that stored state. Each public call
 * updates `state` and returns a ResultWrapper.Data with a fresh EmployeeBindingUIState, built by
 * the private createList, which flattens both lists into adapter rows. The save button in the
 * footer starts disabled and is enabled by the first check change.
 */
package ru.x5.mrm.employeeBinding.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.employeeBinding.domian.Department
import ru.x5.mrm.employeeBinding.domian.EmployeeWithDepartments
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

@Deprecated("\u0412\u0440\u0435\u043c\u0435\u043d\u043d\u043e\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u044f \u0434\u043b\u044f \u0441\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043c\u0435\u043d \u0422\u04215/\u0422\u0421\u0427. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
/**
 * Used both as the id of the placeholder department and as the id of the save button.
 */
private const val NO_POSITION = -1

class EmployeeBindingStateManager(
    userProvider: UserProvider,
    private val iconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<EmployeeBindingUIState>() {

    private val topMarginDimen by resourceDelegate.lazyDimension(R.dimen.separator_default_top_margin)
    private val iconEmptyDepartments by resourceDelegate.lazyDrawable(R.drawable.ic_circle_gray)
    /**
     * Placeholder for employees with no departments; it is created lazily and one instance is
     * shared by all such employees.
     */
    private val emptyDepartmentItem by lazy { DepartmentItem(NO_POSITION, resourceDelegate.getString(R.string.unknown_department), iconEmptyDepartments) }
    /**
     * Read once at construction; `!!` makes construction throw NullPointerException if the
     * provider returns null.
     */
    private val role: Role = userProvider.getRole()!!

    private val titleActiveList: String by resourceDelegate.lazyString(R.string.active_employee_list)
    private val titleInactiveList: String by resourceDelegate.lazyString(R.string.inactive_employee_list)
    private val emptyActiveListMessage: String by resourceDelegate.lazyString(R.string.empty_active_employee_list_message)
    private val emptyInactiveListMessage: String by resourceDelegate.lazyString(R.string.empty_employee_list_message)
    private val save: String by resourceDelegate.lazyString(R.string.save)

    @Deprecated("\u0412\u0440\u0435\u043c\u0435\u043d\u043d\u043e\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u044f \u0434\u043b\u044f \u0441\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043c\u0435\u043d \u0422\u04215/\u0422\u0421\u0427. https://tracker.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled: Boolean by mainLazy {
        userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION)
    }

    /**
     * The footer is built disabled, so saving is unavailable until updateList runs.
     */
    override var state: EmployeeBindingUIState = EmployeeBindingUIState(
        footerData = getFooterData(false)
    )

    /**
     * The title is stored in `state`, but the returned state carries only the title and keeps
     * default values for the list and footer.
     */
    fun createTitle(title: String): ResultWrapper.Data<EmployeeBindingUIState> {
        state = state.copy(title = title)
        return ResultWrapper.Data(
            EmployeeBindingUIState(title = title)
        )
    }

    /**
     * With isChecked true the employee moves from the inactive list to the end of the active list;
     * with false, the reverse. For example, id 7 checked: it leaves inActiveList and is appended
     * to activeList with isCheck = true. `first` throws NoSuchElementException if the id is not in
     * the source list. The returned rows are built from the full stored lists.
     */
    fun updateList(employeeId: Int, isChecked: Boolean): ResultWrapper<EmployeeBindingUIState> {
        val outList: MutableList<CheckableEmployeeWithDepartmentsItem> = if (isChecked) state.inActiveList.toMutableList() else state.activeList.toMutableList()
        val inList: MutableList<CheckableEmployeeWithDepartmentsItem> = if (isChecked) state.activeList.toMutableList() else state.inActiveList.toMutableList()
        val employee = outList.first { it.id == employeeId }
        outList.remove(employee)
        inList.add(employee.copy(isCheck = isChecked))
        state = state.copy(
            activeList = if (isChecked) inList else outList,
            inActiveList = if (isChecked) outList else inList,
            footerData = getFooterData(true)
        )
        return createList(state.activeList, state.inActiveList)
    }

    /**
     * Only the displayed inactive list is filtered, by case-insensitive substring on fullName, so
     * an empty query keeps everyone; the stored lists stay unchanged and only searchQuery is
     * saved.
     */
    fun searchInactiveEmployee(query: String): ResultWrapper<EmployeeBindingUIState> {
        state = state.copy(searchQuery = query)
        val activeList = state.activeList
        val inActiveList = state.inActiveList.filter { it.fullName.contains(query, true) }
        return createList(activeList, inActiveList)
    }

    /**
     * Replaces both stored lists from domain data, keeps the current footer, and returns the
     * flattened rows.
     */
    fun createList(
        departmentId: Int,
        items: List<EmployeeWithDepartments>,
    ) : ResultWrapper<EmployeeBindingUIState> {
        val (activeList, inActiveList) = getPairList(departmentId, items)
        state = state.copy(
            activeList = activeList,
            inActiveList = inActiveList
        )
        return createList(state.activeList, state.inActiveList)
    }

    /**
     * Row order: separator, active title, active items or an empty message, separator with top
     * margin, inactive title, inactive items or an empty message. For example, no active and two
     * inactive employees give 7 rows. The returned state holds only the rows and the current
     * footer.
     */
    private fun createList(
        activeList: List<CheckableEmployeeWithDepartmentsItem>,
        inactiveList: List<CheckableEmployeeWithDepartmentsItem>
    ): ResultWrapper<EmployeeBindingUIState> {
        val newList: MutableList<AdapterItem> = mutableListOf<AdapterItem>().apply {
            add(SeparatorItem())
            add(TitleItem(titleActiveList))
            if (activeList.isNotEmpty()) {
                addAll(activeList)
            } else {
                add(EmptyDataMessageItem(emptyActiveListMessage))
            }
            add(SeparatorItem(topMarginDimen))
            add(TitleItem(titleInactiveList))
            if (inactiveList.isNotEmpty()) {
                addAll(inactiveList)
            } else {
                add(EmptyDataMessageItem(emptyInactiveListMessage))
            }
        }
        return ResultWrapper.Data(EmployeeBindingUIState(listItem = newList, footerData = state.footerData))
    }

    /**
     * Puts every employee into exactly one of the two lists and keeps the input order; position
     * and today's shift times pass through getOrDummy.
     */
    private fun getPairList(
        departmentId: Int,
        items: List<EmployeeWithDepartments>
    ): Pair<List<CheckableEmployeeWithDepartmentsItem>, List<CheckableEmployeeWithDepartmentsItem>> {
        val activeList: MutableList<CheckableEmployeeWithDepartmentsItem> = mutableListOf()
        val inActiveList: MutableList<CheckableEmployeeWithDepartmentsItem> = mutableListOf()
        items.forEach {
            val (isHasCurrentDepartment, departmentsItemList) = mapToDepartmentsItemListAndIsHasCurrentDepartment(departmentId, it.departments)
            val checkableEmployeeItem = CheckableEmployeeWithDepartmentsItem(
                isHasCurrentDepartment,
                it.id,
                it.fullName,
                it.position.getOrDummy(),
                it.photoUrl,
                it.todayShiftBegin.getOrDummy(),
                it.todayShiftEnd.getOrDummy(),
                departmentsItemList,
                it.shiftType,
                shiftResourceProvider.getColor(it.shiftType),
                areShiftsEnabled = areShiftsEnabled
            )
            if (isHasCurrentDepartment) activeList.add(checkableEmployeeItem) else inActiveList.add(checkableEmployeeItem)
        }
        return Pair(activeList, inActiveList)
    }

    /**
     * Returns whether any department id equals departmentId, plus one DepartmentItem per
     * department, each with its icon.
     */
    private fun mapToDepartmentsItemListAndIsHasCurrentDepartment(
        departmentId: Int,
        departments: List<Department>
    ): Pair<Boolean, List<DepartmentItem>> {
        var isHasCurrentDepartment = false
        val departmentsItemList: MutableList<DepartmentItem> = mutableListOf()
        departments.forEach {
            // Once a match is found the flag stays true, so later departments cannot reset it.
            if (!isHasCurrentDepartment) isHasCurrentDepartment = it.id == departmentId
            departmentsItemList.add(
                DepartmentItem(
                    it.id,
                    it.name,
                    iconProvider.getDepartmentIcon(it.id)
                )
            )
        }
        // An employee with no departments still gets one entry: the shared placeholder.
        if (departmentsItemList.isEmpty()) departmentsItemList.add(emptyDepartmentItem)
        return Pair(isHasCurrentDepartment, departmentsItemList)
    }

    /**
     * The footer holds a single save button; isEnabled only sets whether that button is active.
     */
    private fun getFooterData(isEnabled: Boolean) = FooterData(
        mutableListOf<ButtonData>().apply {
            add(
                ButtonData(NO_POSITION, save, R.drawable.ic_save_selector, isEnabled)
            )
        }
    )
}
