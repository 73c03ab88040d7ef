/*
 * Turns a list of employees into adapter rows and keeps the latest UI state for this list.
 * createItems splits employees by inStore into an on-shift section followed by an absent section,
 * each with a header and padded employee rows. When there are no employees it falls back to a
 * single empty-list message. update stores the rows in state and returns them wrapped in
 * ResultWrapper.Data. Strings and dimensions are resolved through ResourceDelegate on first use,
 * not at construction.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesUIState
import ru.x5.mrm.delegates.v1.createTask.EmployeeItem
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.delegates.v1.text.SimpleHeaderItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class EmployeesStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<EmployeesUIState>() {
    private val onShiftString by resourceDelegate.lazyString(R.string.on_shift)
    private val absentString by resourceDelegate.lazyString(R.string.absent)
    private val listEmptyString by resourceDelegate.lazyString(R.string.list_is_empty)

    private val marginHeaderTopDelegate =
        resourceDelegate.lazyDimension(R.dimen.default_margin_padding_large_v1)
    private val marginHeaderBottomDelegate =
        resourceDelegate.lazyDimension(R.dimen.default_margin_padding_v1)
    private val marginStartEndDelegate =
        resourceDelegate.lazyDimension(R.dimen.default_margin_padding_v1)
    private val marginTopBottomDelegate =
        resourceDelegate.lazyDimension(R.dimen.default_margin_padding_half_v1)

    /**
     * Each getter reads the lazily loaded dimension and truncates it to Int for Paddings.
     */
    private val marginHeaderTop
        get() = marginHeaderTopDelegate.value.toInt()
    private val marginHeaderBottom
        get() = marginHeaderBottomDelegate.value.toInt()
    private val marginStartEnd
        get() = marginStartEndDelegate.value.toInt()
    private val marginTopBottom
        get() = marginTopBottomDelegate.value.toInt()

    private val bgColor = R.color.backgroundV1

    override var state: EmployeesUIState = EmployeesUIState()

    private fun createItems(employees: List<Employee>): MutableList<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        // partition keeps the original order within each group. For example, employees A(in),
        // B(out), C(in) give inStore [A, C] and notInStore [B].
        val (inStore, notInStore) = employees.partition { it.inStore }

        // A section and its header are added only when that section has employees. With A, B, C
        // above, the rows are: on-shift header, A, C, absent header, B, which makes five rows.
        if (inStore.isNotEmpty()) {
            items.add(
                SimpleHeaderItem(
                    title = onShiftString,
                    paddings = Paddings(
                        start = marginStartEnd,
                        top = marginHeaderTop,
                        end = marginStartEnd,
                        bottom = marginStartEnd
                    )
                )
            )

            items += inStore.map {
                // The hint shows the shift end through R.string.until only when shiftType is not
                // UNKNOWN; otherwise the row has no hint. The row id is the employee id as text.
                EmployeeItem(
                    id = it.id.toString(),
                    title = makeFullName(it.firstName, it.lastName, it.middleName),
                    hint = if (it.shiftType != EmployeeShiftType.UNKNOWN) resourceDelegate.getString(R.string.until, it.todayShiftEnd) else null,
                    photoUrl = it.photoUrl,
                    paddings = Paddings(
                        start = marginStartEnd,
                        top = marginTopBottom,
                        end = marginStartEnd,
                        bottom = marginTopBottom
                    ),
                    backgroundColor = bgColor
                )
            }
        }

        if (notInStore.isNotEmpty()) {
            // The absent header uses marginHeaderBottom below it. That and marginStartEnd read the
            // same dimension resource, so both headers get equal bottom padding.
            items.add(
                SimpleHeaderItem(
                    title = absentString,
                    paddings = Paddings(
                        start = marginStartEnd,
                        top = marginHeaderTop,
                        end = marginStartEnd,
                        bottom = marginHeaderBottom
                    )
                )
            )

            // Absent rows use the same id, title, hint and padding rules as on-shift rows; only
            // their header differs.
            items += notInStore.map {
                EmployeeItem(
                    id = it.id.toString(),
                    title = makeFullName(it.firstName, it.lastName, it.middleName),
                    hint = if (it.shiftType != EmployeeShiftType.UNKNOWN) resourceDelegate.getString(R.string.until, it.todayShiftEnd) else null,
                    photoUrl = it.photoUrl,
                    paddings = Paddings(
                        start = marginStartEnd,
                        top = marginTopBottom,
                        end = marginStartEnd,
                        bottom = marginTopBottom
                    ),
                    backgroundColor = bgColor
                )
            }
        }

        // Reached only for an empty input list, because every employee lands in one of the two
        // sections. The result is then a single full-screen message row.
        if (items.isEmpty()) {
            items.add(
                FullScreenDummyMessageItem(
                    listEmptyString
                )
            )
        }

        return items
    }

    fun update(employees: List<Employee>): ResultWrapper.Data<EmployeesUIState> {
        val items = createItems(employees)
        // copy keeps any other fields of the stored state and swaps in the new rows.
        state = state.copy(items = items)
        // The returned state is built from the rows alone, so any other field takes its default
        // value rather than the stored one.
        return ResultWrapper.Data(EmployeesUIState(items))
    }
}
