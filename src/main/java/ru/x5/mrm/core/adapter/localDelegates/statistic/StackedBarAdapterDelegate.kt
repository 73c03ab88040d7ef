/*
 * Builds the list delegate that inflates a stacked bar row and fills it from StackedBarData: the
 * title text, plus the chart, which gets the bar entries and the min and max values as strings.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewStackedBarItemBinding

fun stackedBarAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<StackedBarData, AdapterItem, ViewStackedBarItemBinding>({ inflater, root ->
        ViewStackedBarItemBinding.inflate(inflater, root, false)
    }) {
        bind {
            binding.titleTv.text = item.title
            binding.stackedBarChartView.setup(item.stackedBarChartData, item.minValue, item.maxValue)
        }
    }
