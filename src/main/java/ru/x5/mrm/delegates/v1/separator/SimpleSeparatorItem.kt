package ru.x5.mrm.delegates.v1.separator

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

/**
 * Данные элемента сепаратора без заголовка
 *
 * @param id идентификатор элемента
 * @param backgroundColor цвет фона
 * @param margins отступы
 */
data class SimpleSeparatorItem(
    val id: String? = null,
    val backgroundColor: Int = R.color.grey10,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity is the id alone, so two items with null ids count as the same row.
        return newItem is SimpleSeparatorItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data class equality compares id, color and margins, so any change rebinds.
        return newItem == this
    }
}
