/*
 * Pushes configuration onto the stack unless it already sits on top: [A] with B gives [A, B],
 * while [A, B] with B stays [A, B].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

class PlanogramPushConfig(private val configuration: Any) : Function1<List<Config>, List<Config>> {
    /**
     * configuration is typed Any, so the plus yields List<Any>; the cast is unchecked, and last()
     * throws on an empty stack.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.last() == configuration) stack else (stack + configuration) as List<Config>
}
