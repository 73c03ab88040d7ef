/*
 * Sends a list of scanned barcodes to the owner's create, list and edit child components, posting
 * each one its own intent type. It has the shape of a callback that receives the new and old
 * stacks, but it reads neither.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent

// Hands the scanned barcodes to every active child that can take them, whether or not the pop succeeded.
class ScannedBarcodesUpdate(
    private val owner: DefaultMarkdownIndigoComponent,
    private val barcodes: List<UiBarcode>
) : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultMarkdownIndigoComponent.Config>,
        oldStack: List<DefaultMarkdownIndigoComponent.Config>
    ) {
        // Each lookup may return null, and the safe call then skips that post. The three posts are
        // independent, so several children can each receive the same list.
        owner.activeApplicationCreateComponent()?.postIntent(
            MarkdownIndigoCreateApplicationComponent.Intent.ScanResult(barcodes)
        )
        owner.activeApplicationListComponent()?.postIntent(
            MarkdownIndigoApplicationListComponent.Intent.ScannedBarcodeList(barcodes)
        )
        owner.activeEditApplicationComponent()?.postIntent(
            MarkdownIndigoEditApplicationComponent.Intent.ScannedBarcodeList(barcodes)
        )
    }
}
