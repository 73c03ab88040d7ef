package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.AddParcelToBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.AddParcelToBagInfo

object AddParcelToBagResponseMapper :
    (AddParcelToBagResponse) -> AddParcelToBagInfo {
    override fun invoke(response: AddParcelToBagResponse): AddParcelToBagInfo {
        // A toast appears only for rejections. On success the server message is dropped and toast
        // is null.
        return AddParcelToBagInfo(
            toast = if (response.isRejection) response.message else null
        )
    }

}
