/*
 * Holds one option's title and active flag; id defaults to zero.
 */
package ru.x5.mrm.settings.ui.adapter

data class CheckableSettingItem(
    val id: Int = 0,
    val title: String,
    val isActive: Boolean,
)
