/*
 * Wraps the component's hideDialog, with no refresh, in a no-argument callback.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

internal fun notFoundClickedAction2(component: DefaultReceiveBagsComponent): () -> Unit =
    component::hideDialog
