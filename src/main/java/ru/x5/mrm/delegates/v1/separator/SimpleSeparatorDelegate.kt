/*
 * Builds the list-adapter delegate that draws a SimpleSeparatorItem as a plain colored strip. The
 * inflater lambda creates the view binding for each new row. The `on` check sends only
 * SimpleSeparatorItem entries to this delegate. The bind block restyles the row every time it is
 * bound.
 */
package ru.x5.mrm.delegates.v1.separator

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewSimpleSeparatorItemBinding

fun simpleSeparatorDelegate(): AdapterDelegate<List<AdapterItem>> {

    val viewBinding: (LayoutInflater, ViewGroup) -> ViewSimpleSeparatorItemBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        ViewBindingInflater(ViewSimpleSeparatorItemBinding::class.java, layoutInflater, parent).inflate()
    }

    val block: AdapterDelegateViewBindingViewHolder<SimpleSeparatorItem, ViewSimpleSeparatorItemBinding>.() -> Unit = {
        bind {
            // backgroundColor holds a color resource id, so it is resolved through the context
            // before it is applied to the root view.
            binding.root.setBackgroundColor(context.getColor(item.backgroundColor))
            // Margins are applied only when set; with null margins the row's existing layout
            // params are left as they are.
            item.margins?.let { (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it) }
        }
    }

    // The list and position arguments are ignored, so the item's type alone picks this delegate.
    return adapterDelegateViewBinding(
        viewBinding = viewBinding,
        on = { item: AdapterItem, _: List<AdapterItem>, _: Int ->
            item is SimpleSeparatorItem
        },
        block = block
    )
}
