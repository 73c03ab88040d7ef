/*
 * Maps each domain cancel reason one-to-one onto the same-named constant of the request enum sent
 * with incoming CIS calls.
 */
package ru.x5.mrm.acceptance.data.markedProduct

import ru.x5.mrm.acceptance.domain.markedProduct.CancelReason
import ru.x5.mrm.gk.model.incomings.CancelReasonRequest

object CancelReasonRequestMapper : Function1<CancelReason, CancelReasonRequest> {

    /**
     * The when has no else branch, so adding a CancelReason constant breaks compilation here until
     * it gets a branch.
     */
    override fun invoke(reason: CancelReason): CancelReasonRequest =
        when (reason) {
            CancelReason.UNDER_DELIVERY -> CancelReasonRequest.UNDER_DELIVERY
            CancelReason.BROKEN_DM -> CancelReasonRequest.BROKEN_DM
            CancelReason.DOUBLED_DM -> CancelReasonRequest.DOUBLED_DM
            CancelReason.SCAN_LATER -> CancelReasonRequest.SCAN_LATER
        }
}
