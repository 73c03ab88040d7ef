/*
 * Implements the confirmation contract by forwarding positive, negative and dismiss events to
 * constructor lambdas, and delegates ComponentContext to the given context; rootTestTag is
 * optional.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation

import com.arkivanov.decompose.ComponentContext

internal class DefaultConfirmationDialogComponent(
    override val title: String?,
    override val message: String?,
    override val positiveButtonText: String,
    override val negativeButtonText: String,
    private val onPositiveButtonClicked: () -> Unit,
    private val onNegativeButtonClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    componentContext: ComponentContext,
    override val rootTestTag: String? = null
) : ConfirmationDialogComponent, ComponentContext by componentContext {
    /**
     * Each override calls its private lambda property of the same name, not itself, so the caller
     * decides what each button does.
     */
    override fun onPositiveButtonClicked() = onPositiveButtonClicked.invoke()

    override fun onNegativeButtonClicked() = onNegativeButtonClicked.invoke()

    override fun onDismissed() = onDismissed.invoke()
}
