/*
 * Builds a list adapter delegate for filter rows. Each row shows a title; when a value is set, it
 * also shows the value and a grey clear cross, and otherwise a black right chevron. Tapping the
 * row passes the item id to onClick, and tapping the cross passes it to onClear. The drawables and
 * colors are resolved once per created view holder and reused on every bind.
 */
package ru.x5.mrm.delegates.v1.filter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.addCircleRipple
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewFilterSimpleV1ItemBinding
import ru.x5.mrm.resources.R

/**
 * Делегат отображения фильтра
 */
fun simpleFilterAdapterDelegate(
    onClick: (Int) -> Unit,
    onClear: (Int) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<SimpleFilterItem, AdapterItem, ViewFilterSimpleV1ItemBinding>(
    { inflater, container ->
        ViewBindingInflater(ViewFilterSimpleV1ItemBinding::class.java, inflater, container).inflate()
    }
) {
    // The lambda reads item when the tap happens, so it reports the id of the item bound at that
    // moment.
    binding.root.setOnClickListener {
        onClick(item.id)
    }

    binding.iconIv.setOnClickListener {
        // onClear fires only while the bound item has a value.
        if (item.value != null) {
            onClear(item.id)
        }
    }

    // These are fetched once per holder here, not on each bind.
    val rightArrow = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_24)
    val removeCross = ContextCompat.getDrawable(context, R.drawable.ic_close_24)

    val blackColor = context.getColor(R.color.blackV1)
    val secondaryTextColor = context.getColor(R.color.textSecondaryV1)

    bind {
        binding.titleTv.text = item.title
        binding.valueTv.text = item.value
        binding.valueTv.isVisible = item.value != null

        binding.iconIv.setImageDrawable(
            if (item.value != null) {
                removeCross
            } else {
                rightArrow
            }
        )
        binding.iconIv.imageTintList = ColorStateList.valueOf(
            if (item.value != null) {
                secondaryTextColor
            } else {
                blackColor
            }
        )

        // The ripple is added only when the icon clears a value. Otherwise the background is reset
        // to null, so a recycled holder does not keep the ripple from an earlier item.
        if (item.value != null) {
            binding.iconIv.addCircleRipple()
        } else {
            binding.iconIv.background = null
        }
        binding.iconIv.isClickable = item.value != null

        // When margins is null, the layout params are left as they are.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
    }
}
