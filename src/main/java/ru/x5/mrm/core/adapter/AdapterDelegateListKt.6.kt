package ru.x5.mrm.core.adapter

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.IconTextViewItem
import ru.x5.mrm.core.adapter.model.RadioItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.adapter.model.TaskAttachmentItem
import ru.x5.mrm.core.databinding.ViewAttachmentItemBinding
import ru.x5.mrm.core.databinding.ViewIconTextItemBinding
import ru.x5.mrm.core.databinding.ViewRadioItemBinding
import ru.x5.mrm.core.databinding.ViewSpaceItemBinding
import ru.x5.mrm.core.ktx.addRipple
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.resources.R

fun textIconItemDelegate() = adapterDelegateViewBinding<IconTextViewItem, AdapterItem, ViewIconTextItemBinding>({ inflater, parent ->
    ViewIconTextItemBinding.inflate(inflater, parent, false)
}
) {

    bind {
        item.icon?.let {
            binding.iconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(context.drawable(it), null, null, null)
            // Tint is applied only when an icon was set.
            item.iconColor?.let {
                binding.iconTv.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(it))
            }
        }
        item.iconOffset?.let {
            (binding.textTv.layoutParams as MarginLayoutParams).apply {
                marginStart = it
            }
        }
        binding.textTv.text = item.text
        item.textColor?.let {
            binding.textTv.setTextColor(context.getColor(it))
        }
        item.margins?.let((binding.root.layoutParams as MarginLayoutParams)::applyMargins)
    }
}

fun spaceAdapterDelegate() = adapterDelegateViewBinding<SpaceItem, AdapterItem, ViewSpaceItemBinding>({ inflater, parent ->
    ViewSpaceItemBinding.inflate(inflater, parent, false)
}
) {

    bind {
        (binding.root.layoutParams as MarginLayoutParams).also {
            // Only top and bottom come from the item; start and end margins keep their layout
            // values.
            it.setMargins(
                it.leftMargin,
                item.topMargin,
                it.rightMargin,
                item.bottomMargin
            )
            // A null height falls back to the default_corner_radius_v1 dimension.
            it.height = item.height ?: context.getDimension(R.dimen.default_corner_radius_v1)
            // Reassigning the params makes the view lay out again with the new height and margins.
            binding.root.layoutParams = it
        }

        item.color?.let {
            binding.root.setBackgroundColor(context.getColor(it))
        }
    }
}

fun attachmentsAdapterDelegate(
    photoClick: (String) -> Unit,
    attachmentClick: (Int) -> Unit
) = adapterDelegateViewBinding<TaskAttachmentItem, AdapterItem, ViewAttachmentItemBinding>({ inflater, parent ->
    ViewAttachmentItemBinding.inflate(
        inflater, parent, false)
}
) {

    // This block runs once per view holder, so one image adapter and its decoration are created
    // here and reused on every bind instead of being added again.
    val imageAdapter = ListDelegationAdapter(
        photoItemAdapterDelegate(photoClick)
    )

    binding.imagesRv.layoutManager = LinearLayoutManager(binding.imagesRv.context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    binding.imagesRv.addItemDecoration(HorizontalDecoration(binding.imagesRv.context.getDimension(R.dimen.default_margin_padding)))
    binding.imagesRv.adapter = imageAdapter

    bind {
        // View holders are recycled, so rows added for a previous item are cleared first; without
        // this, attachments from earlier binds would pile up.
        binding.attachmentsContainer.removeAllViews()
        item.attachments.forEach { item ->
            TextView(binding.attachmentsContainer.context).also {
                it.setCompoundDrawablesWithIntrinsicBounds(it.context.drawable(item.icon), null, null, null)
                it.gravity = Gravity.CENTER_VERTICAL
                it.compoundDrawablePadding = 32
                it.setTextAppearance(R.style.BaseTextSupport)
                it.setPaddingRelative(0, 32, 0, 32)
                it.text = item.name
                item.id?.let { id -> it.setOnClickListener { attachmentClick(id) } }
                it.addRipple()
            }.also {
                binding.attachmentsContainer.addView(it)
            }
        }

        // Hides the horizontal image list when there are no images.
        binding.imagesRv.isVisible = item.images.isNotEmpty()
        imageAdapter.items = item.images
        // ListDelegationAdapter does no diffing, so the full refresh is needed after swapping the
        // list.
        imageAdapter.notifyDataSetChanged()

        item.margins?.let((binding.root.layoutParams as MarginLayoutParams)::applyMargins)

    }
}

fun radioItemAdapterDelegate(
    itemClicked: (Int) -> Unit
) = adapterDelegateViewBinding<RadioItem, AdapterItem, ViewRadioItemBinding>({ inflater, parent ->
    ViewRadioItemBinding.inflate(inflater, parent, false)
}
) {

    bind {
        binding.text.text = item.getText(context) as CharSequence?
        binding.radio.isSelected = item.selected
        // The toggle captures this binding, so it flips both the model and the radio shown, and
        // reports a click only when the item has an id.
        item.changeSelection = {
            item.selected = !item.selected
            binding.radio.isSelected = item.selected
            item.id?.let(itemClicked)
        }
    }
}
