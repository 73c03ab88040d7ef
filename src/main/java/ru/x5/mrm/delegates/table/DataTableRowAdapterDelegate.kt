/*
 * Builds an adapter delegate that draws a DataTableRowViewItem as a row of TextViews, one per
 * cell, with optional separator views between cells. Each bind clears the container and rebuilds
 * all its children, so no cell view is reused across binds. The row background is reset to the
 * inflated default before the item's color is applied. createItemSeparator is called only from the
 * bind loop.
 */
package ru.x5.mrm.delegates.table

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewDataTableRowItemBinding
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R

fun dataTableRowAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DataTableRowViewItem, AdapterItem, ViewDataTableRowItemBinding>(::inflate) {
        // Captured once per view holder so a recycled row that had a color can go back to the
        // layout's own background when the new item has none.
        val defaultBackground = binding.container.background
        bind {
            // Recycled holders still hold the previous item's cells and separators; without this,
            // views would pile up on each bind.
            binding.container.removeAllViews()

            binding.container.background = defaultBackground
            item.backgroundColor?.let {
                binding.container.setBackgroundColor(getColor(it))
            }

            binding.separator.isVisible = item.isVisibleBottomSeparator

            // With three cells, TextViews are added for indexes 0, 1 and 2, and separators only
            // after 0 and 1.
            item.items.forEachIndexed { index, rowItem ->
                val tvContainer = TextView(context)
                val tvContainerLayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        rowItem.weight
                    )
                tvContainer.text = rowItem.name
                tvContainer.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                // Margins become relative padding inside the TextView; any missing side is 0.
                rowItem.margins?.let {
                    tvContainer.setPaddingRelative(
                        it.start ?: 0, it.top ?: 0, it.end ?: 0, it.bottom ?: 0
                    )
                }
                tvContainer.layoutParams = tvContainerLayoutParams
                // Cells without a style fall back to BaseTextMain.
                tvContainer.setTextAppearance(rowItem.style ?: R.style.BaseTextMain)
                rowItem.style?.let {
                    tvContainer.setTextAppearance(it)
                }
                rowItem.backgroundColor?.let {
                    tvContainer.setBackgroundColor(getColor(it))
                }
                binding.container.addView(tvContainer)

                //если не последний элемент
                if (index != item.items.size - 1) {
                    item.separatorWidth?.let { width ->
                        if (width != 0) {
                            binding.container.addView(createItemSeparator(context, item))
                        }
                    }
                }
            }
        }
    }

/**
 * Reached only when separatorWidth is non-null and nonzero, so the !! cannot throw here. Height
 * falls back to MATCH_PARENT and color to R.color.separator.
 */
private fun createItemSeparator(context: Context, item: DataTableRowViewItem): View {
    val separatorView = View(context)
    val params = LinearLayout.LayoutParams(
        item.separatorWidth!!,
        item.separatorHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
    )
    params.gravity = Gravity.BOTTOM

    separatorView.layoutParams = params

    val separatorColor = if (item.separatorColor != null) ContextCompat.getColor(context, item.separatorColor)
                        else ContextCompat.getColor(context, R.color.separator)
    separatorView.setBackgroundColor(separatorColor)

    return separatorView
}
