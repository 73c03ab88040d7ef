/*
 * Loads the full list of layouts, with no item filter, by calling the repository's parameterless
 * fetchLayouts and returning its result unchanged.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class FetchLayoutsUseCase(
    private val repository: PrintSettingsRepository
) {
    suspend operator fun invoke(): List<Layout> = repository.fetchLayouts()
}
