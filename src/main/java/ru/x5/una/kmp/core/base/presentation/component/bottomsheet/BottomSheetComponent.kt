package ru.x5.una.kmp.core.base.presentation.component.bottomsheet

/**
 * Base contract for bottom sheet components.
 *
 * @property shouldDismissOnBackPress Whether the sheet should automatically dismiss
 *                                    when the Android back button is pressed
 */
interface BottomSheetComponent {

    /**
     * DefaultBottomSheetContent reads this each time it recomposes and passes it to
     * ModalBottomSheetProperties, so a value that changes over time takes effect on the next
     * recomposition.
     */
    val shouldDismissOnBackPress: Boolean

    /**
     * Called when the bottom sheet should dismiss.
     */
    fun onDismissed()
}
