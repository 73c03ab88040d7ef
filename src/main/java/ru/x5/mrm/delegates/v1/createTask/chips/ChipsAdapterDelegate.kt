/*
 * Renders a ChipItem as a group of checkable chips and rebuilds all of them on each bind. Each
 * chip takes its id, label and selected state from one ChipData, and uses that ChipData color for
 * the checked state. Clicks pass the chip id and checked state to the optional callback. Item
 * margins, if any, go onto the root view.
 */
package ru.x5.mrm.delegates.v1.createTask.chips

import android.content.res.ColorStateList
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewChipItemV1Binding

fun chipsAdapterDelegate(
    onChipClicked: ((chipId: Int, isChecked: Boolean) -> Unit)? = null
) = adapterDelegateViewBinding<ChipItem, ru.x5.mrm.core.adapter.diff.AdapterItem, ViewChipItemV1Binding>(
    viewBinding = { inflater, parent ->
        inflate<ViewChipItemV1Binding>(inflater, parent)
    }
) {

    bind {
        // Clears chips left from an earlier bind of this recycled view, which would otherwise be
        // duplicated.
        binding.statesCg.removeAllViews()
        item.chipData.forEach { chipData ->
            val chip = Chip(context).apply {
                // The view id carries the chip id, which the click listener reads back.
                id = chipData.id
                text = chipData.name
                isAllCaps = true
                isCheckable = true
                isClickable = true
                isFocusable = true
                // No checkmark icon is drawn, so the checked state shows only through colors.
                checkedIcon = null

                isChecked = chipData.isSelected
                // первый цвет — для выбранного чипа, второй — для остальных состояний
                val bg = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        context.color(chipData.color),
                        context.color(ru.x5.mrm.resources.R.color.viewBackgroundV1)
                    )
                )
                bg.changingConfigurations
                val text = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        context.color(ru.x5.mrm.resources.R.color.whiteV1),
                        context.color(ru.x5.mrm.resources.R.color.textSecondaryV1)
                    )
                )

                // The stroke matches the background in both states, so the border blends into the
                // fill.
                val stroke = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        context.color(chipData.color),
                        context.color(ru.x5.mrm.resources.R.color.viewBackgroundV1)
                    )
                )

                chipBackgroundColor = bg
                setTextColor(text)

                chipStrokeColor = stroke
                chipStrokeWidth = context.resources.getDimension(ru.x5.mrm.resources.R.dimen.chip_stroke_width_v1)
                // Keeps the existing shape and only replaces its corner size.
                shapeAppearanceModel =
                    shapeAppearanceModel.withCornerSize(context.resources.getDimension(ru.x5.mrm.resources.R.dimen.chip_corner_radius_v1))

                setOnClickListener {
                    // This runs after the Chip has toggled its own checked state, so the callback
                    // gets the new value.
                    onChipClicked?.invoke(it.id, (it as Chip).isChecked)
                }
            }
            binding.statesCg.addView(chip)
        }
        // When margins are null, the root keeps the margins it was inflated with.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
    }

}
