/*
 * Builds the list adapter delegate for product header rows. It claims only ProductHeaderDataItem
 * entries and inflates their view binding. On each bind it fills the category and PLU text, loads
 * the photo with a crossfade and toggles the check group from isChecked.
 */
@file:JvmName("ProductHeaderDataKt")

package ru.x5.mrm.delegates.productHeaderData

import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewProductHeaderDataItemBinding
import ru.x5.mrm.resources.R

fun productHeaderDataItem(): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<ProductHeaderDataItem, AdapterItem, ViewProductHeaderDataItemBinding>(
    viewBinding = ::inflate,
    on = { item, _, _ -> item is ProductHeaderDataItem }
) {
    bind {
        binding.categoryTv.text = item.category
        binding.pluTv.text = item.plu
        binding.photoCv.photoIv.loadImage(item.photoUrl) {
            // The crossfade duration is read from an integer resource each time a row binds.
            crossfade(context.resources.getInteger(R.integer.crossfade_duration))
        }
        binding.checkGroup.visible(item.isChecked)
    }
}
