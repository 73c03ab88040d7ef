/*
 * Wraps postIntent of one DSListComponent as a plain function value, so intents can be sent
 * without holding the component.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

/** Bound reference to [DSListComponent.postIntent]. */
private class DSListPostIntentReference(private val receiver: DSListComponent) :
    (DSListComponent.Intent) -> Unit {
    /**
     * Each intent is passed to postIntent as a UiIntent.
     */
    override fun invoke(intent: DSListComponent.Intent) = receiver.postIntent(intent as UiIntent)
}
