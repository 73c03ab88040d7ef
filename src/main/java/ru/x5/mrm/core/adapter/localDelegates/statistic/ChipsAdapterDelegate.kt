/*
 * Builds a list-adapter delegate that draws a ChipItem as a group of checkable chips, one per
 * chipData entry, recreated on every bind. Each tap reports the chip's id and its new checked
 * state through the optional callback, which may be null.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import android.content.res.ColorStateList
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewChipItemBinding
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun chipsAdapterDelegate(
    onChipClicked: ((Int, Boolean) -> Unit)? = null
) =
    adapterDelegateViewBinding<ChipItem, AdapterItem, ViewChipItemBinding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(ViewChipItemBinding::class.java, inflater, parent).inflate()
        }
    ) {
        bind {
            // A recycled row still holds the chips of its previous item, so the group is emptied
            // first; otherwise chips would pile up on each rebind.
            binding.statesCg.removeAllViews()
            item.chipData.forEach {
                val chip = Chip(context)
                // The entry id becomes the view id, which is what the click listener passes back
                // to identify the tapped chip.
                chip.id = it.id
                chip.text = it.name
                chip.isCheckable = true
                chip.isClickable = true
                chip.isFocusable = true
                chip.checkedIcon = null
                chip.isChecked = it.isSelected
                // ColorStateList uses the first state set that matches, and the empty set matches
                // every state, so it must stay last as the unchecked fallback.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                )
                // A checked chip is filled with the entry colour and has white text, while an
                // unchecked chip is white with text in the entry colour.
                val backgroundColor = ColorStateList(
                    states, intArrayOf(
                        chip.context.color(it.color),
                        chip.context.color(R.color.white)
                    )
                )
                val textColor = ColorStateList(
                    states, intArrayOf(
                        chip.context.color(R.color.white),
                        chip.context.color(it.color)
                    )
                )
                val strokeColor = ColorStateList.valueOf(chip.context.color(it.color))
                chip.apply {
                    chipBackgroundColor = backgroundColor
                    setTextColor(textColor)
                    chipStrokeColor = strokeColor
                    chipStrokeWidth = context.resources.getDimension(R.dimen.chip_stroke_width)
                    // The chip toggles itself before this listener runs, so isChecked already
                    // holds the state after the tap.
                    setOnClickListener { view ->
                        onChipClicked?.invoke(view.id, (view as Chip).isChecked)
                    }
                }
                binding.statesCg.addView(chip)
            }
        }
    }
