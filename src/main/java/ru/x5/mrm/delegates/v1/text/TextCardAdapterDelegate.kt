/*
 * Builds a list adapter delegate that shows a TextCardAdapterItem as a card with its title and
 * hint. The click listener is set once when the holder is created, while bind runs for each item
 * shown.
 */
package ru.x5.mrm.delegates.v1.text

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewTextCardItemBinding

fun textCardAdapterDelegate(
    onClick: () -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TextCardAdapterItem, AdapterItem, ViewTextCardItemBinding>(
    { layoutInflater, parent -> ViewBindingInflater(ViewTextCardItemBinding::class.java, layoutInflater, parent).inflate()},
) {
    binding.root.setOnClickListener {
        onClick.invoke()
    }
    bind {
        binding.titleTv.text = this.item.title
        binding.hintTv.text = this.item.hint
        // When margins is null, the current layout params are left as they are.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
    }
}
