/*
 * Starts a printer fetch through the repository. Results come through the repository's printer
 * flows, not as a return value.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class FetchPrintersUseCase(private val repository: PrintSettingsRepository) {

    suspend operator fun invoke() = repository.fetchPrinters()
}
