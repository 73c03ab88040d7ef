/*
 * Builds a list adapter delegate that inflates the price-tag detail row through
 * ViewBindingInflater and, on each bind, copies a StatisticPriceTagDetailItem's title, name,
 * optional end string and date into the row's text views.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewStatisticPriceTagDetailItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun statisticPriceTagDetailItemAdapterDelegate() =
    adapterDelegateViewBinding<StatisticPriceTagDetailItem, AdapterItem, ViewStatisticPriceTagDetailItemBinding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(
                ViewStatisticPriceTagDetailItemBinding::class.java,
                inflater,
                parent
            ).inflate()
        }) {
        bind {
            binding.titleTv.text = item.title
            binding.assignedToTv.text = item.name
            binding.stateTv.apply {
                // A null endString hides the state view and clears its text.
                isVisible = item.endString != null
                text = item.endString ?: ""
                // The color is set on every bind, falling back to textPrimary, so a recycled row
                // never keeps the previous item's color.
                item.endStringColor?.let { this.setTextColor(getColor(it)) }
                    ?: kotlin.run { this.setTextColor(getColor(R.color.textPrimary)) }
            }
            binding.createdAtTv.text = item.date
        }
    }
