/*
 * Converts a domain store order status into its presentation status through an invocable object,
 * so callers write UiStoreOrderStatusMapper(status). Five statuses map one to one by name, and
 * UNKNOWN is merged into CORRECTION_UNAVAILABLE, so the UI type never receives an unknown value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreOrderStatus

internal object UiStoreOrderStatusMapper {

    operator fun invoke(status: StoreOrderStatus): UiStoreOrderStatus {
        // This when is an expression with no else branch, so the compiler requires every
        // StoreOrderStatus value to be handled, and a newly added status will not compile until it
        // is mapped here.
        return when (status) {
            StoreOrderStatus.CORRECTION_AVAILABLE -> UiStoreOrderStatus.CORRECTION_AVAILABLE
            StoreOrderStatus.CORRECTED -> UiStoreOrderStatus.CORRECTED
            StoreOrderStatus.CORRECTION_UNAVAILABLE -> UiStoreOrderStatus.CORRECTION_UNAVAILABLE
            StoreOrderStatus.REJECTED_BY_SM -> UiStoreOrderStatus.REJECTED_BY_SM
            StoreOrderStatus.REJECTED_BY_TM -> UiStoreOrderStatus.REJECTED_BY_TM
            // An unknown status is shown as not correctable
            StoreOrderStatus.UNKNOWN -> UiStoreOrderStatus.CORRECTION_UNAVAILABLE
        }
    }
}
