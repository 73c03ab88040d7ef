package ru.x5.mrm.delegates.v1.separator

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

/**
 * Данные элемента сепаратора с заголовком
 *
 * @param id идентификатор элемента
 * @param title заголовок
 * @param backgroundColor цвет фона
 * @param margins отступы
 */
data class TitleSeparatorItem(
    val id: String? = null,
    val title: String? = null,
    val backgroundColor: Int = R.color.grey10,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity is the id alone. A changed title keeps the same row and rebinds it, and null
        // ids match each other.
        return newItem is TitleSeparatorItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
