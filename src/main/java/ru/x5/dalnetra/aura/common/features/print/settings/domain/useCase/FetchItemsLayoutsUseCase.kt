/*
 * Loads layouts for a list of item ids by delegating to the repository's per-item overload.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class FetchItemsLayoutsUseCase(
    private val repository: PrintSettingsRepository
) {
    suspend operator fun invoke(itemIds: List<String>): List<ItemLayouts> {
        // Short-circuits empty input so the repository is never asked about zero items.
        if (itemIds.isEmpty()) return emptyList()
        return repository.fetchLayouts(itemIds)
    }
}
