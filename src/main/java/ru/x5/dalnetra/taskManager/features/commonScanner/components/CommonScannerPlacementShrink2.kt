/*
 * Receives a new and an old config list and checks whether the new one holds fewer entries.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class CommonScannerPlacementShrink2 : (List<DefaultCommonScannerRootComponent.Config>, List<DefaultCommonScannerRootComponent.Config>) -> Unit {
    override fun invoke(
        new: List<DefaultCommonScannerRootComponent.Config>,
        old: List<DefaultCommonScannerRootComponent.Config>,
    ) {
        // Equal sizes skip the branch, while a new size of 2 against an old size of 3 enters it.
        if (new.size < old.size) {

        }
    }
}
