/*
 * Runs after a stack change made for a scanner result and forwards the first scanned barcode to
 * the layout screen as a ScanResult intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent

/**
 * list holds the scanner's results untyped, and its first element is expected to be a UiBarcode.
 */
private class ScannerResultHandler(
    private val root: DefaultUnaMigrationLayoutRootComponent,
    private val list: List<Any>,
) : Function2<List<DefaultUnaMigrationLayoutRootComponent.Config>, List<DefaultUnaMigrationLayoutRootComponent.Config>, Unit> {
    /**
     * first() throws on an empty list, and the cast throws ClassCastException for an element that
     * is not a UiBarcode. A null active layout component skips posting.
     */
    override fun invoke(
        newStack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
        oldStack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
        // The first scanned barcode is passed on whether or not the pop succeeded
        root.layoutActiveComponent?.postIntent(
            UnaMigrationLayoutComponent.Intent.ScanResult(list.first() as UiBarcode),
        )
    }

}
