/*
 * Settings row holding a list of radio options; diff callbacks match rows by id, then compare
 * text, active state and options.
 */
package ru.x5.mrm.settings.ui.adapter

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.isEqualLists

data class SelectSettingsItem(
    val id: Int,
    val title: String,
    val description: String,
    val isActive: Boolean,
    val isOnlyRead: Boolean,
    val radioItems: List<CheckableSettingItem>,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SelectSettingsItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // isOnlyRead is not compared, so a change only there reports equal contents; options go
        // through isEqualLists.
        return newItem is SelectSettingsItem && this.title == newItem.title
                && this.description == newItem.description
                && this.isActive == newItem.isActive
                && this.radioItems.isEqualLists(newItem.radioItems)
    }
}
