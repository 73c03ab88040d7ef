/*
 * Filters each list emitted by SubscribeOnPrintersUseCase, keeping a printer only when all three
 * checks pass. For example, a SYSTEM printer with isThermo true is dropped, and an empty list maps
 * to an empty list.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

class SubscribeOnSystemPrintersUseCase(
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase,
) {

    // Only system printers that are neither thermo nor markdown printers
    operator fun invoke(): Flow<List<Printer>> =
        subscribeOnPrintersUseCase.invoke().map { printers ->
            printers.filter { it.type == PrinterType.SYSTEM && !it.isThermo && !it.isMarkdown }
        }
}
