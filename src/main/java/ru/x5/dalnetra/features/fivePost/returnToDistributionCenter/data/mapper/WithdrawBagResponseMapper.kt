/*
 * Turns the API answer to withdrawing a bag into the domain result, carrying only its message
 * across, like RemoveParcelFromBagResponseMapper.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.WithdrawBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.WithdrawBagResult

internal object WithdrawBagResponseMapper : (WithdrawBagResponse) -> WithdrawBagResult {

    override fun invoke(response: WithdrawBagResponse) =
        WithdrawBagResult(message = response.message)
}
