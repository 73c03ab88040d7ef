/*
 * Builds a list adapter delegate that shows ShortProductItem entries from a list of AdapterItem.
 * It fills the name and PLU texts and loads the photo with a crossfade and placeholder views.
 * Photo taps report the product id to the caller.
 */
package ru.x5.mrm.delegates.v1.product

import coil3.request.crossfade

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.listener.CoilPlaceholdersImageListener
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewShortProductItemBinding

fun shortProductAdapterDelegate(
    onPhotoClick: (Long) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ShortProductItem, AdapterItem, ViewShortProductItemBinding>(::inflate) {
        // The listener is set once, when the view holder is created, not on each bind. It reads
        // item when tapped, so it reports the id of whichever item is bound then.
        binding.photo.clickView.setOnClickListener {
            onPhotoClick(item.id)
        }
        bind {
            binding.nameTv.text = item.name
            binding.pluTv.text = item.plu
            // The crossfade duration comes from a resource. The three placeholder views are passed
            // to CoilPlaceholdersImageListener.
            binding.photo.photoIv.loadImage(item.photo) {
                crossfade(context.resources.getInteger(ru.x5.mrm.resources.R.integer.crossfade_duration))
                listener(
                    CoilPlaceholdersImageListener(
                        binding.photo.placeholderLoadIv,
                        binding.photo.placeholderNoPhotoTv,
                        binding.photo.placeholderErrorIv,
                    ),
                )
            }
        }
    }
