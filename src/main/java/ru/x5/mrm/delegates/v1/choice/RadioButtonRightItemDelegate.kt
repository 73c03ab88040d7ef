/*
 * Builds a list adapter delegate that inflates the right-icon radio-button layout for
 * RadioButtonRightItem entries. The delegate's setup block runs once per view holder: it wires the
 * click listener, then registers a bind block that copies title, icon, checked state and paddings
 * each time an item is bound.
 */
package ru.x5.mrm.delegates.v1.choice

import androidx.core.view.isVisible
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewRadioButtonRightItemBinding
import ru.x5.mrm.resources.R

fun radioButtonRightItemDelegate(itemClicked: (Int) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<RadioButtonRightItem, AdapterItem, ViewRadioButtonRightItemBinding>(
        ::inflate
    ) { bindRadioButtonRightItem(itemClicked) }

private fun AdapterDelegateViewBindingViewHolder<RadioButtonRightItem, ViewRadioButtonRightItemBinding>.bindRadioButtonRightItem(
    itemClicked: (Int) -> Unit
) {
    val binding = this.binding
    // The listener is set once, but it reads item when clicked, so it reports the id of whichever
    // item is bound at that moment.
    this.binding.root.setOnClickListener {
        itemClicked(item.id)
    }
    bind {
        binding.nameTv.text = item.title
        // Visibility is set before the image switch, so a null image hides the view and the else
        // branch leaves it untouched.
        binding.iconIv.isVisible = item.image != null
        when(val itemImage = item.image) {
            is ChoiceItemImage.Res -> binding.iconIv.setImageResource(itemImage.res)
            is ChoiceItemImage.Icon -> binding.iconIv.setImageDrawable(itemImage.drawable)
            is ChoiceItemImage.Photo -> binding.iconIv.loadImage(itemImage.photoUrl) {
                // The same placeholder drawable covers loading, failure and null image data.
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder_24)
                error(R.drawable.ic_profile_placeholder_24)
                fallback(R.drawable.ic_profile_placeholder_24)
            }
            else -> Unit
        }
        binding.radioBtn.isChecked = item.isChecked
        // When paddings is null, the root's current padding is left as it is.
        item.paddings?.let {
            binding.root.applyPaddings(it)
        }
    }
}
