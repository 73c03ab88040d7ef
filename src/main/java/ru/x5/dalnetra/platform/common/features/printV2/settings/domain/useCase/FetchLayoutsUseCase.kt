/*
 * Fetches the full layout list by delegating to the repository's no-argument fetchLayouts and
 * returns its result unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class FetchLayoutsUseCase(private val repository: PrintSettingsRepository) {

    suspend operator fun invoke(): List<Layout> = repository.fetchLayouts()
}
