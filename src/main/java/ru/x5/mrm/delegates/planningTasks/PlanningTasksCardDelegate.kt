/*
 * Supplies an adapter delegate that fills the planning tasks card layout from a
 * PlanningTasksCardItem and passes its taskId to cardClick when the card is tapped. Binding sets
 * three texts and loads a circle-cropped avatar.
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
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewPlanningTasksCardBinding
import ru.x5.mrm.resources.R

fun planningTasksCardDelegate(
    cardClick: (taskId: String) -> Unit,
) = adapterDelegateViewBinding<PlanningTasksCardItem, AdapterItem, ViewPlanningTasksCardBinding>(
    ::inflate
) {
    // Set once when the holder is created, but item is read at tap time, so the callback gets the
    // currently bound item's taskId.
    binding.root.setOnClickListener {
        cardClick(item.taskId)
    }
    bind {
        binding.apply {
            dateTv.text = item.date
            descriptionTv.text = item.taskDescription
            nameTv.text = item.name
            // Coil shows the placeholder while loading, error when the load fails and fallback
            // when the URL is null.
            avatarIv.loadImage(item.profileAvatarUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }
        }
    }
}
