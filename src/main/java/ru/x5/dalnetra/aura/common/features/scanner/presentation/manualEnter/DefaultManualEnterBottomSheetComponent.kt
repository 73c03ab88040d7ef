/*
 * Implements the manual-entry bottom sheet component by passing dismissal and result events to the
 * callbacks given at construction. ComponentContext calls go to the wrapped context.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter

import com.arkivanov.decompose.ComponentContext

@Deprecated(
    message = "",
)
class DefaultManualEnterBottomSheetComponent(
    componentContext: ComponentContext,
    override val shouldDismissOnBackPress: Boolean = true,
    override val title: String?,
    override val placeholder: String?,
    private val onDismissed: () -> Unit,
    private val onResult: (String) -> Unit,
) : ManualEnterBottomSheetComponent, ComponentContext by componentContext {

    override fun onDismissed() {
        onDismissed.invoke()
    }

    /**
     * Passes the entered text unchanged to the onResult constructor callback.
     */
    override fun onResult(value: String) {
        onResult.invoke(value)
    }
}
