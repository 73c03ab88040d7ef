/*
 * Builds the list of adapter items for the employee profile screen and keeps it as the current UI
 * state. The constructor reads the user's role and loads drawables, strings and a margin through
 * the resource delegate, then fills the initial state from a placeholder employee. Each call to
 * updateEmployee rebuilds the whole list from the given employee: the profile card, then the
 * action buttons that the role and the shifts-view permission allow, then a personal data block
 * and a trailing space. Nothing from a previous list is reused.
 */
package ru.x5.mrm.employee.profile

import android.graphics.drawable.Drawable

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.info.InfoGroupList
import ru.x5.mrm.core.adapter.localDelegates.info.InfoListItem
import ru.x5.mrm.core.adapter.localDelegates.profile.ActionButtonItem
import ru.x5.mrm.core.adapter.localDelegates.profile.ProfileEmployeeItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.employee.domain.Employee
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

class EmployeeProfileStateManager(
    userProvider: UserProvider,
    resourceDelegate: ResourceDelegate,
    private val iconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val userPermissionProvider: UserPermissionProvider,
) : BaseStateManager<EmployeeProfileUIState>() {

    /**
     * Color resource used to tint every action button icon below.
     */
    private val greenLight = R.color.greenLight

    private val placeholder: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_profile_placeholder
    )

    private val watchScheduleIcon: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_watch,
        greenLight
    )

    private val checkGreenIcon: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_check,
        greenLight
    )

    private val editShiftIcon: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_edit_shift,
        greenLight
    )

    private val removeEmployeeIcon: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_delete,
        greenLight
    )

    private val person: String by resourceDelegate.lazyString(R.string.personal_data)
    private val personnelNumber: String by resourceDelegate.lazyString(R.string.personnel_number_short)
    private val phoneNumber: String by resourceDelegate.lazyString(R.string.phone_number_short)
    private val vacation: String by resourceDelegate.lazyString(R.string.vacation)
    private val vacationMask: String by resourceDelegate.lazyString(R.string.vacation_mask)
    private val editShiftTitle: String by resourceDelegate.lazyString(R.string.edit_shift_title)
    private val deleteEmployeeTitle: String by resourceDelegate.lazyString(R.string.delete_employee_title)
    private val scheduleTitle: String by resourceDelegate.lazyString(R.string.schedule_title)
    private val markPresenceTitle: String by resourceDelegate.lazyString(R.string.mark_presence)
    private val defaultMargin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Read once at construction; a null role throws here, so the user provider must already hold a
     * role when this manager is created.
     */
    private val role = userProvider.getRole()!!

    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled by mainLazy {
        userPermissionProvider.isUserPermissionGranted(
            AURA_SHIFTS_VIEW_PERMISSION
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so role and the delegated resources above are
     * set up before this call builds the placeholder list. Its UNKNOWN shift type means the
     * placeholder never shows the presence button.
     */
    override var state = EmployeeProfileUIState(
        createEmployeeState(
            Employee(
                "-", "-", "-", "-", "-", null, "-",
                emptyList(), emptyList(), null, null, EmployeeShiftType.UNKNOWN, null, null
            )
        )
    )

    /**
     * Swaps only employeeData in the state through copy and returns the new state wrapped as data,
     * so callers can show it at once.
     */
    fun updateEmployee(employee: Employee): ResultWrapper.Data<EmployeeProfileUIState> {
        val profileList = createEmployeeState(employee)
        state = state.copy(employeeData = profileList)
        return ResultWrapper.Data(state)
    }

    /**
     * Builds the items in a fixed order: profile card, buttons, personal data, space. For example,
     * a director without the shifts permission gets four items: card, remove button, personal data
     * and space.
     */
    private fun createEmployeeState(employee: Employee): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(getProfileItem(employee))

            val shiftTypes = arrayListOf(EmployeeShiftType.ACTIVE, EmployeeShiftType.INACTIVE)

            // The presence button needs all four checks: shift type ACTIVE or INACTIVE, the shifts
            // permission, isStore not true (null counts as not a store) and a directors-group
            // role.
            if (shiftTypes.contains(employee.shiftType) && areShiftsEnabled && employee.isStore != true && role.isDirectorsGroup()) {
                add(
                    ActionButtonItem(
                        id = ActionButtonType.EMPLOYEE_PRESENCE.id,
                        icon = checkGreenIcon,
                        title = markPresenceTitle,
                        margins = Margins(top = defaultMargin)
                    )
                )
            }

            if (areShiftsEnabled) {
                add(
                    ActionButtonItem(
                        id = ActionButtonType.WORK_SCHEDULE.id,
                        icon = watchScheduleIcon,
                        title = scheduleTitle,
                        margins = Margins(top = defaultMargin)
                    )
                )
            }

            // Only directors-group roles see the buttons that change the schedule or remove the
            // employee. The schedule-change button also needs the shifts permission.
            if (role.isDirectorsGroup()) {
                if (areShiftsEnabled) {
                    add(
                        ActionButtonItem(
                            id = ActionButtonType.CHANGE_SCHEDULE.id,
                            icon = editShiftIcon,
                            title = editShiftTitle,
                            margins = Margins(top = defaultMargin)
                        )
                    )
                }

                add(
                    ActionButtonItem(
                        id = ActionButtonType.REMOVE_EMPLOYEE.id,
                        icon = removeEmployeeIcon,
                        title = deleteEmployeeTitle,
                        margins = Margins(top = defaultMargin)
                    )
                )
            }

            add(createPersonalDataList(employee))
            add(SpaceItem(height = defaultMargin))
        }
    }

    /**
     * Maps each active department to a DepartmentItem whose icon is looked up by department id.
     * The shift icon and color come from the shift resource provider for the employee's shift
     * type.
     */
    private fun getProfileItem(employee: Employee): ProfileEmployeeItem {
        return ProfileEmployeeItem(
            firstName = employee.firstName,
            secondName = employee.secondName,
            position = employee.position.getOrDummy(),
            account = employee.account,
            photoUrl = employee.iconUrl,
            placeHolder = placeholder,
            departments = employee.activeDepartments.map {
                DepartmentItem(
                    id = it.id,
                    name = it.name,
                    icon = iconProvider.getDepartmentIcon(it.id),
                )
            },
            employeeScreen = true,
            shiftType = employee.shiftType,
            iconShift = shiftResourceProvider.getIcon(employee.shiftType),
            shiftColor = shiftResourceProvider.getColor(employee.shiftType),
            beginShift = employee.beginShift,
            endShift = employee.endShift,
            areShiftsEnabled = areShiftsEnabled,
        )
    }

    /**
     * One info block holding a single group with three rows: personnel number, phone and vacation.
     */
    private fun createPersonalDataList(employee: Employee) = InfoListItem(
        0,
        margins = Margins(top = defaultMargin),
        groupList = mutableListOf<InfoGroupList>().apply {
            add(
                InfoGroupList(
                    header = person,
                    infoList = mutableListOf<Pair<String, String?>>().apply {
                        add(personnelNumber to employee.personnelNumber)
                        add(phoneNumber to employee.phone)

                        // This local shadows the vacation label property, so the label below has
                        // to be reached through this@EmployeeProfileStateManager.
                        val vacation = employee.vacation
                        add(
                            this@EmployeeProfileStateManager.vacation to if (vacation != null) {
                                // The vacation mask is filled with the begin and end values in
                                // that order. With no vacation the row shows "-".
                                String.format(
                                    vacationMask, vacation.begin, vacation.end
                                )
                            } else {
                                "-"
                            }
                        )
                    }
                )
            )
        }
    )
}
