/*
 * Two factory functions build list-adapter delegates that draw seal cover-letter rows into the
 * same ViewSealActionBinding layout, inflated through ViewBindingInflater. Each delegate sets the
 * row click listener once when the holder is created and fills the texts, icons and margins in
 * bind. The first shows a type icon when its item has one, and the second always hides it.
 */
package ru.x5.mrm.delegates.v1.sealControl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewSealActionBinding
import ru.x5.mrm.resources.R

@Suppress("LongMethod")
fun sealActionAdapterDelegate(
    onClick: (id: String) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<SealActionAdapterItem, AdapterItem, ViewSealActionBinding>(
    viewBinding = { inflater, parent ->
        ViewBindingInflater(
            ViewSealActionBinding::class.java,
            inflater,
            parent
        ).inflate()
    },
    layoutInflater = { LayoutInflater.from(it.context) },
) {
    // The listener is set once per holder but reads item when the click happens, so it reports the
    // id of whichever item is bound at that moment.
    binding.root.setOnClickListener {
        onClick(item.id)
    }

    bind {

        binding.titleTv.text = getString(R.string.seal_cover_letter_number, item.number)
        binding.dateTv.text = item.dateString
        binding.sealCountTv.text = item.sealCount.toString()
        // Visibility is reset on every bind so a recycled view does not keep the previous row's
        // icon; the image resource is replaced only when typeIcon is non-null.
        binding.typeIconIv.isVisible = item.typeIcon != null
        item.typeIcon?.let {
            binding.typeIconIv.setImageResource(it)
        }
        binding.cloudIconIv.isVisible = item.isPendingVisible

        // A null margins value leaves whatever margins the recycled view last had, and the cast
        // requires the parent to supply MarginLayoutParams.
        item.margins?.let {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.applyMargins(it)
        }
    }
}

fun sealActionIssueAdapterDelegate(
    onClick: (id: String) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<SealActionIssueAdapterItem, AdapterItem, ViewSealActionBinding>(
    viewBinding = { inflater, parent ->
        ViewBindingInflater(
            ViewSealActionBinding::class.java,
            inflater,
            parent
        ).inflate()
    },
    layoutInflater = { LayoutInflater.from(it.context) },
) {
    binding.root.setOnClickListener {
        onClick(item.id)
    }

    bind {

        binding.titleTv.text = getString(R.string.seal_cover_letter_number, item.number)
        binding.dateTv.text = item.dateString
        binding.sealCountTv.text = item.sealCount.toString()
        // Rows of this item type never show a type icon.
        binding.typeIconIv.isVisible = false
        binding.cloudIconIv.isVisible = item.isPendingVisible

        item.margins?.let {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.applyMargins(it)
        }
    }
}
