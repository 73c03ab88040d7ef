/*
 * Looks up an item by barcode, adds its shelf life in days to the production date, and stores the
 * result for the arrival under the item's article.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.plusDays
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated("")
class SetExpirationDateUseCase(
    private val repository: OrderDetailsRepository,
) {

    suspend operator fun invoke(productionDate: LocalDateTime?, arrivalId: Long, barcode: String) {
        val item = repository.getItem(barcode)

        // articleOfSingle takes precedence over article.
        val plu = item?.articleOfSingle ?: item?.article
        val shelfLife = item?.shelfLife
        if (plu == null || shelfLife == null) return

        // A null production date still reaches the update as null.
        val expirationDate = productionDate?.let { it.plusDays(shelfLife.value) }

        repository.updateExpirationDate(expirationDate, arrivalId, plu)
    }
}
