package ru.x5.mrm.delegates.v1.invoiceList

import ru.x5.mrm.core.adapter.diff.AdapterItem

/**
 * Развернутый элемент для ТТН с чекбоксом
 * @property id - ТТН
 * @property isSelected - выбран или не выбран
 * @property isFrovSelect - выбран или не выбран товар на фрове если есть
 * @property ttnNumber - номер ТТН
 * @property supplier - поставщик
 * @property releaseDate - дата поставки
 */
data class SelectInvoiceListItemWithPositionType(
    val id: Long,
    val isSelected: Boolean,
    val isFrovSelect: Boolean?,
    val ttnNumber: String,
    val supplier: String,
    val releaseDate: String,
) : AdapterItem {

    /**
     * Rows match by id alone, and the type check keeps other item types from matching.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SelectInvoiceListItemWithPositionType && id == newItem.id
    }

    /**
     * Equality covers isSelected and the nullable isFrovSelect, so a change in either rebinds the
     * row.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
