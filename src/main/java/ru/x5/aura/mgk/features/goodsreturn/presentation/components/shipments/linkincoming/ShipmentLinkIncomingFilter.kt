/*
 * Serializable filter state made of an optional release date, an optional supplier and a flag for
 * showing opened receipts, with a default built from the current date.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.platform.core.formatting.time.now

@Serializable
data class ShipmentLinkIncomingFilter(
    val releaseDate: LocalDate?,
    val supplier: Supplier?,
    val showOpenedReceipts: Boolean,
) {
    companion object {
        /**
         * The default selects today's release date, no supplier and opened receipts; taking today
         * as a parameter lets callers pass a fixed date.
         */
        fun getDefault(today: LocalDate = LocalDate.now()) = ShipmentLinkIncomingFilter(
            releaseDate = today,
            supplier = null,
            showOpenedReceipts = true
        )
    }
}
