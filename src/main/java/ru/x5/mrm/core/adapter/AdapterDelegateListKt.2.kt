/*
 * Builds RecyclerView adapter delegates with the AdapterDelegates4 view-binding DSL, one per
 * AdapterItem subtype; each delegate claims its rows through the `on` type check, inflates its
 * layout without attaching it to the parent, and copies the item's fields onto the views in
 * `bind`. Delegates that take callbacks set a root click listener on every bind, so the lambda
 * always sees the item currently shown. Margins from an item, when present, are written onto the
 * root's MarginLayoutParams.
 */
package ru.x5.mrm.core.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableDepartmentItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.RadioDepartmentItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.databinding.ViewCheckableDepartmentItemBinding
import ru.x5.mrm.core.databinding.ViewDepartmentNameItemBinding
import ru.x5.mrm.core.databinding.ViewEmptyDataItemBinding
import ru.x5.mrm.core.databinding.ViewRadioDepartmentItemBinding
import ru.x5.mrm.core.databinding.ViewTaskStatusItemBinding
import ru.x5.mrm.core.databinding.ViewTitleItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

/**
 * Renders a TitleItem heading; takes no callbacks, so the row is not clickable.
 */
fun titleAdapterDelegate(
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TitleItem, AdapterItem, ViewTitleItemBinding>(
    viewBinding = { inflater, parent -> ViewTitleItemBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is TitleItem }
) {
    bind {
        // Margins change only when the item supplies them; a null value leaves the layout params
        // untouched.
        item.margins?.let {
            // сброс при переиспользовании
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(Margins(0, 0, 0, 0))
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }

        // An item style is applied as a text appearance resource; without one the row falls back
        // to BaseTextHeading2 and caps are switched off, which only happens in this fallback
        // branch.
        item.style?.let { binding.titleTv.setTextAppearance(it) } ?: run {
            binding.titleTv.setTextAppearance(R.style.BaseTextHeading2)
            binding.titleTv.isAllCaps = false
        }

        binding.titleTv.text = item.title
    }
}

fun emptyDataAdapterDelegate(
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<EmptyDataMessageItem, AdapterItem, ViewEmptyDataItemBinding>(
    { inflater, parent -> ViewEmptyDataItemBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is EmptyDataMessageItem }
) {
    // Shows the EmptyDataMessageItem text, with optional margins.
    bind {
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
        binding.messageTv.text = item.message
    }
}

fun departmentItemAdapterDelegate(
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<DepartmentItem, AdapterItem, ViewDepartmentNameItemBinding>(
    { layoutInflater, root -> ViewDepartmentNameItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is DepartmentItem },
    block = {
        bind {
            binding.iconIv.setImageDrawable(item.icon)
            binding.nameTv.text = item.name
            // nameTextColor is treated as a color resource and resolved through getColor from the
            // delegate scope before being set.
            item.nameTextColor?.let { binding.nameTv.setTextColor(getColor(it)) }

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)

fun checkableDepartmentItemAdapterDelegate(
    click: (itemId: Int, isChecked: Boolean) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<CheckableDepartmentItem, AdapterItem, ViewCheckableDepartmentItemBinding>(
    { layoutInflater, root -> ViewCheckableDepartmentItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is CheckableDepartmentItem },
    block = {
        bind {
            // Root and checkbox are enabled or disabled together; a disabled root performs no
            // click, so the callback is not invoked for disabled items.
            binding.root.isEnabled = item.isEnabled
            binding.checkbox.isEnabled = item.isEnabled
            // The callback receives the checked state from the bound item, i.e. the state before
            // the tap; the checkbox is only updated here, so a visible change depends on a new
            // item being bound.
            binding.root.setOnClickListener { click(item.id, item.isChecked) }
            binding.iconIv.setImageDrawable(item.icon)
            binding.nameTv.text = item.name
            binding.checkbox.isChecked = item.isChecked

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)

/**
 * Radio rows report only the item id on click; the button's checked state is taken from the item
 * on each bind.
 */
fun radioDepartmentItemAdapterDelegate(
    click: (itemId: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<RadioDepartmentItem, AdapterItem, ViewRadioDepartmentItemBinding>(
    { layoutInflater, root -> ViewRadioDepartmentItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is RadioDepartmentItem },
    block = {
        bind {
            binding.root.setOnClickListener { click(item.id) }
            binding.iconIv.setImageDrawable(item.icon)
            binding.nameTv.text = item.name
            binding.radioBtn.isChecked = item.isChecked

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)

fun taskStatusItemAdapterDelegate(
    instructionClick: ((instructionUrl: String) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TaskStatusItem, AdapterItem, ViewTaskStatusItemBinding>(
    { layoutInflater, root -> ViewTaskStatusItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is TaskStatusItem },
    block = {
        bind {
            // Values are copied into locals so the click listener uses those from this bind.
            val isValid = item.isValid
            val instructions = item.instructions

            // A valid item shows the status icon and hides the warning; an invalid one keeps the
            // status icon's space (invisible) and shows the warning.
            binding.statusIconIv.isInvisible = !item.isValid
            binding.warningIconIv.isGone = item.isValid
            binding.root.setOnClickListener {
                // A click does something only when the item is invalid, has instructions and a
                // callback was given; the instructions string is passed as the URL, so with a null
                // callback the default makes taps a no-op.
                if (isValid.not()) {
                    instructions?.let { instructionClick?.invoke(it) }
                }
            }
            // The message view is hidden on every bind even though its text is still filled in.
            binding.messageTv.isGone = true
            binding.messageTv.text = item.message

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)
