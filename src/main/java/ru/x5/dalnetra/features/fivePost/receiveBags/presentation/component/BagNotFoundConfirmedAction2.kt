/*
 * Wraps the component's hideDialogAndRefresh in a bound no-argument callback.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

internal fun bagNotFoundConfirmedAction2(component: DefaultReceiveBagsComponent): () -> Unit =
    component::hideDialogAndRefresh
