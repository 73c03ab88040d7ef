/*
 * Turns the print settings stream into a stream of mobile printer states, with no filtering or
 * buffering of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.mapper.MobilePrinterStateMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrinterState

/**
 * Состояние мобильного принтера.
 *
 * Каждое новое значение настроек печати преобразуется в состояние мобильного принтера.
 */
internal class GetMobilePrinterStateUseCase(
    private val subscribeOnPrintSettings: SubscribeOnPrintSettingsUseCase,
) {
    /**
     * This is not suspending because it only builds the flow. The mapping runs when a collector
     * collects it, and MobilePrinterStateMapper is applied once to each emitted settings value.
     */
    operator fun invoke(): Flow<MobilePrinterState> =
        subscribeOnPrintSettings().map { MobilePrinterStateMapper(it) }
}
