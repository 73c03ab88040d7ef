/*
 * Builds an adapter delegate that shows CheckBoxRightItem rows in a list of AdapterItem, inflating
 * the row with its view binding. The click listener is set once per view holder and reports the id
 * of whichever item is currently bound. Each bind call refreshes the title, image, checkbox state
 * and paddings.
 */
package ru.x5.mrm.delegates.v1.choice

import androidx.core.view.isVisible

import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewCheckBoxRightItemBinding
import ru.x5.mrm.resources.R

fun checkboxRightItemDelegate(itemClicked: (Int) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<CheckBoxRightItem, AdapterItem, ViewCheckBoxRightItemBinding>(
        viewBinding = ::inflate) {
        binding.root.setOnClickListener { itemClicked(item.id) }
        bind {
            binding.nameTv.text = item.title
            // The icon view is shown only when an image is set; with a null image the else branch
            // below leaves its old content hidden.
            binding.iconIv.isVisible = item.image != null
            when (val itemImage = item.image) {
                is ChoiceItemImage.Photo -> binding.iconIv.loadImage(itemImage.photoUrl) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.ic_profile_placeholder_24)
                    error(R.drawable.ic_profile_placeholder_24)
                    fallback(R.drawable.ic_profile_placeholder_24)
                }
                is ChoiceItemImage.Icon -> binding.iconIv.setImageDrawable(itemImage.drawable)
                is ChoiceItemImage.Res -> binding.iconIv.setImageResource(itemImage.res)
                else -> Unit
            }
            binding.checkBoxBtn.isChecked = item.isChecked

            // Paddings are applied only when provided; otherwise the root keeps whatever padding
            // it already has.
            item.paddings?.let { paddings -> binding.root.applyPaddings(paddings) }
        }
    }
