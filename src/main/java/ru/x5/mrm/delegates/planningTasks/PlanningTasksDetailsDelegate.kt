/*
 * Supplies an adapter delegate that shows one planning task's details: name, date with its title,
 * the assigned profile with its avatar, and the description. isEditable controls both edit
 * actions: it sets the date icon's visibility and whether the profile container responds to taps.
 */
package ru.x5.mrm.delegates.planningTasks

import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewPlanningTasksDetailsBinding
import ru.x5.mrm.resources.R

fun planningTasksDetailsDelegate(
    editDateClick: () -> Unit,
    editEmployeeClick: () -> Unit,
) = adapterDelegateViewBinding<PlanningTasksDetailsItem, AdapterItem, ViewPlanningTasksDetailsBinding>(
    ::inflate
) {
    binding.apply {
        // Registered once per holder, so it stays attached across binds; whether it can be tapped
        // depends on the visibility set in bind.
        editDateIv.setOnClickListener {
            editDateClick()
        }
    }
    bind {
        binding.editDateIv.visible(item.isEditable)
        binding.taskNameTv.text = item.taskName
        binding.dateTitleTv.text = item.dateTitle
        binding.dateTv.text = item.date
        binding.profileNameTv.text = item.profileName
        binding.descriptionTv.text = item.taskDescription
        binding.profileAvatarIv.loadImage(item.profileAvatarUrl) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_profile_placeholder)
            error(R.drawable.ic_profile_placeholder)
            fallback(R.drawable.ic_profile_placeholder)
        }
        // Reset on every bind because holders are recycled; clearing it for non-editable items
        // stops a view last bound to an editable item from still calling editEmployeeClick.
        if (item.isEditable) {
            binding.profileContainer.setOnClickListener {
                editEmployeeClick()
            }
        } else {
            binding.profileContainer.setOnClickListener(null)
        }
    }
}
