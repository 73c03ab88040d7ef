/*
 * Builds the row list and save-button footer for a screen that binds departments to an employee.
 * Both public update methods rebuild the rows through createDepartmentList, then store a copy of
 * state and return it, so the last call's result is what state holds. Active departments become
 * checked rows and inactive ones unchecked rows, each enabled only when role.isDirectorsGroup()
 * returns true.
 */
package ru.x5.mrm.employee.bind

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableDepartmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.employee.R
import ru.x5.mrm.employee.domain.Department
import ru.x5.mrm.employee.domain.Employee
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.core.R as coreR
import ru.x5.mrm.resources.R as resR

/**
 * Bottom margin of the first title when no active department other than id 16 exists, so the empty
 * message sits directly under it.
 */
private const val DEFAULT_MARGIN = 0

class BindDepartamentsStateManager(
    resourceDelegate: ResourceDelegate,
    userProvider: UserProvider,
    private val iconProvider: IconProvider,
) : BaseStateManager<BindDepartamentsUIState>() {

    private val separatorBottomMargin: Int by resourceDelegate.lazyDimension(R.dimen.departments_bottom_separator_margin)
    private val defaultMargin: Int by resourceDelegate.lazyDimension(resR.dimen.default_margin_padding)
    private val titleBottomMargin: Int by resourceDelegate.lazyDimension(R.dimen.departments_title_bottom_separator_margin)

    private val defaultDepartmentStartMargin: Int by resourceDelegate.lazyDimension(coreR.dimen.default_department_start_margin)
    private val defaultDepartmentEndMargin: Int by resourceDelegate.lazyDimension(coreR.dimen.default_department_end_margin)

    private val departmentBind: String by resourceDelegate.lazyString(resR.string.department_bind)
    private val anotherDepartments: String by resourceDelegate.lazyString(resR.string.another_departments)
    private val emptyMessage: String by resourceDelegate.lazyString(resR.string.add_department_to_employee)
    private val save: String by resourceDelegate.lazyString(resR.string.save)

    /**
     * Initial state has no rows yet and a footer whose save button carries false as its last flag;
     * reading save here resolves that string during construction.
     */
    override var state = BindDepartamentsUIState(
        footerData = FooterData(listOf(ButtonData(-1, save, resR.drawable.ic_save, false))),
    )

    /**
     * Read once at construction; the !! throws NullPointerException if getRole returns null, so
     * the manager cannot be built without a role.
     */
    private val role: Role = userProvider.getRole()!!

    /**
     * Rebuilds rows from the two lists and sets the save button's last flag to the inverse of
     * isDefaultDepartments, so it is true only when isDefaultDepartments is false.
     */
    fun updateDepartments(
        activeDepartments: List<Department>,
        inactiveDepartments: List<Department>,
        isDefaultDepartments: Boolean,
    ): ResultWrapper.Data<BindDepartamentsUIState> {
        val list = createDepartmentList(activeDepartments, inactiveDepartments)

        val footerData = FooterData(listOf(
            ButtonData(
                -1,
                save,
                resR.drawable.ic_save,
                !isDefaultDepartments,
            )
        ))

        // The copy is assigned to state before it is returned, so the next update starts from
        // these rows and footer.
        return ResultWrapper.Data(
            state.copy(
                departmentsData = list,
                footerData = footerData
            ).also { state = it }
        )
    }

    /**
     * Row order is fixed: separator, title, checked active rows or an empty message, separator,
     * second title, unchecked inactive rows.
     */
    private fun createDepartmentList(
        activeDepartments: List<Department>,
        inactiveDepartments: List<Department>
    ): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
            add(SeparatorItem(bottomMargin = separatorBottomMargin))

            add(
                TitleItem(
                    title = departmentBind,
                    margins = Margins(
                        start = defaultMargin,
                        end = defaultMargin,
                        bottom = if (activeDepartments.any { it.id != 16 })
                            titleBottomMargin
                        else DEFAULT_MARGIN)
                )
            )

            val activeList = getActiveListWithoutNightShiftDepartment(activeDepartments)

            if (activeList.isNotEmpty()) {
                addAll(activeList)
            } else {
                add(EmptyDataMessageItem(message = emptyMessage))
            }

            add(SeparatorItem(bottomMargin = separatorBottomMargin))

            add(
                TitleItem(
                    title = anotherDepartments,
                    margins = Margins(
                        start = defaultMargin,
                        end = defaultMargin,
                        bottom = titleBottomMargin
                    )
                )
            )

            // Inactive departments are not filtered by id 16; each maps to an unchecked row with
            // the same margins and enabled flag as the active rows.
            val inactiveList = inactiveDepartments.map { department ->
                CheckableDepartmentItem(
                    id = department.id,
                    name = department.name,
                    icon = iconProvider.getDepartmentIcon(department.id),
                    isChecked = false,
                    margins = Margins(
                        start = defaultDepartmentStartMargin,
                        end = defaultDepartmentEndMargin,
                    ),
                    isEnabled = role.isDirectorsGroup()
                )
            }
            addAll(inactiveList)
    }

    /**
     * Keeps input order, skips id 16 and maps each remaining department to a checked row whose
     * icon iconProvider looks up by department id.
     */
    private fun getActiveListWithoutNightShiftDepartment(
        activeDepartments: List<Department>
    ): ArrayList<CheckableDepartmentItem> {
        val result: ArrayList<CheckableDepartmentItem> = ArrayList()
        for (activeDepartment in activeDepartments) {
            //исключить идентификатор 16 с ночной сменой
            if (activeDepartment.id == 16) continue

            result.add(
                CheckableDepartmentItem(
                    id = activeDepartment.id,
                    name = activeDepartment.name,
                    icon = iconProvider.getDepartmentIcon(activeDepartment.id),
                    isChecked = true,
                    margins = Margins(
                        start = defaultDepartmentStartMargin,
                        end = defaultDepartmentEndMargin,
                    ),
                    isEnabled = role.isDirectorsGroup()
                )
            )
        }
        return result
    }

    /**
     * Same rebuild as updateDepartments, taking both lists from the employee, but the save
     * button's last flag is always reset to false.
     */
    fun updateEmployee(employee: Employee): ResultWrapper.Data<BindDepartamentsUIState> {
        val list = createDepartmentList(employee.activeDepartments,
            employee.inactiveDepartments)

        val footerData = FooterData(
            listOf(ButtonData(-1, save, resR.drawable.ic_save, false))
        )

        return ResultWrapper.Data(
            state.copy(
                departmentsData = list,
                footerData = footerData
            ).also { state = it }
        )
    }
}
