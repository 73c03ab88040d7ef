/*
 * Creates an adapter delegate that draws an InfoListItem from views built in code: each group adds
 * a heading TextView, then one InfoView per row. The container is rebuilt on every bind. Every row
 * shows a separator except the last row of the last group.
 */
package ru.x5.mrm.core.adapter.localDelegates.info

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewInfoListItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.core.view.InfoView
import ru.x5.mrm.resources.R

fun infoListAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<InfoListItem, AdapterItem, ViewInfoListItemBinding>(
        viewBinding = { layoutInflater, parent -> inflate<ViewInfoListItemBinding>(layoutInflater, parent) }
    ) {

        bind {
            // With null margins the root keeps its current layout params, which on a recycled
            // holder may still hold an earlier item's margins.
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }

            binding.infoListContainer.apply {
                // Recycled holders still hold the previous item's views, so clearing first keeps
                // rows from piling up across binds.
                removeAllViews()
                item.groupList.forEachIndexed { index, group ->
                    addView(
                        TextView(context, null, 0, R.style.BaseTextHeading2).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Only headings after the first get a top margin, which spaces
                                // each group from the rows above it.
                                if (index > 0) {
                                    applyMargins(
                                        Margins(top = context.getDimension(R.dimen.default_margin_title_top))
                                    )
                                }
                            }
                            text = group.header
                        }
                    )

                    group.infoList.forEachIndexed { i, (header, value) ->
                        addView(
                            InfoView(context = context).apply {
                                // With groups of 2 and 3 rows, only index 1, i 2 hides its
                                // separator; if the last group is empty, no row hides it.
                                val isLastElement = index == item.groupList.size - 1
                                        && i == group.infoList.size - 1

                                setData(title = header, value = value, isSeparatorVisible = !isLastElement)
                            }
                        )
                    }
                }
            }
        }
    }
