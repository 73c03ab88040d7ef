/*
 * Lists the actions offered for item storage, each enum constant carrying its hyphenated string
 * through the Affordances value property.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

sealed interface ItemStorageAffordances {
    @Serializable
    enum class ItemStorageAction(override val value: String) : Affordances {
        INPUT_QUANTITY(value = "input-quantity"),
        SCAN_QR_SOURCE(value = "scan-qr-source"),
        SCAN_QR_TARGET(value = "scan-qr-target"),
        OFFER_PENDING_DISTRIBUTION_QUANTITY(value = "offer-pending-distribution-quantity")
    }
}
