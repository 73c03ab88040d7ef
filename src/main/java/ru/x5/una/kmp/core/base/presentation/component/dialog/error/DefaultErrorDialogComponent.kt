/*
 * Holds the display values passed in, delegates ComponentContext to the given context, and
 * forwards button and dismiss events to the supplied callbacks.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.error

import com.arkivanov.decompose.ComponentContext

internal class DefaultErrorDialogComponent(
    componentContext: ComponentContext,
    override val title: String?,
    override val message: String,
    override val code: String?,
    override val buttonText: String?,
    private val onButtonClicked: () -> Unit,
    private val onDismissed: () -> Unit,
) : ErrorDialogComponent,
    ComponentContext by componentContext {

    /**
     * Inside this method, onButtonClicked.invoke() resolves to the lambda property rather than
     * this method, so there is no recursion.
     */
    override fun onButtonClicked() {
        onButtonClicked.invoke()
    }

    override fun onDismissed() {
        onDismissed.invoke()
    }
}
