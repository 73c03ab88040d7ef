/*
 * Common read-only shape of a receipt: id, optional supplier and ttn, and type.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

interface AbsReceipt {

    val id: Long
    val supplier: String?
    val ttn: String?
    val type: Receipt.Type
}
