package ru.x5.mrm.delegates.markdownIndigo

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

/**
 * [AdapterItem] заявки на уценку
 * @param id используется в методе [areItemsTheSame]
 * @param name заголовок заявки
 * @param color цвет заголовка
 * @param time время заявки
 * @param margins отступы от краев экрана
 */
data class MarkdownApplicationStateItem(
    val id: Int? = null,
    val name: String? = null,
    val color: Int? = null,
    val time: String? = null,
    val margins: Margins? = null
) : AdapterItem {
    /**
     * Every field defaults to null, so two items without an id count as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is MarkdownApplicationStateItem && this.id == newItem.id

    /**
     * Compares all fields, margins included, so any change rebinds the row.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
