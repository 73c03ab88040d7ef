/*
 * Merges the latest printers, layouts and print settings from three subscriptions into one stream
 * of PrintData. Each time any source emits, the three latest values are packed into a
 * PrintPriceTagsDataWrapper, a wrapper equal to the one before it is dropped, and the rest go to
 * PrintPriceTagsDataMapper together with the caller's item layouts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.print

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.PrintPriceTagsDataMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print.PrintData

class SubscribeToPrintDataUseCaseV2(
    private val subscribeOnPrinterWithLayoutsUseCase: SubscribeOnPrinterWithLayoutsUseCase,
    private val subscribeOnLayoutsUseCase: SubscribeOnLayoutsUseCase,
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase
) {

    /**
     * The returned flow captures currentItemLayouts and does not observe it for changes, so other
     * item layouts need a new call.
     */
    operator fun invoke(currentItemLayouts: List<ItemLayouts>): Flow<PrintData> {

        // combine emits nothing until all three sources have emitted at least once, then emits
        // again whenever any one of them emits.
        return combine(
            subscribeOnPrinterWithLayoutsUseCase(),
            subscribeOnLayoutsUseCase(),
            subscribeOnPrintSettingsUseCase(),
        ) { printers, layouts, settings ->
            PrintPriceTagsDataWrapper(
                printers = printers,
                layouts = layouts,
                settings = settings,
                layout = null,
            )
        }.distinctUntilChanged()
            .map {
                // The wrapper's layout is always null here, so the mapper never gets a layout from
                // this use case.
                val data = PrintPriceTagsDataMapper(
                    it.printers,
                    it.layouts,
                    it.settings,
                    currentItemLayouts,
                    it.layout
                )

                return@map data
            }
    }
}
