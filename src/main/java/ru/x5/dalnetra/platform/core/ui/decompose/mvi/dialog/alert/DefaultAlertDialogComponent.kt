/*
 * Implements the alert contract by forwarding button and dismiss events to lambdas supplied by the
 * caller, and delegates ComponentContext to the given context.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert

import com.arkivanov.decompose.ComponentContext

internal class DefaultAlertDialogComponent(
    override val title: String?,
    override val message: String,
    override val buttonText: String,
    private val onButtonClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    componentContext: ComponentContext
) : AlertDialogComponent, ComponentContext by componentContext {


    override fun onButtonClicked() {
        // The name resolves to the private lambda property, not this method, so there is no
        // recursion.
        onButtonClicked.invoke()
    }

    override fun onDismissed() {
        onDismissed.invoke()
    }
}
