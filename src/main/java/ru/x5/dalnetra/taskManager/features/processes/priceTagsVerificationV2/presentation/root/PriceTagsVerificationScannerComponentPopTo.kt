/*
 * Truncates the stack so the entry at index becomes the top. With index 1, [A, B, C] becomes [A,
 * B].
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class PriceTagsVerificationScannerComponentPopTo(
    private val index: Int
) : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    /**
     * An index past the end keeps everything. An index of -1 gives an empty list, and anything
     * lower makes take throw.
     */
    override fun invoke(it: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = it.take(index + 1)
}
