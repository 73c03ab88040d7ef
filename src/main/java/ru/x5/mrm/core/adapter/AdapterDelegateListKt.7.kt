package ru.x5.mrm.core.adapter

import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.model.AddPhotoButtonItem
import ru.x5.mrm.core.adapter.model.AddPhotoItem
import ru.x5.mrm.core.adapter.model.CheckBoxItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.adapter.model.RadioItem
import ru.x5.mrm.core.databinding.ViewAddPhotoButtonItemBinding
import ru.x5.mrm.core.databinding.ViewAddPhotoItemBinding
import ru.x5.mrm.core.databinding.ViewCheckBoxItemBinding
import ru.x5.mrm.core.databinding.ViewHeaderItemBinding
import ru.x5.mrm.core.databinding.ViewRadioItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.resources.R

fun radioItemAdapterDelegate(
    itemClicked: (String) -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<RadioItem, AdapterItem, ViewRadioItemBinding>(
        { layoutInflater, root -> ViewRadioItemBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.root.setOnClickListener {
                itemClicked(item.id)
            }
            binding.nameTv.text = item.name
            binding.radioBtn.isChecked = item.isChecked
            // The cast holds because the view is inflated against a RecyclerView, whose
            // LayoutParams extend MarginLayoutParams.
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams)
                    .applyMargins(margins)
            }
        }
    }
}

fun checkableItemAdapterDelegate(
    itemClicked: (Int) -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<CheckBoxItem, AdapterItem, ViewCheckBoxItemBinding>(
        { layoutInflater, root -> ViewCheckBoxItemBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // A disabled row still takes touches but never runs the click listener, so itemClicked
            // is not called for it.
            binding.root.isEnabled = item.isEnabled
            binding.root.setOnClickListener {
                itemClicked(item.id)
            }
            binding.nameTv.text = item.name
            binding.nameTv.isActivated = item.isEnabled
            // nameColor is a colour resource id, resolved against the item's context.
            item.nameColor?.let {
                binding.nameTv.setTextColor(context.getColor(it))
            }
            binding.checkBoxBtn.isChecked = item.isChecked
            binding.checkBoxBtn.isActivated = item.isEnabled
            binding.checkBoxBtn.buttonTintList = getColorStateList(item.checkBoxColor)
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams)
                    .applyMargins(margins)
            }
        }
    }
}

fun addPhotoButtonItemAdapterDelegate(
    addPhotoClick: () -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<AddPhotoButtonItem, AdapterItem, ViewAddPhotoButtonItemBinding>(
        { layoutInflater, root -> ViewAddPhotoButtonItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // Set once when the view is created, since the item carries no data to bind.
        binding.root.setOnClickListener {
            addPhotoClick()
        }
    }
}

fun addPhotoItemAdapterDelegate(
    addPhotoClick: () -> Unit,
    photoClick: (String) -> Unit,
    photoDeleteClick: (String) -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<AddPhotoItem, AdapterItem, ViewAddPhotoItemBinding>(
        { layoutInflater, root -> ViewAddPhotoItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // The inner adapter and its decoration are built once per view holder, not in bind, so
        // rebinding only swaps the items; adding the decoration in bind would stack one more
        // spacing on every reuse.
        val photoAdapter = DiffAdapter(
            addPhotoButtonItemAdapterDelegate(addPhotoClick),
            photoDeleteItemAdapterDelegate(
                photoClick = photoClick,
                photoDeleteClick = photoDeleteClick
            )
        )
        binding.photoRv.apply {
            val horizontalDefaultMargin = context.getDimension(R.dimen.default_margin_padding)
            addItemDecoration(HorizontalDecoration(horizontalDefaultMargin))
            adapter = photoAdapter
        }
        bind {
            binding.emptyMessage.text = item.emptyMessage
            // The add button does not count as a photo. With isEdit true, no photos and a message
            // set, the message shows and the list holds only the button.
            binding.emptyMessage.isVisible = item.emptyMessage != null && item.photos.isEmpty()
            // In edit mode the "add photo" button goes before the photos
            val photoItems = arrayListOf<AdapterItem>()
            if (item.isEdit) {
                photoItems.add(AddPhotoButtonItem())
            }
            photoItems.addAll(item.photos)
            // A fresh list is handed over on every bind, and DiffAdapter compares it with the one
            // it held before.
            photoAdapter.items = photoItems
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams)
                    .applyMargins(margins)
            }
        }
    }
}

fun headerAdapterDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<HeaderItem, AdapterItem, ViewHeaderItemBinding>(
        { layoutInflater, root -> ViewHeaderItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // Layout colours, used when the item sets no text colour
        val defaultTitleTextColor = binding.titleTv.currentTextColor
        // Read once, before any bind, so a reused view falls back to the layout colour rather than
        // keeping the last item's colour.
        val defaultSubtitleTextColor = binding.subtitleTv.currentTextColor
        bind {
            val margins = item.margins
            if (margins != null) {
                val layoutParams = binding.root.layoutParams as MarginLayoutParams
                layoutParams.applyMargins(margins)
            }
            binding.titleTv.setTextColor(item.textColor ?: defaultTitleTextColor)
            binding.subtitleTv.setTextColor(item.textColor ?: defaultSubtitleTextColor)
            binding.titleTv.text = item.title
            binding.subtitleTv.text = item.subtitle
        }
    }
}
