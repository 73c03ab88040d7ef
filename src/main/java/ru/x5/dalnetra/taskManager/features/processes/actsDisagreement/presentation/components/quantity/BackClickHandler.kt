/*
 * Wraps the receiver's onBackClicked as a no-argument function, so invoking it calls that method.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

private class BackClickHandler(
    private val receiver: DefaultQuantityRootComponent,
) : () -> Unit by receiver::onBackClicked
