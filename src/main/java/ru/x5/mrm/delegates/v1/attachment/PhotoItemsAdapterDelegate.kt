/*
 * Shows a PhotosItem as a nested horizontal list of photos, where an outer delegate feeds the
 * item's photos into an inner DiffAdapter whose delegate loads each PictureItem image and passes
 * its path to photoClick on tap. The inner adapter is built once per outer view holder and
 * refilled on every bind.
 */
package ru.x5.mrm.delegates.v1.attachment

import android.view.ViewGroup.MarginLayoutParams
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.databinding.ViewAddPhotoItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewPhotoItemV1Binding
import ru.x5.mrm.resources.R

@Suppress("DEPRECATION", "FunctionName")
fun photoItemsAdapterDelegateV1(photoClick: ((String) -> Unit)): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<PhotosItem, AdapterItem, ViewAddPhotoItemBinding>({ inflater, parent ->
        return@adapterDelegateViewBinding ViewBindingInflater(ViewAddPhotoItemBinding::class.java, inflater, parent).inflate()
    }) {
        // Created once per outer view holder, so a recycled row reuses this adapter and setItems
        // below swaps its contents.
        val photoAdapter = DiffAdapter(
            photoItemAdapterDelegate(photoClick)
        )

        binding.photoRv.apply {
            // Spacing between photos comes from the default_margin_padding dimension.
            addItemDecoration(HorizontalDecoration(context.getDimension(R.dimen.default_margin_padding)))
            adapter = photoAdapter
        }

        bind {
            photoAdapter.setItems(item.photos)
            item.margins?.run {
                // The cast requires the root's layout params to be MarginLayoutParams, otherwise
                // it throws ClassCastException.
                val layoutParams = binding.root.layoutParams as MarginLayoutParams
                layoutParams.applyMargins(this)
            }
        }
    }
}

@Suppress("DEPRECATION", "FunctionName")
private fun photoItemAdapterDelegate(photoClick: ((String) -> Unit)): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<PictureItem, AdapterItem, ViewPhotoItemV1Binding>({ inflater, parent ->
        return@adapterDelegateViewBinding ViewBindingInflater(ViewPhotoItemV1Binding::class.java, inflater, parent).inflate()
    }) {
        // Set once at creation, but item is read at click time, so the path is that of the
        // currently bound photo.
        binding.root.setOnClickListener { photoClick.invoke(item.path) }

        bind {
            binding.photoIv.loadImage(item.path)
        }
    }
}
