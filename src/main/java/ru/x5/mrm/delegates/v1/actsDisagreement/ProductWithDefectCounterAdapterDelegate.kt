/*
 * Builds the list delegate that shows a ProductWithDefectCounterItem as a row with photo, name,
 * PLU and description, and reports clicks as an (id, palletId) pair. The click listener is set
 * once per view holder, while the bind block runs each time an item is bound to the view. The
 * photo either loads through the shared ImageLoader, with the row's placeholder views handed to a
 * listener, or is cleared by hand when no URL exists.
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
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewProductWithDefectCountItemBinding
import ru.x5.mrm.resources.R

fun productWithDefectCounterItemDelegate(
    imageLoader: ImageLoader,
    onClickItem: (Long, Long) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<ProductWithDefectCounterItem, AdapterItem, ViewProductWithDefectCountItemBinding>(
    viewBinding = { layoutInflater, parent ->
        ViewBindingInflater(ViewProductWithDefectCountItemBinding::class.java, layoutInflater, parent).inflate()
    },
    block = {
        binding.root.setOnClickListener {
            // Reads item when the click happens, so it reports the item currently bound, not the
            // one present at creation.
            onClickItem(item.id, item.palletId)
        }
        bind {
            // Copied to a local because item is a getter property, so only a local can be
            // smart-cast to String after the null check.
            val photoUrl = item.photo
            if (photoUrl != null) {
                binding.photo.photoIv.loadImage(photoUrl, imageLoader) {
                    crossfade(context.resources.getInteger(R.integer.crossfade_duration))
                    listener(
                        CoilPlaceholdersImageListener(
                            binding.photo.placeholderLoadIv,
                            binding.photo.placeholderNoPhotoTv,
                            binding.photo.placeholderErrorIv,
                        )
                    )
                }
            } else {
                // Cancels any request still running from a previously bound item, so a late result
                // cannot fill this recycled view.
                binding.photo.photoIv.dispose()
                binding.photo.photoIv.setImageDrawable(null)
                // With no request, no listener runs, so the placeholders are set here: only the
                // no-photo one stays visible.
                binding.photo.placeholderLoadIv.visibility = View.GONE
                binding.photo.placeholderErrorIv.visibility = View.GONE
                binding.photo.placeholderNoPhotoTv.visibility = View.VISIBLE
            }
            binding.nameTv.text = item.name
            binding.pluTv.text = item.plu
            binding.descriptionTv.text = item.description
        }
    }
)
