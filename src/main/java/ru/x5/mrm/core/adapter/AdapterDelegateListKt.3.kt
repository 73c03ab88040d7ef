package ru.x5.mrm.core.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CategoryItem
import ru.x5.mrm.core.adapter.model.RadioEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.adapter.model.TitleGroupWithCounterItem
import ru.x5.mrm.core.databinding.ViewCheckableCategoryItemBinding
import ru.x5.mrm.core.databinding.ViewRadioEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.databinding.ViewTaskProductActionTitleBinding
import ru.x5.mrm.core.databinding.ViewTaskTextListItemBinding
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.resources.R

fun radioEmployeeWithDepartmentsAdapterDelegate(
    departmentListAdapter: ListDelegationAdapter<List<AdapterItem>>,
    itemChecked: (String) -> Unit,
    itemUnchecked: ((String) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<
            RadioEmployeeWithDepartmentsItem,
            AdapterItem,
            ViewRadioEmployeeWithDepartmentsItemBinding>(
        { layoutInflater, parent -> ViewRadioEmployeeWithDepartmentsItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // Only the shift views' visibility depends on this flag. Their text and tint below are
            // still set on every bind.
            if (item.employeeWithDepartments.employee.areShiftsEnabled) {
                binding.include.todayShiftTv.visible()
                binding.include.clockIconIV.visible()
            } else {
                binding.include.todayShiftTv.gone()
                binding.include.clockIconIV.gone()
            }
            val employee = item.employeeWithDepartments.employee
            val departments = item.employeeWithDepartments.departments

            binding.root.setOnClickListener {
                // The callback depends on the radio button's state at click time. The button is
                // not toggled here; it changes only when a rebind applies item.isCheck.
                if (!binding.radioBtn.isChecked) itemChecked(employee.id)
                else itemUnchecked?.invoke(employee.id)
            }
            binding.radioBtn.isChecked = item.isCheck
            binding.include.fullNameTv.text = employee.fullName
            binding.include.departmentsRv.isVisible = departments.isNotEmpty()
            if (departments.isNotEmpty()) {
                // This one adapter instance serves every row this delegate binds, and each bind
                // with departments replaces its whole list. When departments are empty, the list
                // is hidden and the adapter keeps its previous items.
                departmentListAdapter.items = departments
                departmentListAdapter.notifyDataSetChanged()
            }
            binding.include.positionTv.text = employee.position
            binding.include.photoIv.loadImage(employee.photoUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }

            binding.include.todayShiftTv.apply {
                // UNKNOWN shows the day-off text, and every other shift type shows the begin and
                // end times.
                text = if (item.employeeWithDepartments.employee.shiftType != EmployeeShiftType.UNKNOWN)
                    context.getString(
                        R.string.today_shift,
                        employee.todayShiftBegin,
                        employee.todayShiftEnd
                    )
                else context.getString(R.string.day_off)
                requestLayout()
            }

            binding.include.clockIconIV.setColorFilter(item.employeeWithDepartments.employee.shiftColor)
        }
    }

fun titleGroupWithCounterAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<
            TitleGroupWithCounterItem,
            AdapterItem,
            ViewTaskProductActionTitleBinding>(
        { layoutInflater, parent -> ViewTaskProductActionTitleBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.titleTv.text = item.title
            // A null counter hides the view and leaves its previous text in place.
            binding.productCountTv.isVisible = item.counter != null
            item.counter?.let {
                binding.productCountTv.text = it
            }
            // Setting the background on every bind keeps a recycled row from showing the previous
            // item's color.
            binding.root.setBackgroundColor(item.backgroundColor ?: getColor(R.color.greyF5))
        }
    }

fun checkableCategoryItemDelegate(click: (Int, Boolean) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<CategoryItem, AdapterItem, ViewCheckableCategoryItemBinding>(
        { layoutInflater, parent -> ViewCheckableCategoryItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.root.isEnabled = item.isEnabled
            binding.checkbox.isEnabled = item.isEnabled
            itemView.setOnClickListener {
                // This passes the opposite of the checkbox's current state and does not toggle the
                // checkbox itself.
                click(item.id, !binding.checkbox.isChecked)
            }

            // A category without a checked state keeps its place but hides the checkbox
            binding.checkbox.isInvisible = item.isChecked == null
            // A null checked state is shown as unchecked behind the invisible checkbox.
            binding.checkbox.isChecked = item.isChecked ?: false
            binding.titleTv.text = item.name
        }
    }

fun textAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TextAdapterItem, AdapterItem, ViewTaskTextListItemBinding> (
        { layoutInflater, parent -> ViewTaskTextListItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.textTv.apply {
                // A color of 0 leaves the current text color unchanged, so a fully transparent
                // color cannot be applied this way.
                if (item.color!=0) {
                    setTextColor(item.color)
                }

                setBackgroundResource(item.background)
                text = item.text
            }

        }
    }
