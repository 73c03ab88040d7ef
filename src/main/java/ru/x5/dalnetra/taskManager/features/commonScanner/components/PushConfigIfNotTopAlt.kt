package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

/**
 * Добавляет `configuration` на вершину стека, если она там ещё не стоит.
 */
internal class PushConfigIfNotTopAlt(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    /**
     * Requires a non-empty stack and compares with equals. [A, B] with B stays [A, B]; with C it
     * becomes [A, B, C].
     */
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.last() == configuration) stack else stack + configuration
}
