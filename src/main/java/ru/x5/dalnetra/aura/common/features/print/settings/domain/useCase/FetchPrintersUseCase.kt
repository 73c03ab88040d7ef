/*
 * Triggers the repository's printer fetch; it yields Unit, so results show up only through the
 * repository's flows and getSettings.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class FetchPrintersUseCase(
    private val repository: PrintSettingsRepository
) {
    suspend operator fun invoke() = repository.fetchPrinters()
}
