/*
 * Builds the delegate that draws one defect row. It inflates the view binding and sends delete and
 * row clicks to the caller's callbacks with the row's id. On every bind it either loads the photo
 * through the given ImageLoader or shows the no-photo placeholder, then fills in the name and
 * quantity.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import android.view.View

import coil3.ImageLoader
import coil3.dispose
import coil3.request.crossfade

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.listener.CoilPlaceholdersImageListener
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewDefectListItemBinding
import ru.x5.mrm.resources.R

fun defectListItemDelegate(
    imageLoader: ImageLoader,
    onDefectDeleteClick: (Long) -> Unit,
    onItemClick: (Long) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<DefectListItem, AdapterItem, ViewDefectListItemBinding>(
    ::inflate
) {
    // Listeners are set once per view holder, and item is read when the click happens, so the id
    // is the one for the row bound at that moment.
    binding.deleteIconIv.setOnClickListener {
        onDefectDeleteClick(item.id)
    }
    binding.root.setOnClickListener {
        onItemClick(item.id)
    }
    bind {
        // With a URL, the listener is given the three placeholder views to switch while the load
        // runs.
        item.photo?.let { url ->
            binding.photo.photoIv.loadImage(url, imageLoader) {
                crossfade(context.resources.getInteger(R.integer.crossfade_duration))
                listener(
                    CoilPlaceholdersImageListener(
                        binding.photo.placeholderLoadIv,
                        binding.photo.placeholderNoPhotoTv,
                        binding.photo.placeholderErrorIv,
                    )
                )
            }
        } ?: run {
            // Cancels any load still running for a photo the recycled view showed earlier, so that
            // photo cannot land here after the no-photo placeholder appears.
            binding.photo.photoIv.dispose()
            binding.photo.photoIv.setImageDrawable(null)
            // Hides the load and error placeholders that a past load may have left visible, so
            // only the no-photo text shows.
            binding.photo.placeholderLoadIv.visibility = View.GONE
            binding.photo.placeholderErrorIv.visibility = View.GONE
            binding.photo.placeholderNoPhotoTv.visibility = View.VISIBLE
        }
        binding.nameTv.setText(item.name)
        binding.quantityTv.setText(item.quantity)
    }
}
