/*
 * Builds a list adapter delegate that shows a SelectedFilterItem as a title built from the
 * selected count, plus a clear-all button that calls onClearAll.
 */
package ru.x5.mrm.delegates.v1.filter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewFilterSelectedV1ItemBinding
import ru.x5.mrm.resources.R

fun selectedFilterAdapterDelegate(
    onClearAll: () -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<SelectedFilterItem, AdapterItem, ViewFilterSelectedV1ItemBinding>(
        ::inflate
    ) {

        // Set once per created view holder; the click calls onClearAll without reading the bound
        // item.
        binding.clearAllMb.setOnClickListener {
            onClearAll()
        }

        // Strings are read once per view holder rather than on every bind.
        val selected = context.getString(R.string.selected)
        val signColon = context.getString(R.string.sign_colon)

        bind {

            // With a count of 3 this is the selected string, the colon string, a space, then "3".
            val selectedText = selected + signColon + " " + item.selectedNumber

            with(binding) {
                clearAllMb.isVisible = item.selectedNumber > 0
                titleTv.text = selectedText
                // Null margins leave the existing layout params untouched, so a recycled view
                // keeps whatever margins it last had.
                item.margins?.let { margins ->
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
                }
            }
        }

    }
