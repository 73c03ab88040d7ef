/*
 * Builds a list adapter delegate that fills a full-screen placeholder from a
 * FullScreenDummyMessageItem: an optional icon with an optional tint, the message text and
 * optional root paddings.
 */
package ru.x5.mrm.delegates.v1.dummy

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewFullScreenDummyMessageItemBinding

// ========== ХЕЛПЕР ДЕЛЕГАТА ========== III

fun fullScreenDummyMessageAdapterDelegate() = adapterDelegateViewBinding<
        FullScreenDummyMessageItem,
        AdapterItem,
        ViewFullScreenDummyMessageItemBinding
        >(
    ::inflate
) {
    bind {
        // A null icon resource clears the drawable, and the icon view is then hidden.
        binding.icon.setImageDrawable(item.icon?.let {
            ContextCompat.getDrawable(context, it)
        })
        // The tint is changed only when iconTint is non-null, and the colour resource is resolved
        // against the view context.
        item.iconTint?.also {
            binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }

        binding.icon.isVisible = item.icon != null

        binding.message.text = item.message

        item.paddings?.let { binding.root.applyPaddings(it) }
    }
}
