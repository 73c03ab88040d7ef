package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.AddParcelToBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.AddParcelToBagInfo

object AddParcelToBagResponseMapper :
    (AddParcelToBagResponse) -> AddParcelToBagInfo {
    override fun invoke(response: AddParcelToBagResponse): AddParcelToBagInfo {
        // A message is kept only for rejections. On success the server message is dropped and
        // message is null.
        return AddParcelToBagInfo(
            message = if (response.isRejection) response.message else null
        )
    }

}
