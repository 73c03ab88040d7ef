package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckRemoveParcelFromBagResult

object CheckRemoveParcelFromBagResponseMapper :
    (CheckRemoveParcelFromBagResponse) -> CheckRemoveParcelFromBagResult {
    override fun invoke(response: CheckRemoveParcelFromBagResponse): CheckRemoveParcelFromBagResult {
        // The server message is passed on unchanged. No removal check is made here.
        return CheckRemoveParcelFromBagResult(message = response.message)
    }

}
