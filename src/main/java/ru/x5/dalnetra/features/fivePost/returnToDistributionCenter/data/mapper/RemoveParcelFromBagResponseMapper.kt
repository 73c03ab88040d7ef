/*
 * Turns the API answer to removing a parcel from a bag into the domain result, carrying over only
 * its message.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.RemoveParcelFromBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.RemoveParcelFromBagResult

internal object RemoveParcelFromBagResponseMapper : (RemoveParcelFromBagResponse) -> RemoveParcelFromBagResult {

    override fun invoke(response: RemoveParcelFromBagResponse) =
        RemoveParcelFromBagResult(message = response.message)
}
