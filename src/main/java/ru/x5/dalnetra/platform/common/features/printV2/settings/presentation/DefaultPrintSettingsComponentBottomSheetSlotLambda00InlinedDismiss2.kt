/*
 * Runs after the slot has been dismissed. It ignores both configurations and passes the captured
 * printer back to the captured component as a PrinterResult intent.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

internal class DefaultPrintSettingsComponentBottomSheetSlotLambda00InlinedDismiss2(
    private val `$component`: DefaultPrintSettingsComponent,
    private val `$printer`: Printer,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        `$component`.handleIntent(PrintSettingsComponent.Intent.PrinterResult(`$printer`))
    }

}
