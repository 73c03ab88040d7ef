/*
 * Builds the list-adapter delegate that draws a TitleSeparatorItem as a colored separator line
 * with a caption. It follows the same inflate, match and bind path as the simple separator. The
 * bind block colors the separator child view rather than the root. It also sets the title text and
 * applies any margins on every bind.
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
import ru.x5.mrm.delegates.databinding.ViewTitleSeparatorItemBinding

fun titleSeparatorDelegate(): AdapterDelegate<List<AdapterItem>> {

    val viewBinding: (LayoutInflater, ViewGroup) -> ViewTitleSeparatorItemBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        ViewBindingInflater(ViewTitleSeparatorItemBinding::class.java, layoutInflater, parent).inflate()
    }

    val block: AdapterDelegateViewBindingViewHolder<TitleSeparatorItem, ViewTitleSeparatorItemBinding>.() -> Unit = {
        bind {
            // The color resource id is resolved through the context and applied only to the
            // separator view, so the title's background is not changed.
            binding.separator.setBackgroundColor(context.getColor(item.backgroundColor))
            // A null title shows as empty text.
            binding.title.text = item.title
            // As in the simple separator, margins go on the root layout params only when they are
            // non-null.
            item.margins?.let { (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it) }
        }
    }

    // Only the item's type is checked; its position and the rest of the list do not affect the
    // match.
    return adapterDelegateViewBinding(
        viewBinding = viewBinding,
        on = { item: AdapterItem, _: List<AdapterItem>, _: Int ->
            item is TitleSeparatorItem
        },
        block = block
    )
}
