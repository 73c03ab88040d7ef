/*
 * Renders an equipment detail screen as a list of AdapterItem through four delegate factories: a
 * header card, product rows, control entries and the photos inside each control entry. Each
 * factory matches one item type and binds that item's fields into its view binding, loading images
 * through loadImage with a crossfade length read from resources. The control delegate holds a
 * nested ListDelegationAdapter built from equipmentControlPhotoDelegate. A photo tap goes up from
 * there as the full list of paths plus the tapped index, and each photo card takes its width from
 * the loaded image's shape.
 */
package ru.x5.mrm.delegates.shopEquipment.detail

import android.graphics.drawable.Drawable

import androidx.core.view.isVisible

import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import coil3.target.ImageViewTarget

import com.google.android.material.card.MaterialCardView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewEquipmentControlPhotoItemBinding
import ru.x5.mrm.delegates.databinding.ViewEquipmentDetailBinding
import ru.x5.mrm.delegates.databinding.ViewEquipmentDetailControlBinding
import ru.x5.mrm.delegates.databinding.ViewEquipmentDetailProductItemBinding
import ru.x5.mrm.resources.R

fun equipmentInfoItemDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<EquipmentDetailItem, AdapterItem, ViewEquipmentDetailBinding>(::inflate) {
        bind {
            binding.name.text = item.category
            binding.startDate.text = item.startDate
            binding.endDate.text = item.endDate
            binding.status.text = item.state
            // stateColor goes straight to setTextColor, so it must be a resolved color value, not
            // a resource id.
            binding.status.setTextColor(item.stateColor)
            binding.type.text = item.type
            binding.postActionValueTv.text = item.postAction
            binding.photo.photoIv.loadImage(item.photo) { crossfade(context.resources.getInteger(R.integer.crossfade_duration)) }
        }
    }
}

fun equipmentProductItemAdapterDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<EquipmentProductItem, AdapterItem, ViewEquipmentDetailProductItemBinding>(::inflate) {
        bind {
            binding.name.text = item.name
            binding.plu.text = item.plu.getOrDummy()
            binding.photo.photoIv.loadImage(item.photo) { crossfade(context.resources.getInteger(R.integer.crossfade_duration)) }
        }
    }
}

fun equipmentControlAdapterDelegate(photoClick: (List<String>, Int) -> Unit): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<EquipmentControlItem, AdapterItem, ViewEquipmentDetailControlBinding>(::inflate) {
        // Created once per view holder and reused on every bind; the click lambda reads item when
        // the tap happens, so it reports the photos of whatever entry the holder shows then.
        // Example: photos a, b, c with b tapped gives their three paths and index 1; if two photos
        // are equal, indexOf returns the first match.
        val photoAdapter = ListDelegationAdapter(
            equipmentControlPhotoDelegate {
                photoClick.invoke(
                    item.photos.map { it.path },
                    item.photos.indexOf(it)
                )
            }
        )
        bind {
            binding.dateControl.text = item.date
            binding.result.text = item.result
            binding.comment.text = item.comment
            // Recycled holders already carry the decoration
            if (binding.photoRv.itemDecorationCount == 0) {
                binding.photoRv.addItemDecoration(
                    HorizontalDecoration(binding.photoRv.context.getDimension(R.dimen.default_margin_padding))
                )
            }
            binding.photoRv.adapter = photoAdapter
            binding.photoRv.isVisible = item.photos.isNotEmpty()
            // With no photos the list is hidden and setItems is skipped, so the nested adapter
            // keeps the previous entry's photos out of sight.
            if (item.photos.isNotEmpty()) {
                photoAdapter.setItems(item.photos)
                // setItems only replaces the list, so this full refresh is what redraws the nested
                // RecyclerView.
                photoAdapter.notifyDataSetChanged()
            }
        }
    }
}

fun equipmentControlPhotoDelegate(photoClick: (EquipmentControlPhotoItem) -> Unit): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<EquipmentControlPhotoItem, AdapterItem, ViewEquipmentControlPhotoItemBinding>(::inflate) {
        // Set once when the holder is created; item is read at click time, so rebinding needs no
        // new listener.
        binding.photoItem.root.setOnClickListener {
            photoClick.invoke(item)
        }
        // Both widths are resolved once per holder, not on every bind.
        val photoWidth = context.getDimension(R.dimen.photo_equipment_control_width)
        val photoLandscapeWidth =
            context.getDimension(R.dimen.photo_landscape_equipment_control_width)
        bind {
            binding.photoItem.photoIv.loadImage(item.path) {
                // On a successful load the parent card of the ImageView is resized; with no
                // drawable the width is left as it was. Example: 1200x800 is landscape and gets
                // the wider card, while a square 800x800 fails width > height and gets the normal
                // width.
                listener(
                    onSuccess = { request: ImageRequest, _: SuccessResult ->
                        val target: ImageViewTarget = request.target as ImageViewTarget
                        val imageDrawable: Drawable = target.drawable ?: return@listener
                        val width = imageDrawable.intrinsicWidth
                        val height = imageDrawable.intrinsicHeight
                        // Landscape photos get the wider card
                        val isLandscape = width > height
                        val imageCard: MaterialCardView = (target.view.parent as MaterialCardView)
                        imageCard.layoutParams.width =
                            if (isLandscape) photoLandscapeWidth else photoWidth
                    },
                )
            }
        }
    }
}
