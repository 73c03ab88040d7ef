/*
 * Renders a DepartmentItem as a clickable row with a title, optional icon, background color and
 * paddings, and reports the item id to an optional click callback.
 */
package ru.x5.mrm.delegates.v1.createTask

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewDepartmentCreateTaskItemBinding

fun departmentDelegate(
    onClick: ((String) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DepartmentItem, AdapterItem, ViewDepartmentCreateTaskItemBinding>(::inflate) {
        // With a null onClick, taps do nothing.
        binding.root.setOnClickListener {
            onClick?.invoke(item.id)
        }
        bind {
            with(binding) {
                titleTv.text = item.title

                with(iconIv) {
                    // The icon view is hidden when the item has no drawable.
                    isVisible = item.icon != null
                    setImageDrawable(item.icon)
                }

                // backgroundColor is a color resource id; null falls back to transparent.
                root.setBackgroundColor(context.getColor(item.backgroundColor ?: android.R.color.transparent))

                // Null paddings leave the view's existing paddings unchanged.
                item.paddings?.let { paddings ->
                    root.applyPaddings(paddings)
                }
            }
        }
    }
