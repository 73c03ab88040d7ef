/*
 * One selectable sub-setting; isEnabled defaults to true.
 */
package ru.x5.mrm.printPriceTag.printerSettings.ui.adapter

data class CheckableSettingItem(
    val id: String,
    val title: String,
    val isActive: Boolean,
    val isEnabled: Boolean = true
)
