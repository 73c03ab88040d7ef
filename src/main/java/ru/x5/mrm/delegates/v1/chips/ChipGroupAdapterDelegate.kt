/*
 * Builds an adapter delegate that inflates a chip-group layout and shows a ChipGroupAdapterItem in
 * it, rebuilding one Chip per entry from scratch on every bind. Each chip takes its id, text and
 * optional close icon from its entry. The color, text style and margins come from the group item.
 * Clicks go to the optional callback with the chip's view id, and with no callback they do
 * nothing.
 */
package ru.x5.mrm.delegates.v1.chips

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewChipGroupBinding
import ru.x5.mrm.resources.R

/**
 * Делегат. Отображает [ChipGroupAdapterItem] в виде группы чипов [Chip], построенных из [ChipItem].
 *
 * @param onChipClicked - обработчик нажатия чипа с id = [Chip.id]
 */
fun chipGroupAdapterDelegate(
    onChipClicked: ((id: Int?) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ChipGroupAdapterItem, AdapterItem, ViewChipGroupBinding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(ViewChipGroupBinding::class.java, inflater, parent).inflate()
        }
    ) {
        // A bind can run on a recycled view, so the old chips are cleared first; otherwise chips
        // from the previous item would remain and pile up.
        bind {
            binding.chipGroup.removeAllViews()

            item.items.forEach { chipItem ->
                Chip(context).also {
                    // The view id also serves as the click payload, so entries with repeated ids
                    // produce chips that report the same id.
                    it.id = chipItem.id
                    it.text = chipItem.name
                    it.isFocusable = true
                    // The color resource from the group is resolved for each chip, and a
                    // single-color state list gives the same color in every state.
                    it.chipBackgroundColor =
                        ColorStateList.valueOf(it.context.getColor(item.chipColor))
                    // A null closeIcon hides the icon; otherwise the resource is loaded below at
                    // the small icon size.
                    it.isCloseIconVisible = chipItem.closeIcon != null
                    it.closeIconSize =
                        it.resources.getDimension(R.dimen.tiny_icon_width_height_v1)
                    it.closeIcon = chipItem.closeIcon?.let { icon -> ContextCompat.getDrawable(it.context, icon) }
                    // This keeps the chip's current shape but sets all corner radii to the
                    // extended dimension.
                    it.shapeAppearanceModel = it.shapeAppearanceModel.withCornerSize(
                        it.context.resources.getDimension(R.dimen.chip_corner_radius_extended_v1)
                    )
                    it.setTextAppearance(item.textAppearance)
                    // The lambda's own parameter is ignored, and `it` still refers to the chip, so
                    // the callback receives the chip's view id.
                    it.setOnClickListener { _ ->
                        onChipClicked?.invoke(it.id)
                    }

                    binding.chipGroup.addView(it)
                }
            }

            // Margins are applied only when present; with null, nothing resets them, so a recycled
            // root keeps the margins from an earlier bind.
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
