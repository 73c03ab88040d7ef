/*
 * Defines what a manual-entry bottom sheet exposes: a back-press dismissal flag, nullable texts,
 * and dismissal and result events.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter

@Deprecated(
    message = "",
)
interface ManualEnterBottomSheetComponent {
    val shouldDismissOnBackPress: Boolean

    val title: String?
    val placeholder: String?

    fun onDismissed()

    fun onResult(value: String)
}
