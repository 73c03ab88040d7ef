package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckWithdrawBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckWithdrawBagResult

object CheckWithdrawBagResponseMapper :
    (CheckWithdrawBagResponse) -> CheckWithdrawBagResult {
    override fun invoke(response: CheckWithdrawBagResponse): CheckWithdrawBagResult {
        // The server message is passed on unchanged. No withdraw check is made here.
        return CheckWithdrawBagResult(message = response.message)
    }

}
