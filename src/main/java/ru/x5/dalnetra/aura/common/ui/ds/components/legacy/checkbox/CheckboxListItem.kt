package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox

/**
 * data-класс для отображения чек-бокса в списке
 *
 * **@param id** идентификатор элемента
 *
 * **@param name** текст чек-бокса
 *
 * **@param isChecked** активность чек-бокса
 **/
@Deprecated(message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
data class CheckboxListItem(
    val id: Int,
    val name: String,
    val isChecked: Boolean
)
