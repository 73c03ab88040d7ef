/*
 * Builds the delegate for a statistic card that holds two nested lists: stacked bar rows, and
 * colored-circle statistic items whose clicks go to itemClicked. Each bind applies optional
 * margins, then attaches an adapter to each RecyclerView and passes it the item's list.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.databinding.ViewStatisticCardItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.utils.ViewBindingInflater

fun stackedStatisticCardAdapterDelegate(itemClicked: (StatisticDetailParameters) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<StackedStatisticCardItem, AdapterItem, ViewStatisticCardItemBinding>({ inflater, root ->
        ViewBindingInflater(ViewStatisticCardItemBinding::class.java, inflater, root).inflate()
    }) {
        bind {
            // These are declared inside bind, so every bind creates fresh adapters rather than
            // reusing ones from an earlier bind.
            val statisticItemsAdapter by lazy {
                DiffAdapter(
                    coloredCircleWithTextAdapterDelegate(
                        itemClicked
                    )
                )
            }
            val stackedBarAdapter by lazy {
                DiffAdapter(
                    stackedBarAdapterDelegate()
                )
            }

            // The root's layout params must be MarginLayoutParams or the cast throws; with null
            // margins, the view keeps its previous margins.
            item.margins?.let { margins ->
                val layoutParams = binding.root.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }
            binding.stackedBarChartRv.adapter = stackedBarAdapter
            stackedBarAdapter.setItems(item.stackedBarDataList)
            binding.statisticItemsRv.adapter = statisticItemsAdapter
            statisticItemsAdapter.setItems(item.statisticItemList)
        }
    }
