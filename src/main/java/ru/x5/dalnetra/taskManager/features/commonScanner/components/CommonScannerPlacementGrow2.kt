/*
 * Receives a new and an old config list and checks whether the new one holds more entries.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class CommonScannerPlacementGrow2: (List<DefaultCommonScannerRootComponent.Config>, List<DefaultCommonScannerRootComponent.Config>) -> Unit {
    override fun invoke(
        new: List<DefaultCommonScannerRootComponent.Config>,
        old: List<DefaultCommonScannerRootComponent.Config>,
    ) {
        // The comparison is strict, so equal sizes such as 3 and 3 skip the branch.
        if (new.size > old.size) {

        }
    }
}
