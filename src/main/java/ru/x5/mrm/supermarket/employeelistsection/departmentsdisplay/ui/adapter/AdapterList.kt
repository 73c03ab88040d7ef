/*
 * Builds the adapter delegates for a department list in which each department row holds a nested,
 * read-only list of its employees. The department delegate creates an inner adapter once per row
 * view, backed by the employee delegate, and refills it on every bind. Tapping a row reports the
 * department id. The employee delegate fills in the name, the position, an optional shift line and
 * a circular photo.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.DefaultItemDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.EmployeeItem
import ru.x5.mrm.core.databinding.ViewEmployeeItemBinding
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.databinding.ViewDepartmentWithEmployeesItemBinding

fun departmentWithEmployeesDelegate(
    itemClicked: (Int) -> Unit
) = adapterDelegateViewBinding<DepartmentWithEmployeesItem, AdapterItem, ViewDepartmentWithEmployeesItemBinding>(
    viewBinding = ::inflate
) {

    // The listener is set once, but it reads `item` when the click happens, so it reports the
    // department bound at that moment.
    binding.root.setOnClickListener { itemClicked.invoke(item.department.id) }

    // Each department row gets its own inner adapter, which is reused every time that row is bound
    // to another department.
    val employeesAdapter = ListDelegationAdapter(employeeItemAdapterDelegate())

    // Nested list is display-only: touches are handled by the department row
    with(binding.employeesRv) {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DefaultItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.default_item_offset)))
        isEnabled = false
        adapter = employeesAdapter
    }

    bind {

        val department = item.department
        val employees = item.employees

        with(binding) {

            iconIv.setImageDrawable(department.icon)
            nameTv.text = department.name
            // An empty department only hides the nested list; its adapter items are replaced only
            // when there are employees to show.
            employeesRv.isVisible = employees.isNotEmpty()

            if (employees.isNotEmpty()) {
                employeesAdapter.setItems(employees)
                // setItems only swaps the backing list, so this full refresh is what redraws the
                // employee rows.
                employeesAdapter.notifyDataSetChanged()
            }
        }
    }
}

fun employeeItemAdapterDelegate(
) = adapterDelegateViewBinding<EmployeeItem, AdapterItem, ViewEmployeeItemBinding>(
    viewBinding = ::inflate
) {
    bind {

        with(binding) {
            // The shift text and the clock icon appear together, and only when shifts are enabled.
            if (item.areShiftsEnabled) {
                todayShiftTv.visible()
                clockIconIV.visible()
            } else {
                todayShiftTv.gone()
                clockIconIV.gone()
            }

            fullNameTv.text = item.fullName
            positionTv.text = item.position
            // Any shift type other than UNKNOWN shows the begin–end range; UNKNOWN shows the
            // day-off text. The text is set even when the view is hidden.
            todayShiftTv.text = if (item.shiftType != EmployeeShiftType.UNKNOWN) {
                todayShiftTv.context.getString(R.string.today_shift, item.todayShiftBegin, item.todayShiftEnd)
            } else {
                todayShiftTv.context.getString(R.string.day_off)
            }
            todayShiftTv.requestLayout()
            // Loading, errors and missing URLs all show the same profile placeholder, and the
            // photo is cropped to a circle.
            photoIv.loadImage(item.photoUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }
            clockIconIV.setColorFilter(item.shiftColor)
        }
    }
}
