/*
 * One selectable option: its id, title, icon resource and checked flag.
 */
package ru.x5.mrm.selectors.single.v1.model

data class ChoiceModel(
    val id: Int,
    val title: String,
    val iconRes: Int,
    val isChecked: Boolean
)
