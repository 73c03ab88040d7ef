/*
 * Keeps, in their original order, only products whose shelf status is one of the two check
 * statuses and drops every other status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf

class InitialFilterProductsByStatusUseCase {
    operator fun invoke(
        topTaskProducts: List<TopTask.Product>,
    ): List<TopTask.Product> =
        topTaskProducts
            .filter {
                it.statusShelf == TopTaskProductStatusShelf.CHECK_THE_SHELF ||
                    it.statusShelf == TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK
            }
}
