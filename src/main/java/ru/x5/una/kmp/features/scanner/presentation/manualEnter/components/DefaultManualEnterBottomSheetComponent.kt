/*
 * Implements the manual-entry sheet by forwarding dismissal and entered text to the callbacks
 * passed to the constructor, and delegates ComponentContext to the given context.
 */
package ru.x5.una.kmp.features.scanner.presentation.manualEnter.components

import com.arkivanov.decompose.ComponentContext

class DefaultManualEnterBottomSheetComponent(
    componentContext: ComponentContext,
    override val shouldDismissOnBackPress: Boolean = true,
    override val title: String?,
    override val placeholder: String?,
    private val onDismissed: () -> Unit,
    private val onResult: (String) -> Unit,
) : ManualEnterBottomSheetComponent,
    ComponentContext by componentContext {

    override fun onDismissed() {
        // This call resolves to the private lambda property rather than to this method, so it does
        // not recurse.
        onDismissed.invoke()
    }

    override fun onResult(value: String) {
        onResult.invoke(value)
    }
}
