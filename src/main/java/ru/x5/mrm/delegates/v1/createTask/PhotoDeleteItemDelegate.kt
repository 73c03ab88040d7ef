/*
 * Builds an adapter delegate that shows a PictureItem as a photo tile with a delete button. Click
 * handlers are attached once per view holder and pass the item's path to the given callbacks. Each
 * bind sets the delete button's visibility from edit mode and loads the image at that path.
 */
package ru.x5.mrm.delegates.v1.createTask

import androidx.core.view.isVisible
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewPhotoDeleteItemV1Binding

fun photoDeleteItemDelegate(
    photoClick: (String) -> Unit,
    photoDeleteClick: (String) -> Unit,
    imageLoader: ImageLoader? = null,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PictureItem, AdapterItem, ViewPhotoDeleteItemV1Binding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(
                ViewPhotoDeleteItemV1Binding::class.java,
                inflater,
                parent
            ).inflate()
        },
        block = {
            binding.photoItem.root.setOnClickListener {
                // Listeners are set once when the holder is created, but item is read at click
                // time, so the path is the one from the currently bound item.
                photoClick.invoke(item.path)
            }
            binding.deleteIb.setOnClickListener {
                photoDeleteClick.invoke(item.path)
            }
            bind {
                // The delete button shows only while item.isEdit is true; when it is hidden it
                // takes no layout space.
                binding.deleteIb.isVisible = item.isEdit
                // Falls back to the app-wide Coil loader when none is supplied
                binding.photoItem.photoIv.loadImage(
                    item.path,
                    imageLoader ?: SingletonImageLoader.get(context)
                )
            }
        }
    )
