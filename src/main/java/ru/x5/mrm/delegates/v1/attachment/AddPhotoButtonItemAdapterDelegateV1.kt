/*
 * Builds an adapter delegate for an AddPhotoItemV1 row that hosts its own horizontal list of
 * photos. Each created row gets a nested DiffAdapter that combines the add-photo button delegate
 * with photoDeleteItemDelegate. On every bind, the nested list is rebuilt from the item's photos,
 * and the item's margins, if set, are applied to the row. Clicks in the nested list go straight to
 * the three callbacks passed in.
 */
package ru.x5.mrm.delegates.v1.attachment

import android.view.ViewGroup
import coil3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.databinding.ViewAddPhotoButtonItemV1Binding
import ru.x5.mrm.core.databinding.ViewAddPhotoItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.v1.createTask.photoDeleteItemDelegate
import ru.x5.mrm.resources.R

fun addPhotoItemAdapterDelegateV1(
    addPhotoClick: () -> Unit,
    photoClick: (String) -> Unit,
    photoDeleteClick: (String) -> Unit,
    imageLoader: ImageLoader? = null,
) = adapterDelegateViewBinding<AddPhotoItemV1, AdapterItem, ViewAddPhotoItemBinding>(viewBinding = { inflater, parent ->
    ViewBindingInflater(ViewAddPhotoItemBinding::class.java, inflater, parent).inflate()
}) {
    // The nested adapter and its delegates are created once per view holder, not per bind, so
    // rebinding only swaps items.
    val photosAdapterDelegates = arrayOf(
        addPhotoButtonItemAdapterDelegateV1(addPhotoClick),
        photoDeleteItemDelegate(
            { photoClick(it) },
            { photoDeleteClick(it) },
            imageLoader,
        ),
    )
    val photosAdapter = DiffAdapter(*photosAdapterDelegates)
    // Because this setup block runs once per created holder, the spacing decoration is not added
    // again on each rebind.
    binding.photoRv.run {
        addItemDecoration(
            HorizontalDecoration(getDimension(context, R.dimen.default_margin_padding))
        )
        adapter = photosAdapter
    }

    bind {
        // The add button always comes first, followed by the attached photos
        photosAdapter.setItems(buildList {
            add(AddPhotoButtonItemV1())
            addAll(item.photos)
        })

        // When margins is null, the root keeps whatever margins it already has.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
    }
}

fun addPhotoButtonItemAdapterDelegateV1(addPhotoClick: () -> Unit) =
    adapterDelegateViewBinding<AddPhotoButtonItemV1, AdapterItem, ViewAddPhotoButtonItemV1Binding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(
                ViewAddPhotoButtonItemV1Binding::class.java,
                inflater,
                parent
            ).inflate()
        }
    ) {
        // The listener is set once at creation, and there is no bind block because the button row
        // carries no data.
        binding.root.setOnClickListener {
            addPhotoClick()
        }
    }
