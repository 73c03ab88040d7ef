package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.MerchantGroupIdsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId

object CheckExpirationMapper {
    /**
     * The response code and name keep their names. A missing code or name
     * becomes an empty string, and a missing isUserCategory counts as false.
     */
    operator fun invoke(response: List<MerchantGroupIdsResponse>): List<MerchantId> {
        return response.map {
            MerchantId(
                code = it.code.orEmpty(),
                id = it.id.toString(),
                isUserCategory = it.isUserCategory ?: false,
                name = it.name.orEmpty(),
            )
        }
    }
}
