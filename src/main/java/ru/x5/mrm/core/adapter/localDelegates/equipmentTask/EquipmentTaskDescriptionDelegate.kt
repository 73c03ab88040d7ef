/*
 * Builds the delegate for the equipment task description card: it inflates the card's view
 * binding, then on each bind fills the photo, description and two optional print controls from an
 * EquipmentTaskDescriptionItem. The three callbacks passed in are attached to the photo,
 * print-passport and printer-settings views, so clicks go back to the caller rather than being
 * handled here.
 */
package ru.x5.mrm.core.adapter.localDelegates.equipmentTask

import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewEquipmentTaskDescriptionItemBinding
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun equipmentTaskDescriptionItemDelegate(
    photoClicked: (photoUrl: String) -> Unit, printPassportClicked: () -> Unit,
    printerSettingsClicked: () -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<EquipmentTaskDescriptionItem, AdapterItem, ViewEquipmentTaskDescriptionItemBinding>(
        { inflater, parent ->
            ViewBindingInflater(
                ViewEquipmentTaskDescriptionItemBinding::class.java,
                inflater,
                parent
            ).inflate()
        }
    ) {
        bind {
            // The click listener and image are set only when photoUrl is non-null; with null both
            // are cleared.
            item.photoUrl?.also { photoUrl ->
                binding.photo.root.setOnClickListener {
                    photoClicked(photoUrl)
                }
                binding.photo.photoIv.loadImage(photoUrl) {
                    // The fade-in duration comes from a shared integer resource, read through the
                    // item view's context.
                    crossfade(context.resources.getInteger(R.integer.crossfade_duration))
                }
            } ?: run {
                // Without this reset, a recycled view would keep the previous item's photo and
                // open its URL when clicked.
                binding.photo.root.setOnClickListener(null)
                binding.photo.photoIv.setImageDrawable(null)
            }

            binding.descriptionTv.text = item.description
            binding.printPassportTv.apply {
                isVisible = item.isPrintButtonVisible
                setOnClickListener { printPassportClicked() }
            }

            binding.printerSettingsIv.apply {
                isVisible = item.isPrinterSettingsVisible
                setOnClickListener { printerSettingsClicked() }
            }
        }
    }
