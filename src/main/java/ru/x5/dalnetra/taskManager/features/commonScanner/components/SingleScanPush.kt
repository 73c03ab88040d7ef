/*
 * Appends the configured entry even if it is already on top: [A] plus A gives [A, A], and an empty
 * stack gives [A].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class SingleScanPush(private val configuration: DefaultCommonScannerRootComponent.Config) :
    (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {
    override fun invoke(
        it: List<DefaultCommonScannerRootComponent.Config>
    ) = it + configuration
}
