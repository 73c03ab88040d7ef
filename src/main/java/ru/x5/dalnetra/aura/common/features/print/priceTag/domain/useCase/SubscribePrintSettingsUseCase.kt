/*
 * Returns the repository's flow of quick print settings for the given type, whose values may be
 * null. The call is suspending, so it must run within a coroutine.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.QuickPrintSettings
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType

@Deprecated("")
class SubscribePrintSettingsUseCase(
    private val printSettingsRepository: PrintSettingsRepository
) {
    suspend operator fun invoke(type: SettingsType): Flow<QuickPrintSettings?> =
        printSettingsRepository.subscribePrintSettings(type)
}
