/*
 * Builds the list adapter delegate for a planogram product row. It inflates the row binding and
 * wires the click handlers once per view holder. On each bind it copies the item's text fields,
 * check-list entries, photo and highlight state into the views. Clicks read the positionId of
 * whichever item is bound at that moment, so the callbacks fire only when it is non-null. The
 * nested check-list adapter is created once per holder and refilled on every bind.
 */
package ru.x5.mrm.core.adapter.localDelegates.newPlanogram

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil3.request.crossfade

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.checkListItemDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewNewPlanogramProductItemBinding
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.startAnimator
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun newPlanogramProductItemDelegate(
    onItemClick: (String) -> Unit,
    checkListItemButtonClick: (String, Int) -> Unit,
    onPhotoClick: (String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<NewPlanogramProductViewItem, AdapterItem, ViewNewPlanogramProductItemBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ViewBindingInflater(ViewNewPlanogramProductItemBinding::class.java, inflater, parent).inflate()
        }
    ) {
        // Wraps the outer callback so the nested check-list delegate only has to supply a button
        // id. The row's positionId is looked up at click time, so a recycled holder reports the
        // item it currently shows.
        val internalCheckListItemButtonClick: (Int) -> Unit = { buttonId ->
            item.positionId?.let { checkListItemButtonClick(it, buttonId) }
        }

        val checkListAdapter = ListDelegationAdapter(
            checkListItemDelegate(internalCheckListItemButtonClick)
        )
        val checkListRvView = binding.checkListRv
        checkListRvView.adapter = checkListAdapter

        binding.root.setOnClickListener {
            item.positionId?.let { onItemClick(it) }
        }

        binding.photo.clickView.setOnClickListener {
            item.positionId?.let { onPhotoClick(it) }
        }

        bind {
            binding.nameTv.text = item.name
            binding.pluTv.text = item.plu
            binding.stockValueTv.text = item.stock
            binding.positionValueTv.text = item.shelfPositionNumber
            binding.faceValueTv.text = item.facesNumber
            binding.quantityValueTv.text = item.quantityNumber
            binding.merchGroupTv.text = item.merchGroup
            binding.merchGroupTv.isVisible = item.merchGroup != null

            val checkListItems = item.checkListItems
            // A null list leaves the previous items in the nested adapter. The visibility line
            // below hides the list when it is null or empty, so those stale entries stay unseen.
            if (checkListItems != null) {
                checkListAdapter.setItems(checkListItems)
                checkListAdapter.notifyDataSetChanged()
            }
            binding.checkListRv.isVisible = checkListItems != null && checkListItems.isNotEmpty()

            binding.photo.photoIv.loadImage(item.photoUrl) {
                crossfade(this@adapterDelegateViewBinding.context.resources.getInteger(R.integer.crossfade_duration))
            }

            // The highlight plays once: the flag is cleared on the item right after the animator
            // starts, so a later rebind of the same item instance does not replay it.
            if (item.isHighlight) {
                binding.highlightBg.startAnimator(R.animator.highlight)
                item.isHighlight = false
            }
        }
    }
