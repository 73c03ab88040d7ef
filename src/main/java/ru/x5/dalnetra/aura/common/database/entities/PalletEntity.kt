/*
 * Holds one pallet row: its id, the invoice it belongs to, and its pallet number, compared by
 * value as a data class.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class PalletEntity(
    val id: Long,
    val invoiceId: Long,
    val number: String,
)
