/*
 * Builds the adapter delegate that takes StatisticCheckShelfDetailItem entries from a list of
 * AdapterItem and copies their fields into the row's view binding each time a row is bound.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewStatisticCheckShelfDetailItemBinding
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R

fun statisticCheckShelfDetailItemAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<StatisticCheckShelfDetailItem, AdapterItem, ViewStatisticCheckShelfDetailItemBinding>(
        viewBinding = ::inflate,
        on = { item, _, _ ->
            item is StatisticCheckShelfDetailItem
        }
    ) {
        bind {
            binding.titleTv.text = item.title
            binding.assignedToTv.text = item.name
            binding.stateTv.apply {
                // The state label is hidden only when endString is null, so an empty string still
                // leaves it visible.
                isVisible = item.endString != null
                text = item.endString.orEmpty()
                // The color goes through getColor like R.color.textPrimary; a null color resets to
                // the primary text color, so a reused view never keeps another row's color.
                item.endStringColor?.let {
                    setTextColor(getColor(it))
                } ?: setTextColor(getColor(R.color.textPrimary))
            }
            binding.createdAtTv.text = item.date
            // A null leftOver leaves the label empty.
            binding.leftOverTv.text = item.leftOver
        }
    }
