/*
 * Builds a list adapter delegate that shows each ButtonFooterAdapterItem as a footer button and
 * reports taps through onClickButton with the item's buttonId. The click listener is attached once
 * per view holder, while bind runs again each time the holder is reused and resets the icon and
 * title.
 */
package ru.x5.mrm.core.bottomSheet.adapter

import android.content.res.ColorStateList
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewButtonFooterItemBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R

fun buttonFooterAdapterDelegate(
    onClickButton: (Int) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<ButtonFooterAdapterItem, AdapterItem, ViewButtonFooterItemBinding>(
    viewBinding = ::inflate
) {
    // The item is read when the tap happens, so a reused holder reports the id of the item it is
    // bound to at that moment.
    binding.root.setOnClickListener { onClickButton.invoke(item.buttonId) }

    bind {

        // An icon of 0 means no icon, and the button's compound drawables are cleared.
        if (item.icon != 0) {
            // The icon is tinted blackLight and placed on the left side only.
            binding.footerBtn.context.drawable(item.icon).apply {
                setTintList(
                    ColorStateList.valueOf(getColor(R.color.blackLight))
                )
            }.let { iconDrawable ->
                binding.footerBtn.setCompoundDrawablesWithIntrinsicBounds(
                    iconDrawable,
                    null,
                    null,
                    null
                )
            }
        } else {
            // Clearing matters because holders are reused; without it a row with no icon could
            // keep the previous row's icon.
            binding.footerBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        binding.footerBtn.text = item.title
    }
}
