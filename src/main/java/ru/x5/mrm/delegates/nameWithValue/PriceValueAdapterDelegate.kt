/*
 * Builds the list delegate that shows a PriceValueItem as a name label and a styled price text. On
 * each bind it writes the name, builds a SpannableString from the current price and any old price,
 * colours the current price if a colour is set, and then applies any margins to the root view's
 * layout params.
 */
package ru.x5.mrm.delegates.nameWithValue

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewPriceValueItemBinding
import ru.x5.mrm.resources.R

fun priceValueAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PriceValueItem, AdapterItem, ViewPriceValueItemBinding>(::inflate) {
        bind {
            binding.nameTv.text = item.name

            // Old price, if any, follows the current one in a secondary colour and struck through
            val price = item.oldPrice?.let {
                // With currentPrice "99" and oldPrice "120" the text is "99 120". Both spans start
                // at 3 (length 2 plus the space) and end at 6, so they cover only the old price.
                SpannableString.valueOf("${item.currentPrice} $it").apply {
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.textSecondary)),
                        item.currentPrice.length + 1,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StrikethroughSpan(),
                        item.currentPrice.length + 1,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } ?: SpannableString.valueOf(item.currentPrice)

            // The colour span covers 0 until currentPrice.length, so it stops before the space and
            // the old price.
            item.currentPriceColor?.let {
                price.setSpan(
                    ForegroundColorSpan(it),
                    0,
                    item.currentPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.valueTv.text = price

            // Margins are set only when the item has them; otherwise the root's layout params are
            // left as they are.
            item.margins?.let { margins ->
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }
        }
    }
