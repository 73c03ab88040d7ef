/*
 * Builds a list adapter delegate that shows one expiration-date product row with a photo, label,
 * name, category, PLU, stacks and stock. Click listeners are attached once per view holder and
 * read the bound item only when tapped. Each bind fills the views and changes colours depending on
 * the item's checked state. If the item asks for a highlight, bind plays an animation once and
 * reports the item's id back through the highlighted callback.
 */
package ru.x5.mrm.delegates.expirationDate

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.addRipple
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewExpirationDateProductV2ItemBinding
import ru.x5.mrm.resources.R

@Suppress("NestedLambdaShadowedImplicitParameter")
fun expirationDateProductV2AdapterDelegate(
    onClick: (String) -> Unit,
    highlighted: (String) -> Unit,
    clickPhoto: ((String) -> Unit)? = null,
    onSoldButtonClick: ((String) -> Unit)? = null
) = adapterDelegateViewBinding<
        ExpirationDateProductV2ViewItem,
        AdapterItem,
        ViewExpirationDateProductV2ItemBinding
        >(
    ::inflate
) {
    // Listeners are set when the holder is created, but item is read at tap time, so they always
    // use the currently bound item's id.
    binding.root.setOnClickListener {
        onClick(item.id)
    }
    binding.soldButton.setOnClickListener {
        onSoldButtonClick?.invoke(item.id)
    }
    binding.photo.clickView.setOnClickListener {
        clickPhoto?.invoke(item.id)
    }

    // The photo tap area is clickable and gets a ripple only when clickPhoto is given; otherwise
    // its background is removed, so a tap gives no feedback.
    binding.photo.clickView.isClickable = clickPhoto != null
    if (clickPhoto != null) binding.photo.clickView.addRipple()
    else binding.photo.clickView.background = null

    bind {
        binding.photo.photoIv.loadImage(item.photo) {
            crossfade(
                context.resources.getInteger(R.integer.crossfade_duration)
            )
        }
        binding.labelTv.text = item.labelText
        // The tint falls back to greyD4 when the item has no label colour, and the label is hidden
        // when labelText is null.
        binding.labelTv.backgroundTintList =
            ColorStateList.valueOf(
                context.getColor(
                    item.labelBackgroundColor ?: R.color.greyD4
                )
            )
        binding.labelTv.isVisible = item.labelText != null
        binding.nameTv.text = item.name
        binding.nameTv.setTextColor(
            context.getColor(if (item.checked) R.color.textSecondary else R.color.textPrimary)
        )
        binding.categoryTv.text = item.category
        binding.pluTv.text = item.plu
        binding.stacksTv.setTextColor(
            context.getColor(
                if (item.checked) R.color.white
                else R.color.textSecondary
            )
        )
        binding.stacksTv.text = item.stacks
        // mutate() makes the green tint apply only to this copy of the drawable. Unchecked rows
        // get no background at all.
        binding.stacksTv.background =
            if (item.checked) ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_6dp)?.mutate()?.apply {
                setTint(context.getColor(R.color.greenLight))
            } else null
        binding.stockValueTv.text = item.stock

        if (item.isHighlight)
            highlight(context, item, binding, highlighted)
    }
}

private fun highlight(
    context: Context,
    item: ExpirationDateProductV2ViewItem,
    binding: ViewExpirationDateProductV2ItemBinding,
    highlighted: (String) -> Unit
) {
    val animatorSet = AnimatorInflater.loadAnimator(context, R.animator.highlight)
    animatorSet.setTarget(binding.highlightBg)
    animatorSet.start()
    // Clearing the flag on the item stops the animation from replaying when the same item is bound
    // again.
    item.isHighlight = false
    highlighted(item.id)
}
