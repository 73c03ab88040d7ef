/*
 * Pops the top configuration but never below one entry: [A, B] gives [A]; [A] and [] come back
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

object PlanogramPopDefault : Function1<List<Config>, List<Config>> {
    override fun invoke(stack: List<Config>): List<Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
