/*
 * Merges the latest printers, layouts, print settings and selected layout into PrintData for the
 * given item layouts. The four flows are first combined into a wrapper, and duplicates are dropped
 * before the mapper runs, so an emission whose wrapper equals the previous one does no mapping
 * work.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.mapper.PrintPriceTagsDataMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PrintData
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.LayoutChangeRepository

@Deprecated("")
class SubscribeToPrintDataUseCase(
    private val subscribeOnPrinterWithLayoutsUseCase: SubscribeOnPrinterWithLayoutsUseCase,
    private val subscribeOnLayoutsUseCase: SubscribeOnLayoutsUseCase,
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase,
    private val layoutChangeRep: LayoutChangeRepository
) {
    /**
     * No PrintData is emitted until all four sources have emitted at least once, and after that
     * any one of them emitting triggers a new value. currentItemLayouts is fixed for the life of
     * the returned flow.
     */
    operator fun invoke(currentItemLayouts: List<ItemLayouts>): Flow<PrintData> =
        combine(
            subscribeOnPrinterWithLayoutsUseCase.invoke(),
            subscribeOnLayoutsUseCase.invoke(),
            subscribeOnPrintSettingsUseCase.invoke(),
            layoutChangeRep.getChangeFlow()
        ) { printers, layouts, settings, layout ->
            PrintPriceTagsDataWrapper(printers, layouts, settings, layout)
        }
            .distinctUntilChanged()
            .map { PrintPriceTagsDataMapper(it.printers, it.layouts, it.settings, currentItemLayouts, it.layout) }
}
