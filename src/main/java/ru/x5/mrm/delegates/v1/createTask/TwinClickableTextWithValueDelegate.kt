/*
 * Builds an adapter delegate that shows an item as two cards, each with a title and a value. Click
 * listeners are set once per view holder and read the bound item's id when tapped. Each bind then
 * sets text, visibility, margins and card color from the current item.
 */
package ru.x5.mrm.delegates.v1.createTask

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.TwinClickableTextWithHintItemBinding

fun twinClickableTextWithValueDelegate(
    onLeftClick: ((String) -> Unit)? = null,
    onRightClick: ((String) -> Unit)? = null
) = adapterDelegateViewBinding<TwinClickableTextWithValueItem, AdapterItem, TwinClickableTextWithHintItemBinding>(
    ::inflate
) {
    binding.leftCard.root.setOnClickListener { onLeftClick?.invoke(item.id) }
    binding.rightCard.root.setOnClickListener { onRightClick?.invoke(item.id) }

    bind {
        with(binding) {
            // A card is hidden whenever its value is null, even if its title is set.
            leftCard.root.isVisible = item.leftValue != null
            leftCard.titleTv.text = item.leftTitle
            leftCard.hintTv.text = item.leftValue

            rightCard.root.isVisible = item.rightValue != null
            rightCard.titleTv.text = item.rightTitle
            rightCard.hintTv.text = item.rightValue

            // With null margins the layout params are left as they are.
            item.margins?.let { margins ->
                (root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }

            leftCard.root.setCardBackgroundColor(context.getColor(item.backgroundColor))
            rightCard.root.setCardBackgroundColor(context.getColor(item.backgroundColor))
        }
    }
}
