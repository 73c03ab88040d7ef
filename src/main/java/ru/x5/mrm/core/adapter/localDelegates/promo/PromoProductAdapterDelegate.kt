/*
 * Binds one promo product row in a list: photo, name, category, PLU, prices, stock figures and a
 * nested list of promo entries shown in an expandable section. Taps on the photo, print icon and
 * arrow only report upward through the three callbacks; the row changes when it is bound again.
 * Each item carries two expand flags: isExpanded is the state already shown, and isExpand is the
 * requested one. When a bind finds them different, expandOrCollapse shows or hides the section,
 * animates the arrow, and copies isExpand into isExpanded when the animation ends.
 */
package ru.x5.mrm.core.adapter.localDelegates.promo

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewPromoProductItemBinding
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

/**
 * Arrow rotation in degrees for an expanded row, used when the state is applied without animation.
 */
private const val EXPANDED_ROTATION = 180f

fun promoProductAdapterDelegate(
    printClick: (String) -> Unit, expandOrCollapseItem: (Int, Boolean) -> Unit, clickPhoto: (String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PromoProductViewItem, AdapterItem, ViewPromoProductItemBinding>(
        { layoutInflater, root ->
            ViewBindingInflater(ViewPromoProductItemBinding::class.java, layoutInflater, root).inflate()
        }
    ) {

        // вращение стрелочки
        val expandArrow = AnimatorInflater.loadAnimator(context, R.animator.rotate_0_180).apply {
            // The two animators are loaded once per view holder and tied to its own arrow view, so
            // every later bind reuses them.
            setTarget(binding.expandIv)
        }
        val collapseArrow = AnimatorInflater.loadAnimator(context, R.animator.rotate_180_0).apply {
            setTarget(binding.expandIv)
        }

        // Photo and print taps pass the item's PLU and are ignored when the PLU is null.
        binding.photo.clickView.setOnClickListener {
            item.plu?.let {
                clickPhoto(it)
            }
        }
        binding.expandIv.setOnClickListener {
            // Sends the row position and the inverse of the state currently shown, for example
            // false when the row is open.
            expandOrCollapseItem(adapterPosition, item.isExpanded.not())
        }
        binding.printIv.setOnClickListener {
            item.plu?.let {
                printClick(it)
            }
        }

        // One nested adapter per view holder; its list is replaced on each bind.
        val promoListAdapter = ListDelegationAdapter(
            promoItemAdapterDelegate()
        )

        with(binding.promoListRv) {
            adapter = promoListAdapter
        }

        bind {
            binding.photo.photoIv.loadImage(item.photo) {
                crossfade(context.resources.getInteger(R.integer.crossfade_duration))
            }
            binding.nameTv.text = item.name
            binding.categoryTv.text = item.category
            binding.pluTv.text = item.plu

            // A null promoPrice clears the price text, so a recycled row keeps no earlier price.
            binding.priceValueTv.text = item.promoPrice?.let {
                    // With promo "89.99" and regular "119.99" the text is "89.99 119.99"; the span
                    // runs from index 6 to 12, so only the regular price is greyed and struck
                    // through.
                    if (item.promoPrice != item.regularPrice) {
                        SpannableString.valueOf("${item.promoPrice} ${item.regularPrice}").apply {
                            val priceStartIndex = item.promoPrice!!.length + 1
                            val priceEndIndex = this.length
                            setSpan(
                                ForegroundColorSpan(context.getColor(R.color.textSecondary)),
                                priceStartIndex,
                                priceEndIndex,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StrikethroughSpan(),
                                priceStartIndex,
                                priceEndIndex,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        item.promoPrice
                    }
            }

            binding.childCardPriceTv.isVisible = item.childCardPrice != null
            binding.childCardPriceValueTv.isVisible = item.childCardPrice != null
            binding.childCardPriceValueTv.text = item.childCardPrice
            // The child card price is shown in the secondary colour whenever the item has promo
            // entries.
            binding.childCardPriceValueTv.setTextColor(
                binding.childCardPriceValueTv.context.getColor(
                    if (item.promoItems != null) R.color.textSecondary
                    else R.color.textPrimary
                )
            )
            binding.currentStockValueTv.text = item.stockQuantity
            binding.signTopValueTv.text = item.signTop
            binding.deliveryValueTv.text = item.deliveryQuantity



            item.promoItems?.let {
                // The whole list is swapped, so a full refresh is issued instead of item-level
                // updates.
                promoListAdapter.items = it
                promoListAdapter.notifyDataSetChanged()
            }

            // Snaps the arrow and section to the state already shown, so a recycled view carries
            // no rotation from another row before any animation starts.
            binding.expandIv.rotation = if (item.isExpanded) EXPANDED_ROTATION else 0f
            binding.expandedGroup.isVisible = item.isExpanded

            if (item.isExpanded != item.isExpand) {
                // состояние изменилось — анимируем стрелку
                expandOrCollapse(item, binding, expandArrow, collapseArrow)
            }
        }
    }

/**
 * Shows or hides the section at once, then plays the expand or collapse arrow animator for the
 * requested state.
 */
private fun expandOrCollapse(
    item: PromoProductViewItem,
    binding: ViewPromoProductItemBinding,
    expandArrow: Animator,
    collapseArrow: Animator
) {
    binding.expandedGroup.isVisible = item.isExpand

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(if (item.isExpand) expandArrow else collapseArrow)

    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Only a finished animation records the new state; a cancelled one leaves the flags
            // different.
            item.isExpanded = item.isExpand
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    animatorSet.start()
}
