/*
 * Builds a list adapter delegate that shows one TaskInfoItem as a row with a department icon,
 * deadline, priority, assigned employee with a round photo, and state. The click listeners and
 * icon size are set up once for each view holder, and bind then runs for every item shown in that
 * holder. The employee photo loads asynchronously through the shared image loader. The request is
 * kept per holder so that a recycled row can cancel the load started for its previous item.
 */
package ru.x5.mrm.delegates.task

import android.graphics.drawable.Drawable
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewTaskInfoItemBinding

fun taskInfoAdapterDelegate(
    onEmployeeClick: () -> Unit,
    onReassignClick: () -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TaskInfoItem, AdapterItem, ViewTaskInfoItemBinding>(
    { inflater, parent -> ViewBindingInflater(ViewTaskInfoItemBinding::class.java, inflater, parent).inflate() },
    { item, _, _ -> item is TaskInfoItem }
) {
    // All three target callbacks go through this lambda, so the placeholder, the error image and
    // the loaded photo all land on the button icon.
    val setExecutorPhoto: (Drawable?) -> Unit = { binding.employeeMb.icon = it }
    // Lives across binds of the same holder, so the next bind can cancel the request made for the
    // previous item.
    var photoRequest: Disposable? = null

    binding.employeeMb.setOnClickListener {
        (it as MaterialButton).isChecked = false
        onEmployeeClick()
    }
    binding.reassignMb.setOnClickListener {
        (it as MaterialButton).isChecked = false
        onReassignClick()
    }

    // Read once per holder and used as both width and height of the requested image.
    val iconSize = context.getDimension(ru.x5.mrm.core.R.dimen.icon_width_height)

    bind {
        binding.departmentIv.setImageDrawable(item.departmentIcon)

        item.deadLine?.let {
            binding.deadlineTv.setDeadLine(it)
            binding.leftDtv.start(it)
        }

        binding.priorityTv.text = item.priorityText
        // priorityColor is a color resource id resolved through context; when it is null, the
        // current text color is kept.
        item.priorityColor?.let { binding.priorityTv.setTextColor(context.getColor(it)) }

        binding.employeeMb.text = item.employeeName
        val loader = SingletonImageLoader.get(context)
        // Cancelling first stops a slower earlier load from overwriting the icon for the newly
        // bound item.
        photoRequest?.dispose()
        photoRequest = loader.enqueue(
            ImageRequest.Builder(context)
                .data(item.employeePhoto)
                .size(iconSize, iconSize)
                .transformations(CircleCropTransformation())
                .placeholder(ru.x5.mrm.resources.R.drawable.ic_profile_placeholder_24)
                .error(ru.x5.mrm.resources.R.drawable.ic_profile_placeholder_24)
                .fallback(ru.x5.mrm.resources.R.drawable.ic_profile_placeholder_24)
                .target(
                    onStart = { placeholder -> setExecutorPhoto(placeholder?.asDrawable(context.resources)) },
                    onError = { error -> setExecutorPhoto(error?.asDrawable(context.resources)) },
                    onSuccess = { result -> setExecutorPhoto(result.asDrawable(context.resources)) })
                .build()
        )

        binding.statusTv.text = item.state
    }
}
