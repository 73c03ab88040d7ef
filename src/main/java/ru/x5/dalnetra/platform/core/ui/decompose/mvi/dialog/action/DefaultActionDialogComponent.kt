/*
 * Implements the three-button dialog by holding the given texts and forwarding each event to its
 * callback. It delegates ComponentContext to the supplied context.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action

import com.arkivanov.decompose.ComponentContext

class DefaultActionDialogComponent(
    override val title: String?,
    override val message: String,
    override val firstButtonText: String,
    override val secondButtonText: String,
    override val thirdButtonText: String,
    private val onFirstButtonClicked: () -> Unit,
    private val onSecondButtonClicked: () -> Unit,
    private val onThirdButtonClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    componentContext: ComponentContext,
) : ActionDialogComponent, ComponentContext by componentContext {
    /**
     * The lambdas share names with these methods, but without parentheses the name resolves to the
     * private property, so each method runs its callback rather than calling itself.
     */
    override fun onFirstButtonClicked() = onFirstButtonClicked.invoke()
    override fun onSecondButtonClicked() = onSecondButtonClicked.invoke()
    override fun onThirdButtonClicked() = onThirdButtonClicked.invoke()
    override fun onDismissed() = onDismissed.invoke()
}
