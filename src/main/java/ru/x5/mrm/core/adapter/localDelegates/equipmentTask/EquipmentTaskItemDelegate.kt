/*
 * Builds the list delegate that inflates and binds an EquipmentTaskItem row. Each row view owns a
 * nested adapter for its checklist. A checklist button click is passed upward with the row item's
 * id and the checklist entry's id. Binding fills the texts, loads the photo with a crossfade,
 * replaces the nested list and plays the highlight animation once per item.
 */
package ru.x5.mrm.core.adapter.localDelegates.equipmentTask

import coil3.request.crossfade

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.checkListItemDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewEquipmentTaskItemBinding
import ru.x5.mrm.core.ktx.intOrDummy
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.startAnimator
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun equipmentTaskItemDelegate(
    checkListItemButtonClick: (String, Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<EquipmentTaskItem, AdapterItem, ViewEquipmentTaskItemBinding>(
        {
            layoutInflater,
            parent ->
            ViewBindingInflater(
                ViewEquipmentTaskItemBinding::class.java,
                layoutInflater,
                parent
            ).inflate()
        }
    ) {
        // Created once per view holder, not on each bind; the click lambda reads item at click
        // time, so it reports whichever item the holder shows then.
        val checkListAdapter = ListDelegationAdapter(
            checkListItemDelegate { id ->
                checkListItemButtonClick(item.id, id)
            })
        binding.checkListRv.adapter = checkListAdapter

        bind {
            binding.nameTv.text = item.name
            binding.pluTv.text = item.plu
            binding.stockValueTv.text = "${item.stock} ${item.unit}"
            binding.quantityTv.text = "${item.quantity.intOrDummy} ${item.unit}"
            binding.photo.photoIv.loadImage(item.photo) {
                crossfade(context.resources.getInteger(R.integer.crossfade_duration))
            }
            checkListAdapter.items = item.checkListItems
            // The nested list is reloaded in full on every bind, because a recycled holder may
            // still show another item's checklist.
            checkListAdapter.notifyDataSetChanged()

            if (item.isHighlight) {
                with(binding.highlightBg) {
                    startAnimator(R.animator.highlight)
                }

                // Highlight is shown only once per item
                item.isHighlight = false
            }
        }
    }
