package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.features.expirationDates.data.productList.model.MerchantGroupIdsResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId

@SuppressWarnings("SpreadOperator")
internal object CheckExpirationMapper :
    Function1<List<MerchantGroupIdsResponse>, List<MerchantId>> {
    override fun invoke(response: List<MerchantGroupIdsResponse>): List<MerchantId> {
        // Null code and name become empty strings. A null isUserCategory counts as false, and that
        // one flag sets both isUserCategory and isSelected.
        return response.map { group ->
            MerchantId(
                code = group.code ?: "",
                id = group.id.toString(),
                isUserCategory = group.isUserCategory == true,
                isSelected = group.isUserCategory == true,
                name = group.name ?: ""
            )
        }
    }
}
