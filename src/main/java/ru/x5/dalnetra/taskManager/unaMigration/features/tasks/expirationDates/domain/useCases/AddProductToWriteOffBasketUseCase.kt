/*
 * Use case that takes an expiration-date task item and is built with a products repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem

@Deprecated("")
class AddProductToWriteOffBasketUseCase(
    private val productRepository: ProductsCommonRepository
){
    // Currently does nothing.
    suspend operator fun invoke(taskItem: ExpirationDateTaskItem) {
    }
}
