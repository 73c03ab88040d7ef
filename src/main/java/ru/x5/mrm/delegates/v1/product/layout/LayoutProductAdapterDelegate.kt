/*
 * Builds the list adapter delegate that shows a LayoutProductViewItem row with product details, a
 * trash icon, a photo and a positive/negative state toggle group. Click listeners are attached
 * once when the row is created and read whichever item is bound when the click happens. They
 * report only the item id, or the id and a state code. The bind block fills the texts, restores
 * the group's checked button from item.state, loads the photo with placeholder views, and plays
 * the highlight animation at most once per item.
 */
package ru.x5.mrm.delegates.v1.product.layout

import android.animation.AnimatorInflater
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil3.request.crossfade

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.listener.CoilPlaceholdersImageListener
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewLayoutProductBinding
import ru.x5.mrm.resources.R

/**
 * State codes passed to onStateChanged and read from item.state; the not-checked code is compared
 * with the group's checkedButtonId to detect that no button is selected.
 */
const val STATE_NEGATIVE_CHECKED_ID = 0
const val STATE_POSITIVE_CHECKED_ID = 1
const val STATE_NOT_CHECKED_ID = -1

@Suppress("LongParameterList")
fun layoutProductItemDelegate(
    onPhotoClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    onStateChanged: (String, Int) -> Unit,
    highlighted: (String) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<LayoutProductViewItem, AdapterItem, ViewLayoutProductBinding>(
    viewBinding = ::inflate,
    on = { item, _, _ -> item is LayoutProductViewItem },
) {
    binding.product.rightIconIv.setImageDrawable(
        ContextCompat.getDrawable(context, R.drawable.ic_trash_24),
    )

    binding.product.rightIconIv.isVisible = true

    // Set outside bind so each created row gets one listener; item here is the item bound when the
    // click happens.
    binding.product.rightIconIv.setOnClickListener {
        onDeleteClick(item.id)
    }

    binding.product.photo.clickView.setOnClickListener {
        onPhotoClick(item.id)
    }

    // A click that unchecks the button leaves the group without a checked button
    binding.positiveButton.setOnClickListener {
        onStateChanged(
            item.id,
            if (binding.stateButtonGroup.checkedButtonId != STATE_NOT_CHECKED_ID) {
                STATE_POSITIVE_CHECKED_ID
            } else {
                STATE_NOT_CHECKED_ID
            },
        )
    }

    binding.negativeButton.setOnClickListener {
        onStateChanged(
            item.id,
            if (binding.stateButtonGroup.checkedButtonId != STATE_NOT_CHECKED_ID) {
                STATE_NEGATIVE_CHECKED_ID
            } else {
                STATE_NOT_CHECKED_ID
            },
        )
    }

    bind {
        binding.product.nameTv.text = item.name
        binding.product.categoryTv.text = item.categoryName
        binding.product.pluTv.text = item.plu
        binding.stockTv.text = item.stock
        binding.stateTv.text = item.stateString
        binding.stateTv.isVisible = item.stateString != null
        binding.stateButtonsGroupCard.isVisible = item.state != null

        // Clearing first keeps a reused row from showing the previous item's selection and leaves
        // nothing checked when state is null or unknown.
        binding.stateButtonGroup.clearChecked()
        when (item.state) {
            STATE_POSITIVE_CHECKED_ID -> binding.stateButtonGroup.check(binding.positiveButton.id)
            STATE_NEGATIVE_CHECKED_ID -> binding.stateButtonGroup.check(binding.negativeButton.id)
            else -> Unit
        }

        binding.product.photo.photoIv.loadImage(item.photo) {
            crossfade(context.resources.getInteger(R.integer.crossfade_duration))
            listener(
                CoilPlaceholdersImageListener(
                    loadingView = binding.product.photo.placeholderLoadIv,
                    errorView = binding.product.photo.placeholderErrorIv,
                    notFoundView = binding.product.photo.placeholderNoPhotoTv,
                ),
            )
        }

        // The item flag is reset inside highlight, so later rebinds of the same item do not replay
        // the animation.
        if (item.isHighlight) {
            highlight(context, item, binding, highlighted)
        }
    }
}

private fun highlight(
    context: Context,
    item: LayoutProductViewItem,
    binding: ViewLayoutProductBinding,
    highlighted: (String) -> Unit,
) {
    // A new animator is inflated on each call and pointed at this row's highlight background.
    val animatorSet = AnimatorInflater.loadAnimator(context, R.animator.highlight)
    animatorSet.setTarget(binding.highlightBg)

    animatorSet.start()
    item.isHighlight = false
    highlighted(item.id)
}
