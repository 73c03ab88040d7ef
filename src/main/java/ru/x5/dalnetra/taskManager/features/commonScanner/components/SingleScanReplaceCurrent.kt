/*
 * Swaps the top entry for the configured one, keeping the depth: [A, B] becomes [A, C], and an
 * empty stack becomes [C].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class SingleScanReplaceCurrent(private val configuration: DefaultCommonScannerRootComponent.Config) :
    (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {

    override fun invoke(
        it: List<DefaultCommonScannerRootComponent.Config>
    ) = it.dropLast(1) + configuration
}
