/*
 * Forwards each call to onBackClicked on the bound DefaultCOTaskRootComponent; the receiver cast
 * fails with ClassCastException if the owner has another type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnBackClickedReferenceTwo(
    owner: Any
) : FunctionReferenceImpl(
    0,
    owner,
    DefaultCOTaskRootComponent::class.java,
    "onBackClicked",
    "onBackClicked()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (receiver as DefaultCOTaskRootComponent).onBackClicked()
    }
}
