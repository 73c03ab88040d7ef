/*
 * Looks up GK products for a list of barcodes through the repository and returns its list
 * unchanged, adding no filtering or caching here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct

@Deprecated("")
class FetchGkProductsUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(barcodes: List<String>): List<GkProduct> =
        repository.fetchGkProducts(barcodes)
}
