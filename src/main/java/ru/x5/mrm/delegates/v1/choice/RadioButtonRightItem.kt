package ru.x5.mrm.delegates.v1.choice

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings

/**
 * Эелемент списка радио-кнопок с иконкой справа
 * @param id идентификатор
 * @param title заголовок
 * @param isChecked выбран ли элемент
 * @param image иконка, если null - иконка скрыта
 * @param paddings отступы внешнего контейнера
 */
data class RadioButtonRightItem(
    val id: Int,
    val title: String,
    val isChecked: Boolean,
    val image: ChoiceItemImage? = null,
    val paddings: Paddings? = null,
) : AdapterItem {

    /**
     * Identity is the id alone, so a change of title, check state or image on the same id counts
     * as a content update, not a new row.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is RadioButtonRightItem && id == newItem.id

    /**
     * Data class equality compares every field, so any change rebinds the row.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem

}
