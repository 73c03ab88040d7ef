/*
 * Converts a price-check response into a data-layer product. It returns null when the response has
 * no article or its verification status is NOT_FOUND, and otherwise maps each affordance.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.VerificationStatus
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataProduct

@Deprecated("")
object DataProductMapper {
    operator fun invoke(response: PriceCheckResponse): DataProduct? {
        // The article becomes the product's plu, and a missing article returns null before the
        // status is checked.
        val plu = response.article ?: return null
        if (response.verificationStatus == VerificationStatus.NOT_FOUND) return null
        val name = response.fullName
        // A null affordance list is treated as empty, so the product then carries no affordances.
        val affordances = response.affordances ?: listOf()
        return DataProduct(plu,
            name,
            affordances.map { DataAffordanceMapper(it) })
    }
}
