/*
 * Turns a domain Employee into the UiEmployeeProfile shown on the employee screen, resolving every
 * label through Compose resources getString, which is why each function here suspends. map first
 * asks getShiftDisplayText for a title and an optional time-range text, then builds the personal
 * info group with createInfoGroupList, and finally copies the remaining fields across.
 * getShiftDisplayText is internal and takes a screen flag, so the same shift formatting can
 * produce either of two titles.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.model.mapper

import ru.x5.dalnetra.aura.features.employee.domain.model.Employee
import ru.x5.dalnetra.aura.features.employee.presentation.model.InfoGroupList
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__from_to
import aura.features.employee.presentation.generated.resources.features_employee__personal_title
import aura.features.employee.presentation.generated.resources.features_employee__personnel_number_short
import aura.features.employee.presentation.generated.resources.features_employee__phone_number_short
import aura.features.employee.presentation.generated.resources.features_employee__post
import aura.features.employee.presentation.generated.resources.features_employee__shift
import aura.features.employee.presentation.generated.resources.features_employee__vacation
import aura.features.employee.presentation.generated.resources.features_employee__vacation_mask
import aura.features.employee.presentation.generated.resources.features_employee__weekend
import aura.features.employee.presentation.generated.resources.features_employee__your_shift
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.features.employee.presentation.model.InfoListItem
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/*
 * Маппер для типа данных [Employee]
 */
object UiEmployeeProfileMapper {

    /**
     * The raw begin and end times are kept in the result next to their formatted text, and the
     * employee's second name becomes lastName.
     */
    suspend fun map(employee: Employee): UiEmployeeProfile {
        // Passing isEmployeeScreen = true picks the features_employee__shift title rather than
        // features_employee__your_shift.
        val shiftPair: Pair<String, String?> = getShiftDisplayText(
            shiftType = employee.shiftType,
            begin = employee.beginShift,
            end = employee.endShift,
            isEmployeeScreen = true
        )
        val infoGroups: InfoGroupList = employee.createInfoGroupList()
        return UiEmployeeProfile(
            id = employee.id,
            firstName = employee.firstName,
            lastName = employee.secondName,
            position = employee.position,
            personnelNumber = employee.personnelNumber.getOrDummy(),
            account = employee.account,
            photoUrl = employee.iconUrl,
            departments = employee.activeDepartments,
            shiftTitle = shiftPair.first,
            shiftText = shiftPair.second,
            shiftType = employee.shiftType,
            infoList = infoGroups,
            inStore = employee.isStore,
            beginShift = employee.beginShift,
            endShift = employee.endShift
        )
    }
}

/**
 * Returns a title and an optional second line. The when is an expression, so it must cover every
 * EmployeeShiftType, and a new constant needs a branch here.
 */
@Suppress("MagicNumber")
internal suspend fun getShiftDisplayText(
    shiftType: EmployeeShiftType,
    begin: LocalTime?,
    end: LocalTime?,
    isEmployeeScreen: Boolean,
): Pair<String, String?> {
    return when (shiftType) {
        // An UNKNOWN shift is shown as the weekend label with no second line, and the begin and
        // end times are ignored.
        EmployeeShiftType.UNKNOWN -> Pair(
            first = getString(Res.string.features_employee__weekend),
            second = null
        )
        // Active, inactive and expected shifts are formatted identically; only the title depends
        // on the screen flag.
        EmployeeShiftType.ACTIVE,
        EmployeeShiftType.INACTIVE,
        EmployeeShiftType.EXPECTED -> {
            // Each bound is formatted on its own, so a missing one affects only its own slot: with
            // begin present and end null, from_to is filled with the formatted begin and an em
            // dash.
            val beginTime = begin?.let { LocalDateTimeFormat.hh_mm.format(it) }
            val endTime = end?.let { LocalDateTimeFormat.hh_mm.format(it) }
            val shiftTitleRes = if (isEmployeeScreen) {
                Res.string.features_employee__shift
            } else {
                Res.string.features_employee__your_shift
            }
            Pair(
                first = getString(shiftTitleRes),
                second = getString(
                    Res.string.features_employee__from_to,
                    beginTime ?: "—",
                    endTime ?: "—"
                )
            )
        }
    }
}

/**
 * Only one group is built: the personal info group, with id 0.
 */
internal suspend fun Employee.createInfoGroupList(): InfoGroupList =
    InfoGroupList(
        id = 0,
        groupList = buildList {
            // The group has a single item whose rows keep this order: personnel number, phone, the
            // post label paired with account, then vacation.
            add(
                InfoListItem(
                    header = getString(Res.string.features_employee__personal_title),
                    infoList = buildList {
                        // Unlike map, which passes the personnel number through getOrDummy, this
                        // row uses the raw value.
                        add(
                            getString(Res.string.features_employee__personnel_number_short) to personnelNumber
                        )
                        add(
                            getString(Res.string.features_employee__phone_number_short) to phone
                        )
                        add(
                            getString(Res.string.features_employee__post) to account
                        )
                        // The vacation period is resolved before its label
                        val vacationText = vacation?.let { vacation ->
                            getString(
                                Res.string.features_employee__vacation_mask,
                                vacation.begin,
                                vacation.end
                            )
                        } ?: "—"
                        // Without a vacation the row still appears, with an em dash as its value,
                        // so the group always has four rows.
                        add(
                            getString(Res.string.features_employee__vacation) to vacationText
                        )
                    }
                )
            )
        }
    )
