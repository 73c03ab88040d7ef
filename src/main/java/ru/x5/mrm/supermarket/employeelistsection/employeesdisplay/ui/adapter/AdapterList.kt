/*
 * Builds a list adapter delegate that draws an employee card with a nested list of departments,
 * shift details, a photo and action buttons. The setup block runs once for each view holder. It
 * wires the click listeners, sets the card stroke colour and configures a nested flexbox list with
 * its own department adapter. The bind block then runs for each item: it toggles the shift views
 * and passes the holder's department adapter to the private bind extension, which fills the texts,
 * photo, icon tint, stroke width and button visibility.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.FlexBoxItemDecoration
import ru.x5.mrm.core.adapter.departmentItemAdapterDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.databinding.ViewEmployeeWithDepartmentsCardItemBinding

// Card stroke width shown for an employee who is not in shift
private const val STROKE_WIGHT = 2

fun employeeWithDepartmentsAdapterDelegate(
    itemClicked: (Int) -> Unit,
    activateClicked: (employeeId: Int) -> Unit,
    editShiftClicked: (employeeId: Int) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<EmployeeWithDepartmentsItem, AdapterItem, ViewEmployeeWithDepartmentsCardItemBinding>(
    ::inflate,
    { item, _, _ ->
        item is EmployeeWithDepartmentsItem
    },
) {
    binding.apply {
        // These listeners read the holder's current item when the click happens, so a recycled
        // holder reports the id of the item it now shows.
        root.setOnClickListener {
            itemClicked.invoke(item.id)
        }
        editShiftIV.setOnClickListener {
            editShiftClicked.invoke(item.id)
        }

        // The colour is set only once, but it shows only while bind gives the card a nonzero
        // stroke width, which happens for inactive employees.
        root.setStrokeColor(ColorStateList.valueOf(
            color(
                context,
                R.color.errorColor,
            ),
        ))
    }

    // Each view holder gets one department adapter, created here and reused by every later bind of
    // that holder.
    val departmentListAdapter = ListDelegationAdapter(
        departmentItemAdapterDelegate(),
    )

    binding.include.departmentsRv.apply {
        setHasFixedSize(true)

        val manager = FlexboxLayoutManager(this.context)
        manager.apply {
            justifyContent = JustifyContent.FLEX_START
            flexDirection = FlexDirection.ROW
        }

        layoutManager = manager

        isEnabled = false

        addItemDecoration(
            FlexBoxItemDecoration(
                this.context.resources.getDimensionPixelOffset(R.dimen.default_flex_box_item_offset),
                this.context.resources.getDimensionPixelOffset(R.dimen.default_flex_box_item_offset),
            ),
        )

        adapter = departmentListAdapter
    }

    bind {
        if (item.areShiftsEnabled) {
            binding.include.todayShiftTv.visible()
            binding.include.clockIconIV.visible()
        } else {
            binding.include.todayShiftTv.gone()
            binding.include.clockIconIV.gone()
        }
        // The nested adapter is passed in so that bind fills the list this holder already owns
        // instead of creating a new one.
        bind(departmentListAdapter, activateClicked)
    }
}

private fun AdapterDelegateViewBindingViewHolder<EmployeeWithDepartmentsItem, ViewEmployeeWithDepartmentsCardItemBinding>.bind(
    departmentListAdapter: ListDelegationAdapter<List<AdapterItem>>,
    activateClicked: (employeeId: Int) -> Unit,
) {
    if (item.areShiftsEnabled) {
        binding.include.todayShiftTv.visible()
        binding.include.clockIconIV.visible()
    } else {
        binding.include.todayShiftTv.gone()
        binding.include.clockIconIV.gone()
    }
    val departments = item.departments

    binding.include.fullNameTv.text = item.fullName

    binding.include.departmentsRv.apply {
        // With no departments the list is hidden and the adapter keeps its previous items, which
        // stay out of sight.
        visibility = if (departments.isNotEmpty()) View.VISIBLE else View.GONE
        if (departments.isNotEmpty()) {
            departmentListAdapter.items = departments
            // The whole list is replaced at once, so the nested adapter is told to redraw
            // everything rather than being sent per-item changes.
            departmentListAdapter.notifyDataSetChanged()
        }
    }
    binding.include.positionTv.text = item.position
    binding.include.todayShiftTv.apply {
        // Every shift type except UNKNOWN shows the begin and end times in the today_shift string,
        // including INACTIVE; UNKNOWN shows the day-off text.
        text = if (item.shiftType != EmployeeShiftType.UNKNOWN) {
            context.getString(
                R.string.today_shift,
                item.todayShiftBegin,
                item.todayShiftEnd,
            )
        } else {
            context.getString(R.string.day_off)
        }

        requestLayout()
    }
    // The same profile placeholder is used while loading, when loading fails and when no photo URL
    // is given.
    binding.include.photoIv.loadImage(item.photoUrl) {
        transformations(CircleCropTransformation())
        placeholder(R.drawable.ic_profile_placeholder)
        error(R.drawable.ic_profile_placeholder)
        fallback(R.drawable.ic_profile_placeholder)
    }
    binding.include.clockIconIV.setColorFilter(item.shiftColor)

    val activateShift = binding.activateShift
    // Only INACTIVE counts here, so an UNKNOWN shift gets neither the stroke nor the activate
    // button.
    val isNotInShift = item.shiftType == EmployeeShiftType.INACTIVE

    // The width is a raw value of 2, not converted from a dimension resource.
    binding.root.strokeWidth = if (isNotInShift) {
        STROKE_WIGHT
    } else {
        0
    }

    // Both conditions must hold: an enabled item in an ACTIVE shift hides the button, and so does
    // a disabled INACTIVE item.
    activateShift.visible(item.isActionEnabled && isNotInShift)
    activateShift.setOnClickListener {
        activateClicked(item.id)
    }

    binding.editShiftIV.visible(item.isActionEnabled)
}
