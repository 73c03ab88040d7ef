/*
 * Provides a list-adapter delegate for ClickableViewItem rows. On every bind it converts the item
 * into ClickableView.ClickableData with mapClickableData and passes that data and the click
 * callback to the root view's setup.
 */
package ru.x5.mrm.delegates.common

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.core.view.ClickableView
import ru.x5.mrm.delegates.databinding.ViewClickableItemBinding

fun clickableItemAdapterDelegate(
    onClick: (id: String) -> Unit
) = adapterDelegateViewBinding<ClickableViewItem, AdapterItem, ViewClickableItemBinding>(
    viewBinding = { inflater, parent -> ViewBindingInflater(ViewClickableItemBinding::class.java, inflater, parent).inflate() },
    on = { item, _, _ -> item is ClickableViewItem },
    block = { bind {
        binding.root.setup(mapClickableData(item), onClick)
    } },
    layoutInflater = { LayoutInflater.from(it.context) }
)

/**
 * Copies all six item fields one-to-one and passes nulls through unchanged. It is public, so other
 * code can reuse the same mapping.
 */
fun mapClickableData(item: ClickableViewItem) = ClickableView.ClickableData(
    id = item.id,
    title = item.title,
    icon = item.icon,
    iconColor = item.iconColor,
    margins = item.margins,
    backgroundColor = item.backgroundColor
)
