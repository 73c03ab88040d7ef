/*
 * One printer setting group for the list adapter. Rows match by id, while contents match only on
 * title and sub-settings, so an icon or action-visibility change alone does not count as a content
 * change.
 */
package ru.x5.mrm.printPriceTag.printerSettings.ui.adapter

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.isEqualLists

data class PrinterSettingsItem(
    val id: Int,
    val icon: Drawable,
    val title: String,
    val subSettings: List<CheckableSettingItem>,
    val isPrinterSettingsActionVisible: Boolean = false
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // A non-PrinterSettingsItem gives null, which never equals an Int id.
        return (newItem as? PrinterSettingsItem)?.id == id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is PrinterSettingsItem &&
                title == newItem.title &&
                subSettings.isEqualLists(newItem.subSettings)
    }
}
