/*
 * Builds an adapter delegate for a FilterChipsItem row with a title, an optional icon and a group
 * of removable chips. Tapping the row reports the item's id. Each bind rebuilds the chip group
 * from item.chips. Tapping a chip's close icon removes that chip from the view, hides the group
 * once it is empty and reports the row's id with the chip's buttonId.
 */
package ru.x5.mrm.delegates.filter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewFilterChipsItemBinding
import ru.x5.mrm.resources.R

fun filterChipsAdapterDelegate(
    onClick: (String) -> Unit,
    onDeleteChip: (id: String, buttonId: Int) -> Unit
) =
    adapterDelegateViewBinding<FilterChipsItem, AdapterItem, ViewFilterChipsItemBinding>(
        viewBinding = { inflater, root ->
            ViewBindingInflater(
                ViewFilterChipsItemBinding::class.java,
                inflater,
                root
            ).inflate()
        },
        block = {

            binding.root.setOnClickListener {

                onClick(item.id)
            }

            bind {

                binding.titleTv.text = item.title

                if (item.icon != null) {

                    binding.iconIv.setImageDrawable(ContextCompat.getDrawable(context, item.icon!!))
                }

                binding.iconIv.isVisible = item.icon != null

                // Holders are recycled, so without this the previous item's chips would pile up
                // alongside the new ones.
                binding.itemsCg.removeAllViews()

                // This lambda parameter shadows the bound item; inside it, item is a chip entry,
                // which is why the delete callback names the outer item explicitly.
                item.chips.forEach { item ->

                    val chip = Chip(context).apply {

                        // The chip's view id carries buttonId so the close handler can find the
                        // view and report it back.
                        id = item.buttonId
                        text = item.title
                        isCheckable = false
                        isClickable = true
                        isCloseIconVisible = true
                        isFocusable = false
                        chipBackgroundColor =
                            ColorStateList.valueOf(context.getColor(R.color.blueEC))

                        setOnCloseIconClickListener {

                            // it is the chip whose close icon was tapped.
                            val currentChipGroup = it as Chip
                            val currentChipId = currentChipGroup.id
                            val chip =
                                binding.itemsCg.findViewById<Chip>(currentChipId)
                            binding.itemsCg.removeView(chip)

                            // Removing the last chip hides the empty group.
                            binding.itemsCg.isVisible = binding.itemsCg.childCount != 0

                            onDeleteChip(this@adapterDelegateViewBinding.item.id, currentChipId)
                        }
                    }

                    binding.itemsCg.addView(chip)
                }

                // An empty chips list leaves the group hidden.
                binding.itemsCg.isVisible = binding.itemsCg.childCount != 0
            }
        }
    )
