/*
 * Implements the alert by holding its texts and passing both user actions to callbacks supplied by
 * the creator, with lifecycle and context delegated to componentContext.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.alert

import com.arkivanov.decompose.ComponentContext

class DefaultAlertDialogComponent(
    override val title: String?,
    override val message: String,
    override val buttonText: String?,
    private val onButtonClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    componentContext: ComponentContext
) : AlertDialogComponent, ComponentContext by componentContext {

    /**
     * The bare name refers to the private lambda property, not this method, so this invokes the
     * callback without recursing.
     */
    override fun onButtonClicked() {
        onButtonClicked.invoke()
    }

    override fun onDismissed() {
        onDismissed.invoke()
    }
}
