/*
 * Fills one permission row with its label as the text and its icon at the start edge; the
 * permission and description are not shown.
 */
package ru.x5.mrm.core.permission

import androidx.recyclerview.widget.RecyclerView
import ru.x5.mrm.core.databinding.ViewPermissionItemBinding

internal class PermissionVh(private val binding: ViewPermissionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PermissionInformation) = with(binding) {
        itemTv.text = item.label
        itemTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
    }
}
