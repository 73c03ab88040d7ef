/*
 * Builds the adapter delegate that renders ProgressCardItem rows via view binding. It passes a
 * tapped row's StatisticDetailParameters to itemClicked, and each bind copies the texts and
 * progress bar data into the views.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewProgressCardItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.utils.inflate

fun progressCardAdapterDelegate(itemClicked: (StatisticDetailParameters) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ProgressCardItem, AdapterItem, ViewProgressCardItemBinding>(
        ::inflate
    ) {

        // Set once per created view; item is read at tap time, so the currently bound row is
        // reported.
        binding.root.setOnClickListener {
            itemClicked(item.params)
        }

        bind {
            // Layout params change only when margins are non-null; the cast requires
            // MarginLayoutParams from the parent.
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
            binding.titleTv.text = item.title
            binding.percentTv.text = item.percentCount
            binding.minValue.text = item.minValue
            binding.maxValue.text = item.maxValue
            binding.progressBar.setup(item.progressBarData)
        }
    }
