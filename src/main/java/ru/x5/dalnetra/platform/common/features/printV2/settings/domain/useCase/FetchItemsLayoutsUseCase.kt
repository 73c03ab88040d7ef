/*
 * Fetches layouts for specific items. When no item ids are given, it returns an empty list without
 * calling the repository, so an empty request never reaches fetchLayouts.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class FetchItemsLayoutsUseCase(private val repository: PrintSettingsRepository) {

    suspend operator fun invoke(itemIds: List<String>): List<ItemLayouts> {
        return if (itemIds.isEmpty()) {
            emptyList()
        } else {
            repository.fetchLayouts(itemIds)
        }
    }
}
