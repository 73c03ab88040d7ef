package ru.x5.aura.mgk.features.maincash.presentation.components.root

/**
 * Observer of old and new bottom sheet values; its body uses neither.
 */
internal class OpenRecalculateControlOperationTypeBottomSheetObserver : (Any?, Any?) -> Unit {
    override fun invoke(oldBottomSheet: Any?, newBottomSheet: Any?) {
    }
}
