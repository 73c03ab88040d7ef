/*
 * Builds an adapter delegate that binds a StatisticDetailProductItem to its view-binding row and
 * reports taps on the row with the item's PLU. Optional fields and their labels are shown only
 * when the item has a value for them.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewStatisticDetailProductItemBinding
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R

fun statisticDetailProductItemAdapterDelegate(
    itemClicked: (String) -> Unit,
) = adapterDelegateViewBinding<StatisticDetailProductItem, AdapterItem, ViewStatisticDetailProductItemBinding>(
    viewBinding = ::inflate
) {

    // The listener is set once per view holder, but it reads item when the tap happens, so it
    // reports the PLU of whichever item is bound at that moment.
    binding.root.setOnClickListener {
        itemClicked(
            item.plu
        )
    }

    // Saves the row's starting subtype colors before any bind changes them, so a recycled row that
    // showed a colored subtype can be reset.
    val subtypeDefaultColors = binding.subtypeTv.textColors

    bind {
        binding.name.text = item.name
        binding.plu.text = context.getString(R.string.plu, item.plu)
        // An empty endString hides the label the same way null does.
        binding.endStringTv.isVisible = item.endString?.isNotEmpty() == true
        binding.endStringTv.text = item.endString ?: ""
        binding.remainsTv.isVisible = item.remains != null
        binding.remainsValueTv.isVisible = item.remains != null
        binding.remainsValueTv.text = item.remains ?: ""
        binding.expirationTv.isVisible = item.expiration != null
        binding.expirationValueTv.isVisible = item.expiration != null
        binding.expirationValueTv.text = item.expiration ?: ""
        binding.photo.photoIv.loadImage(path = item.photoUrl){
            crossfade(context.resources.getInteger(R.integer.crossfade_duration))
        }
        binding.subtypeTv.isVisible = item.subtype != null
        binding.subtypeTv.text = item.subtype
        // A null subtypeColor restores the saved default colors instead of keeping the last color
        // set on this row.
        item.subtypeColor?.let {
            binding.subtypeTv.setTextColor(getColor(it))
        } ?: binding.subtypeTv.setTextColor(subtypeDefaultColors)
        binding.statusTv.isVisible = item.status != null
        binding.statusTv.text = item.status
        binding.statusTv.setTextColor(getColor(item.statusColor ?: R.color.textPrimary))
    }
}
