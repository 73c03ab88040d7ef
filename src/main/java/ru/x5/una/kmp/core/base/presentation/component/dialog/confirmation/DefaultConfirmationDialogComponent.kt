/*
 * Wraps fixed texts and plain callbacks into a ConfirmationDialogComponent and delegates
 * ComponentContext to the supplied context.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation

import com.arkivanov.decompose.ComponentContext

class DefaultConfirmationDialogComponent(
    override val title: String?,
    override val message: String,
    override val confirmButtonText: String?,
    override val cancelButtonText: String?,
    private val onConfirmButtonClicked: () -> Unit,
    private val onCancelButtonClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    componentContext: ComponentContext
) : ConfirmationDialogComponent, ComponentContext by componentContext {

    /**
     * Calling invoke on the private lambda property runs the passed callback, not this same-named
     * method.
     */
    override fun onConfirmButtonClicked() = onConfirmButtonClicked.invoke()

    override fun onCancelButtonClicked() = onCancelButtonClicked.invoke()

    override fun onDismissed() = onDismissed.invoke()
}
