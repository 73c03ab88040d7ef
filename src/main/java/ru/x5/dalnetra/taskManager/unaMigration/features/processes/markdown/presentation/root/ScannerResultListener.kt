package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent

/**
 * Runs after the scanner is popped and forwards the first scanned barcode
 * to the main screen as a scan result.
 */
class ScannerResultListener(
    private val root: DefaultMarkdownRootComponent,
    private val barcodes: List<UiBarcode>,
) : (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>,
    ) {
        // The size check has no effect; nothing below depends on whether the stack shrank.
        val popped = newStack.size < oldStack.size
        if (popped) {
            // Stack popped
        } else {
            // Stack unchanged
        }

        // The result is forwarded whether or not the stack shrank
        val mainComponent = root.markdownMainComponent
        // barcodes must be non-empty: first() throws on an empty list. Only the first barcode is
        // sent, and the argument is evaluated only when the main component is non-null.
        mainComponent?.postIntent(
            MarkdownMainComponent.Intent.ScanResult(
                barcodes.first()
            )
        )
    }
}
