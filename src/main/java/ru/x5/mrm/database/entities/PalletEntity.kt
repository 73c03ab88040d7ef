/*
 * Holds one pallet: its id, the invoice id it refers to and its number string.
 */
package ru.x5.mrm.database.entities

class PalletEntity(
    val id: Long,
    val invoiceId: Long,
    val number: String
)
