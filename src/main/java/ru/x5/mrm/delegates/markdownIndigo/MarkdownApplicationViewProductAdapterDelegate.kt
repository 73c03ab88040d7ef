/*
 * Builds an adapter delegate that shows a markdown product row and lets it expand or collapse. The
 * delegate only reports clicks through the callback, and the expanded flag lives in the item. The
 * caller must publish an updated item so that bind shows the new state and plays the arrow
 * rotation.
 */
package ru.x5.mrm.delegates.markdownIndigo

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.toDefaultDecapitalize
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewMarkdownApplicationViewProductItemBinding
import ru.x5.mrm.resources.R

fun markdownApplicationViewProductAdapterDelegate(expandOrCollapseItem: (Int, Boolean) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<MarkdownApplicationViewProductViewItem, AdapterItem, ViewMarkdownApplicationViewProductItemBinding>(
        { layoutInflater, root ->
            ViewBindingInflater(ViewMarkdownApplicationViewProductItemBinding::class.java, layoutInflater, root).inflate()
        },
        { item, _, _ -> item is MarkdownApplicationViewProductViewItem }
    ) {
        // Both animators target the same arrow view, and loading them here rather than in bind
        // keeps one pair per view holder across rebinds.
        val expandDrawable = AnimatorInflater.loadAnimator(context, R.animator.rotate_0_180)
            .apply { setTarget(binding.expandIv) }
        val collapseDrawable = AnimatorInflater.loadAnimator(context, R.animator.rotate_180_0)
            .apply { setTarget(binding.expandIv) }

        // Sends the holder's current position and the opposite of the bound item's flag; nothing
        // in the view changes until a rebind.
        binding.expandIv.setOnClickListener { expandOrCollapseItem(adapterPosition, !item.isExpanded) }

        bind {
            binding.photo.photoIv.loadImage(item.photoUrl) { crossfade(context.resources.getInteger(R.integer.crossfade_duration)) }
            binding.nameTv.text = item.name
            binding.pluTv.text = item.pluString
            // A missing quantity is shown as a dash, and the span below repeats the same fallback
            // so that the lengths agree.
            with((context.getString(R.string.for_markdown) + " ${item.markdownQuantity ?: "-"}").toDefaultDecapitalize()) {
                binding.quantityTv.text = SpannableString.valueOf(this)
                    .apply {
                        // Colours only the trailing quantity text: with quantity "12" the span
                        // runs from length minus 2 to length, so the label keeps the layout's
                        // colour.
                        setSpan(
                            ForegroundColorSpan(context.getColor(R.color.textPrimary)),
                            length - (item.markdownQuantity ?: "-").length,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
            }
            binding.stateTv.text = item.state
            // stateColor is used as a colour resource id, falling back to the secondary text
            // colour; the label is hidden when there is no state.
            binding.stateTv.setTextColor(ColorStateList.valueOf(getColor(item.stateColor ?: R.color.textSecondary)))
            binding.stateTv.isVisible = item.state != null

            binding.expirationDateValueTv.text = item.expirationDate
            binding.percentValueTv.text = item.markdownPercent
            binding.currentPriceValueTv.text = item.currentPrice
            binding.newPriceValueTv.text = item.newPrice
            binding.stockValueTv.text = item.stock
            binding.commentTv.text = item.comment
            // Comparing the current visibility with the flag means that rebinding an unchanged
            // item, or a recycled holder already in the right state, plays no rotation.
            if (binding.expandedGroup.isVisible != item.isExpanded) {
                binding.expandedGroup.isVisible = item.isExpanded
                val animatorSet = AnimatorSet()

                animatorSet.playTogether(if (item.isExpanded) expandDrawable else collapseDrawable)
                animatorSet.start()
            }
        }
    }
