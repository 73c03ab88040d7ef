/*
 * Binds the root component's onBackClicked as a no-argument function value. Each invocation casts
 * the stored receiver and forwards the call to it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class OnBackClickedFunctionReference(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    UnaMigrationDefaultReturnAndRelocationRootComponent::class.java,
    "onBackClicked",
    "onBackClicked()V",
    0
),
    () -> Any? {

    override fun invoke() {
        return (receiver as UnaMigrationDefaultReturnAndRelocationRootComponent).onBackClicked()
    }
}
