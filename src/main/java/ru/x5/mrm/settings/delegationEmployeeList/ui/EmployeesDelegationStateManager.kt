/*
 * Turns domain employees into list rows and footer data for the delegation screen. A cached state
 * holds the latest rows, search query and footer, while each public method returns a fresh state
 * holding only the fields that changed, so the screen leaves the other parts alone. Every employee
 * becomes a radio row with its departments, and separators sit between and around the rows. The
 * save button starts disabled, and the footer is rebuilt only when a checked-employee update says
 * whether it should be enabled.
 */
package ru.x5.mrm.settings.delegationEmployeeList.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmployeeItem
import ru.x5.mrm.core.adapter.model.EmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.RadioEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.settings.delegationEmployeeList.domain.Employee
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationUIState
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Состояние отображения списка сотрудников.
 */
class EmployeesDelegationStateManager(
    private val iconProvider: IconProvider,
    resourceDelegate: ResourceDelegate,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
) : BaseStateManager<EmployeesDelegationUIState>() {

    // region resources

    private val emptyListMessage by resourceDelegate.lazyString(R.string.empty_employee_list_message)

    private val save by resourceDelegate.lazyString(R.string.save)

    /**
     * Template for the footer button; it stays disabled, and updateCheckedEmployee uses a copy
     * with the flag it is given.
     */
    private val saveBtn by mainLazy {
        ButtonData(
            buttonId = SAVE_BTN_ID,
            title = save,
            icon = R.drawable.ic_save_selector,
            isEnabled = false,
        )
    }

    /**
     * Evaluated lazily from a permission check on first use, then passed to every EmployeeItem to
     * control whether shift data is shown.
     */
    @Deprecated(message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled: Boolean
            by mainLazy { userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION) }

    // endregion

    override var state =
        EmployeesDelegationUIState(footerData = FooterData(buttons = listOf(saveBtn)))

    /**
     * Создать список сотрудников для отображения.
     * Можно выбрать только 1 сотрудника для делегирования.
     *
     * @param employees список сотрудников
     *
     * @return [EmployeesDelegationUIState]
     */
    fun createEmployeeList(employees: List<Employee>): ResultWrapper.Data<EmployeesDelegationUIState> {
        // Only adapterItems is returned, so the footer on screen, disabled at first, keeps its
        // current look.
        state = state.copy(adapterItems = createItemsList(employees))
        return ResultWrapper.Data(
            EmployeesDelegationUIState(
                adapterItems = state.adapterItems,
            ),
        )
    }

    /**
     * Two employees give Separator, E1, Separator, E2, Separator, five items; an empty list gives
     * Separator and the empty-data message, two items.
     */
    private fun createItemsList(employees: List<Employee>): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        items.add(SeparatorItem())
        if (employees.isNotEmpty()) {
            employees.forEach { employee ->
                items.add(employee.mapToEmployeeItem())
                items.add(SeparatorItem())
            }
        } else {
            items.add(EmptyDataMessageItem(emptyListMessage))
        }
        return items
    }

    /**
     * Поиск сотрудников по [searchQuery].
     *
     * @param searchQuery строка запроса для поиска
     * @param employees типизированные данные списка сотрудников
     *
     * @return [EmployeesDelegationUIState]
     */
    fun searchEmployees(
        searchQuery: String?,
        employees: List<Employee>,
    ): ResultWrapper.Data<EmployeesDelegationUIState> {
        // The query is cached, but the rows built from the given employees are only returned; the
        // cached adapterItems keep the earlier list.
        state = state.copy(searchQuery = searchQuery)
        return ResultWrapper.Data(
            EmployeesDelegationUIState(
                adapterItems = createItemsList(employees),
            ),
        )
    }

    /**
     * Обновить статус выбранного сотрудника.
     *
     * @param employees типизированные данные списка сотрудников
     * @param isEnableSaveButton состояние активности кнопки "Сохранить"
     *
     * @return [EmployeesDelegationUIState]
     */
    fun updateCheckedEmployee(
        employees: List<Employee>,
        isEnableSaveButton: Boolean,
    ): ResultWrapper.Data<EmployeesDelegationUIState> {
        // The footer is rebuilt from the disabled template, so the button is enabled exactly when
        // isEnableSaveButton is true.
        state = state.copy(
            adapterItems = createItemsList(employees),
            footerData = FooterData(buttons = listOf(saveBtn.copy(isEnabled = isEnableSaveButton))),
        )
        return ResultWrapper.Data(
            EmployeesDelegationUIState(
                adapterItems = state.adapterItems,
                footerData = state.footerData,
            ),
        )
    }

    /**
     * Маппер в UI представление [RadioEmployeeWithDepartmentsItem].
     *
     * @return [RadioEmployeeWithDepartmentsItem]
     */
    private fun Employee.mapToEmployeeItem(): RadioEmployeeWithDepartmentsItem {
        // The radio row is checked whenever isCheck is set on the domain employee, so selection
        // comes wholly from the list passed in.
        val isChecked = isCheck
        val employee = EmployeeItem(
            id = id,
            fullName = fullName,
            position = position.getOrDummy(),
            photoUrl = photoUrl,
            todayShiftBegin = todayShiftBegin.getOrDummy(),
            todayShiftEnd = todayShiftEnd.getOrDummy(),
            shiftType = shiftType,
            shiftColor = shiftResourceProvider.getColor(shiftType),
            areShiftsEnabled = areShiftsEnabled,
        )
        // The icon for each department is looked up by that department's id alone.
        val departments = departments.map { dep ->
            DepartmentItem(
                id = dep.id,
                name = dep.name,
                icon = iconProvider.getDepartmentIcon(dep.id),
            )
        }
        return RadioEmployeeWithDepartmentsItem(
            isChecked, EmployeeWithDepartmentsItem(employee, departments),
        )
    }
}

@Deprecated(message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

/**
 * Shared with the activity, which matches a footer click against this id to post Save.
 */
const val SAVE_BTN_ID = 0
