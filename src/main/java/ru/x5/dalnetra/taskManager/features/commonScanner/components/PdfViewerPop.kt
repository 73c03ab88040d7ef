/*
 * Pops the top configuration but keeps at least one: [A, B] gives [A]; [A] and [] are returned
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

object PdfViewerPop : Function1<List<Config>, List<Config>> {
    override fun invoke(stack: List<Config>): List<Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
