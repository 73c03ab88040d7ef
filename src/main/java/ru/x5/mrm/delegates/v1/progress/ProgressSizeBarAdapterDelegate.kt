/*
 * Builds an adapter delegate that inflates the progress size bar layout through a view binding
 * and, on each bind, copies a ProgressSizeBarItem's description, error and progress bar data into
 * its views.
 */
package ru.x5.mrm.delegates.v1.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewProgressSizeBarItemBinding

/**
 * Progress Size Bar.
 *
 * Renders a [ProgressSizeBarItem]: its description, its error (shown only when set) and its progress bar.
 */
public fun progressSizeBarAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ProgressSizeBarItem, AdapterItem, ViewProgressSizeBarItemBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup -> ViewBindingInflater(ViewProgressSizeBarItemBinding::class.java, layoutInflater, root).inflate() },
        block = {
            bind {
                binding.descriptionTv.setText(item.description)
                // Visibility is reset on every bind, so a recycled view that showed an error hides
                // it again when the new item's error is null.
                binding.errorTv.isVisible = item.error != null
                binding.errorTv.setText(item.error)
                // The progress bar is set up again from the current item's data on each bind.
                binding.progressBar.setup(item.progressBarData)
            }
        }
    )
