/*
 * Translates a domain cancel reason into the matching request value, one to one.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.CancelReasonRequest
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CancelReason

internal object CancelReasonRequestMapper {

    /**
     * The when is used as an expression and has no else branch, so it must cover every
     * CancelReason. Adding a new reason stops compilation here until it is mapped.
     */
    operator fun invoke(reason: CancelReason) = when (reason) {
        CancelReason.UNDER_DELIVERY -> CancelReasonRequest.UNDER_DELIVERY
        CancelReason.BROKEN_DM -> CancelReasonRequest.BROKEN_DM
        CancelReason.DOUBLED_DM -> CancelReasonRequest.DOUBLED_DM
        CancelReason.SCAN_LATER -> CancelReasonRequest.SCAN_LATER
    }
}
