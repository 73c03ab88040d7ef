package ru.x5.mrm.delegates.v1.invoiceList

import ru.x5.mrm.core.adapter.diff.AdapterItem

/**
 * Элемент для ТТН с чекбоксом
 * @property id - ТТН
 * @property isSelect - выбран или не выбран
 * @property ttnNumber - номер ТТН
 * @property supplier - поставщик
 * @property releaseDate - дата поставки
 */
data class SelectInvoiceListItem(
    val id: Long,
    val isSelect: Boolean,
    val ttnNumber: String,
    val supplier: String,
    val releaseDate: String,
) : AdapterItem {
    /**
     * Rows match by id alone, so changed fields on the same id update that row.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SelectInvoiceListItem && id == newItem.id
    }

    /**
     * Data-class equality compares every field, including isSelect.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
