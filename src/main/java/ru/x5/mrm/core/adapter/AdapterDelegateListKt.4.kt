/*
 * Builds AdapterDelegates that render AdapterItem lists through view binding. Each delegate
 * inflates its binding and hands the holder scope to a helper. The helper configures the views
 * once per created holder and registers a bind block that runs for every item shown. The employee
 * row nests its own RecyclerView, with a flexbox layout and a separate delegation adapter, to show
 * departments. Row events reach the caller through the lambdas passed to each factory.
 */
@file:JvmName("AdapterDelegateListKt")

package ru.x5.mrm.core.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible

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
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.adapter.model.TopProductViewItem
import ru.x5.mrm.core.databinding.ViewStuffCheckEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.databinding.ViewTextItemBinding
import ru.x5.mrm.core.databinding.ViewTopProductItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.resources.R

/**
 * Binds a TextAdapterItem onto messageTv. A null optional field leaves the view's current value as
 * it is, so a recycled view can keep the style, colour, gravity or background from an earlier
 * item. Line spacing is the one field with a default.
 */
private fun textAdapterDelegateLambda0(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<TextAdapterItem, ViewTextItemBinding>
) {
    with(adapterDelegateViewBinding) {
        bind {
            // Margins are written into the view's existing layout params object, not into a new
            // one.
            item.margins?.let { margins ->
                val layoutParams =
                    binding.messageTv.layoutParams as ViewGroup.MarginLayoutParams
                (layoutParams).applyMargins(margins)
            }

            binding.messageTv.text = item.message
            // The item value is the extra spacing and the multiplier stays 1f. For example,
            // lineSpacing 4f adds 4 px between lines, and null adds 1 px.
            binding.messageTv.setLineSpacing(item.lineSpacing ?: 1f, 1f)
            item.styleRes?.let { style -> binding.messageTv.setTextAppearance(style) }
            item.textColor?.let { color -> binding.messageTv.setTextColor(context.getColor(color)) }
            item.gravity?.let { gravity -> binding.messageTv.gravity = gravity }
            item.backgroundColor?.let { backgroundColor ->
                binding.container.setBackgroundColor(getColor(backgroundColor))
            }
        }
    }
}

/**
 * itemChecked receives the new checked state and the id of the bound item.
 */
fun checkableEmployeeWithDepartmentsAdapterDelegate(
    itemChecked: (Boolean, Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<CheckableEmployeeWithDepartmentsItem, AdapterItem, ViewStuffCheckEmployeeWithDepartmentsItemBinding>(
        { layoutInflater, parent ->
            ViewStuffCheckEmployeeWithDepartmentsItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        checkableEmployeeWithDepartmentsAdapterDelegateLambda0(
            itemChecked,
            this
        )
    }

/**
 * Runs once per created view holder, so the nested list setup below is not repeated on rebind.
 * Only the bind block runs for each item.
 */
private fun checkableEmployeeWithDepartmentsAdapterDelegateLambda0(
    itemChecked: (Boolean, Int) -> Unit,
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<CheckableEmployeeWithDepartmentsItem, ViewStuffCheckEmployeeWithDepartmentsItemBinding>
) {
    // Each view holder gets one department adapter, which is reused on every bind of that holder.
    val departmentListAdapter = ListDelegationAdapter(departmentItemAdapterDelegate())

    with(adapterDelegateViewBinding.binding.include.departmentsRv) {
        setHasFixedSize(true)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexDirection = FlexDirection.ROW
        adapterDelegateViewBinding.binding.include.departmentsRv.layoutManager = layoutManager
        // The department list is disabled, so it is shown for display and not used for input.
        isEnabled = false
        addItemDecoration(
            FlexBoxItemDecoration(
                context.resources.getDimensionPixelOffset(R.dimen.default_flex_box_item_offset),
                context.resources.getDimensionPixelOffset(R.dimen.default_flex_box_item_offset),
            )
        )
        adapter = departmentListAdapter
    }

    with(adapterDelegateViewBinding) {
        bind {
            val item = adapterDelegateViewBinding.item
            if (item.areShiftsEnabled) {
                binding.include.todayShiftTv.visible()
                binding.include.clockIconIV.visible()
            } else {
                binding.include.todayShiftTv.gone()
                binding.include.clockIconIV.gone()
            }
            val departments = item.departments
            with(binding.checkbox) {
                // Removing the listener before setting isChecked stops the programmatic change on
                // a recycled row from calling itemChecked.
                setOnCheckedChangeListener(null)
                isChecked = item.isCheck
                // The id is read when the box is clicked, so it belongs to the item bound at that
                // moment, not to the one bound when the listener was set.
                setOnCheckedChangeListener { _, isChecked ->
                    itemChecked.invoke(
                        isChecked,
                        adapterDelegateViewBinding.item.id
                    )
                }
            }
            binding.root.isEnabled = item.isEnabled
            binding.checkbox.isEnabled = item.isEnabled
            binding.include.fullNameTv.text = item.fullName
            with(binding.include.todayShiftTv) {
                // Any shift type other than UNKNOWN shows the begin and end times in the
                // today_shift text. UNKNOWN shows the day_off text.
                text = if (item.shiftType != EmployeeShiftType.UNKNOWN) {
                    context.getString(
                        R.string.today_shift,
                        item.todayShiftBegin,
                        item.todayShiftEnd
                    )
                } else {
                    context.getString(R.string.day_off)
                }
                requestLayout()
            }

            // For example, departments present, isCheck true and isDepartmentVisibleForChecked
            // false give a hidden list. The same departments with isCheck false give a visible
            // list. An empty department list is always hidden.
            val isDepartmentListVisible = departments.isNotEmpty() &&
                    !(item.isCheck && !item.isDepartmentVisibleForChecked)
            binding.include.departmentsRv.isVisible = isDepartmentListVisible
            // The nested items are replaced only when the list is visible, and
            // notifyDataSetChanged then redraws the whole nested list.
            if (isDepartmentListVisible) {
                departmentListAdapter.items = departments
                departmentListAdapter.notifyDataSetChanged()
            }

            binding.include.positionTv.text = item.position

            // The photo is cropped to a circle. The profile placeholder shows while loading, on a
            // failed load and when the data is null.
            binding.include.photoIv.loadImage(item.photoUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }
            // The shift colour tints the clock icon, even when that icon is hidden because shifts
            // are disabled.
            binding.include.clockIconIV.setColorFilter(item.shiftColor)
        }
    }
}

/**
 * checkListItemButtonClick takes a product id and a quantity, and clickPhoto takes an image
 * string. Both are passed along with the holder scope.
 */
fun topProductItemDelegate(
    checkListItemButtonClick: (productId: String, quantity: Int) -> Unit,
    clickPhoto: (image: String) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TopProductViewItem, AdapterItem, ViewTopProductItemBinding>(
        { layoutInflater, parent ->
            ViewTopProductItemBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        topProductItemDelegateLambda0(
            checkListItemButtonClick,
            clickPhoto,
            this
        )
    }
