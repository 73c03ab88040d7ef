/*
 * Row model for a checkbox row: the same-item check compares type and id, while the content check
 * uses data-class equality over every field.
 */
package ru.x5.mrm.delegates.v1.choice

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings

data class CheckBoxRightItem(
    val id: Int,
    val title: String,
    val isChecked: Boolean,
    val image: ChoiceItemImage? = null,
    val paddings: Paddings? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is CheckBoxRightItem
            && this.id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
