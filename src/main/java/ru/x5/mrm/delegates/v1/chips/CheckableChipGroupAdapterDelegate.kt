/*
 * Builds an adapter delegate that draws a CheckableChipGroupAdapterItem as a chip group and
 * recreates every chip from the item's list on each bind. Chips report clicks through
 * onChipChecked with their id and checked state, and checkColorStateList supplies their color
 * pairs.
 */
package ru.x5.mrm.delegates.v1.chips

import android.content.res.ColorStateList
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewChipGroupBinding
import ru.x5.mrm.resources.R

fun checkableChipGroupAdapterDelegate(
  onChipChecked: (Int, Boolean) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
  adapterDelegateViewBinding<CheckableChipGroupAdapterItem, AdapterItem, ViewChipGroupBinding>(
    viewBinding = { layoutInflater, parent ->
      ViewBindingInflater(
        ViewChipGroupBinding::class.java, layoutInflater, parent
      ).inflate()
    },
    on = { item, _, _ ->
      item is CheckableChipGroupAdapterItem
    },
    block = {
      bind {
        // Clearing first stops chips from an earlier bind of this reused holder from piling up
        // beside the new ones.
        binding.chipGroup.removeAllViews()
        item.items.forEach {
          val nextChip = Chip(context)
          // id
          nextChip.id = it.id
          // text
          nextChip.text = it.name
          // click
          nextChip.isFocusable = true
          nextChip.isClickable = true
          // check
          nextChip.isCheckable = true
          // With no checked icon, the checked state shows only through the background and text
          // colors.
          nextChip.checkedIcon = null
          // The initial state comes from the model; on click the chip toggles itself before its
          // click listener runs, so onChipChecked gets the new state.
          nextChip.isChecked = it.isChecked
          // background
          val checkedColor = color(nextChip.context, item.chipColor)
          nextChip.chipBackgroundColor = checkColorStateList(
            checkedColor, color(nextChip.context, R.color.viewBackgroundV1))
          //corner
          nextChip.shapeAppearanceModel = nextChip.shapeAppearanceModel
            .withCornerSize(nextChip.context.resources.getDimension(R.dimen.chip_corner_radius_extended_v1))
          // text appearance
          nextChip.setTextAppearance(item.textAppearance)
          // text color
          nextChip.setTextColor(checkColorStateList(
            color(nextChip.context, R.color.whiteV1), color(nextChip.context, R.color.textSecondaryV1)))
          // listener
            nextChip.setOnClickListener { onChipChecked(it.id, (it as Chip).isChecked) }
          // add
          binding.chipGroup.addView(nextChip)
        }

        // margins
        val margins = item.margins
        if (margins != null) {
          (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
        }
      }
    })

/**
 * The checked-state set comes first because a ColorStateList uses the first set that matches, and
 * the empty set matches any state. For example, a checked chip gets checkedColor and every other
 * chip gets color.
 */
private fun checkColorStateList(checkedColor: Int, color: Int) = ColorStateList(
  arrayOf(
    intArrayOf(android.R.attr.state_checked),
    intArrayOf()
  ), intArrayOf(checkedColor, color)
)
