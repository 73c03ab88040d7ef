/*
 * Builds a list-adapter delegate for a ColoredCircleWithTextItem: a title beside a circle tinted
 * with the item colour. Only enabled items behave as a tappable card, passing their params to
 * itemClicked, with elevation and a visible arrow. Disabled items are flat, show no arrow and
 * ignore taps.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewColoredCircleWithTextItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun coloredCircleWithTextAdapterDelegate(
    itemClicked: (StatisticDetailParameters) -> Unit
) =
    adapterDelegateViewBinding<ColoredCircleWithTextItem, AdapterItem,
            ViewColoredCircleWithTextItemBinding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(
                ViewColoredCircleWithTextItemBinding::class.java,
                inflater,
                parent
            ).inflate()
        }
    ) {
        bind {
            if (item.isEnabled) {
                binding.root.setOnClickListener {
                    itemClicked(item.params)
                }
            } else {
                // A recycled view must not keep the listener of a previously bound enabled item
                binding.root.setOnClickListener(null)
                // setOnClickListener makes a view clickable, and passing null does not undo that,
                // so clickability is turned off explicitly.
                binding.root.isClickable = false
            }
            // Elevation is set in both branches, so a recycled view never keeps the shadow of the
            // item it showed before.
            binding.root.elevation = if (item.isEnabled) {
                context.getDimension(R.dimen.card_elevation_v1).toFloat()
            } else {
                0f
            }
            binding.arrowIv.isVisible = item.isEnabled
            // When margins is null, the layout params are left unchanged and the view keeps
            // whatever margins it had before.
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
                    .applyMargins(it)
            }
            binding.apply {
                titleTv.text = item.title
                circleIv.setColorFilter(context.color(item.color))
            }
        }
    }
