/*
 * Narrows each list from SubscribeOnPrintersUseCase to system printers, keeping their order; an
 * emission with no matches becomes an empty list.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

@Deprecated("")
class SubscribeOnSystemPrintersUseCase(
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase
) {
    operator fun invoke(): Flow<List<Printer>> = subscribeOnPrintersUseCase()
        .map { printers ->
            printers.filter {
                // All three checks must hold; for example, a SYSTEM printer with isThermo true is
                // dropped.
                it.type == PrinterType.SYSTEM && !it.isThermo && !it.isMarkdown
            }
        }
}
