/*
 * Stack transformer that pushes its config unless that config is already on top.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === Push configs ===

internal class PushConfigIfNotTop(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    /**
     * Expects a non-empty stack, since last() throws on an empty list; configs compare with ==, so
     * for config B, [A, B] stays the same and [A, C] becomes [A, C, B].
     */
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.last() == configuration) stack else stack + configuration
}
