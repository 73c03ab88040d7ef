/*
 * Builds an adapter delegate that shows a FilterItem in the simple filter row layout and reports
 * the item's id when the row is tapped. The two margin sizes are read once when the holder is
 * created and reused on every bind. Each bind chooses which text view carries the title, shows or
 * hides the icon, sets the bottom margin and, when given, applies the item's margins to the root.
 */
package ru.x5.mrm.delegates.filter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewFilterSimpleItemBinding
import ru.x5.mrm.resources.R

fun filterAdapterDelegate(onClick: (id: String) -> Unit) =
    adapterDelegateViewBinding<FilterItem, AdapterItem, ViewFilterSimpleItemBinding>(
        viewBinding = { inflater, root -> ViewBindingInflater(ViewFilterSimpleItemBinding::class.java, inflater, root).inflate() },
        block = {

            binding.root.setOnClickListener {

                // item is read when the tap happens, so a recycled holder reports the item it is
                // currently bound to.
                onClick(item.id)

            }

            val paddingStart = context.getDimension(R.dimen.default_margin_padding)
            val paddingEnd = context.getDimension(R.dimen.default_margin_padding_half)

            bind {

                // With no value, the title is shown here instead and the separate title line is
                // hidden below.
                binding.valueTv.text = item.value ?: item.title

                binding.titleTv.text = item.title

                binding.titleTv.isVisible = item.value != null

                // When icon is null the old drawable is not cleared; the view is only hidden.
                if (item.icon != null) {

                    binding.iconIv.setImageDrawable(ContextCompat.getDrawable(context, item.icon!!))
                }

                binding.iconIv.isVisible = item.icon != null

                binding.valueTv.updateLayoutParams<ConstraintLayout.LayoutParams> {

                    // Half margin when value and title are both shown, full margin when only the
                    // title fills this view.
                    bottomMargin = if (item.value != null)
                        paddingEnd
                    else paddingStart
                }

                // Margins are applied to the existing params without reassigning them
                item.margins?.let { margins ->

                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
                }
            }
        }
    )
