/*
 * Builds an adapter delegate that inflates the employee row layout for EmployeeItem entries and
 * fills in the title, hint, a circle-cropped photo, background and paddings on each bind. The
 * click listener is attached once per view holder and reads the item bound at tap time, so it
 * reports the current item's id.
 */
package ru.x5.mrm.delegates.v1.createTask

import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewEmployeeCreateTaskItemBinding
import ru.x5.mrm.resources.R

fun employeeDelegate(
    onClick: ((employeeId: String) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<EmployeeItem, AdapterItem, ViewEmployeeCreateTaskItemBinding>(::inflate) {
        binding.root.setOnClickListener {
            onClick?.invoke(item.id)
        }
        bind {
            binding.titleTv.text = item.title
            binding.hintTv.text = item.hint
            // The profile placeholder shows while the photo loads, when loading fails, and when
            // photoUrl is null.
            binding.photoIv.loadImage(
                item.photoUrl,
                builder = {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.ic_profile_placeholder)
                    error(R.drawable.ic_profile_placeholder)
                    fallback(R.drawable.ic_profile_placeholder)
                }
            )
            // backgroundColor is resolved as a color resource id; null gives transparent.
            binding.root.setBackgroundColor(context.getColor(item.backgroundColor ?: android.R.color.transparent))
            // Null paddings leave the view's current padding, which may come from a previously
            // bound item.
            item.paddings?.let { binding.root.applyPaddings(it) }
        }
    }
}
