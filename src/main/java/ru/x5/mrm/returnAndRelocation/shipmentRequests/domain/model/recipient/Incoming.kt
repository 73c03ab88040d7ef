/*
 * Models a document keyed by a required id, with an optional number, order number and release
 * date, and a list of stacks, each with an optional shelf-life date and quantity.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient

import java.time.LocalDateTime

data class Incoming(
        val documentId: Long,
        val documentNumber: String? = null,
        val orderNumber: String ?=  null,
        val releaseDate: LocalDateTime? = null,
        val productStacks: List<ProductStack> = emptyList()
) {

    data class ProductStack(
            val shelfLifeDate: LocalDateTime? = null,
            val availableQuantity: Float? = null
    )
}
