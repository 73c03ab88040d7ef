/*
 * Settings row with title, description and flags; diff callbacks match rows by id.
 */
package ru.x5.mrm.settings.ui.adapter

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ResetSettingsItem(
    val id: Int,
    val isActive: Boolean,
    val title: String,
    val description: String,
    val isOnlyRead: Boolean,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ResetSettingsItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data-class equality, so every constructor field, isOnlyRead included, must match.
        return newItem is ResetSettingsItem && newItem == this
    }
}
