/*
 * Wraps the root component's child factory as a function object, turning a Config and its
 * ComponentContext into a Child for a stack router.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import com.arkivanov.decompose.ComponentContext

private class UnaMigrationDefaultSealingRootChildFunction(
    private val receiver: UnaMigrationDefaultSealingRootComponent
) : (
    UnaMigrationDefaultSealingRootComponent.Config,
    @kotlin.jvm.JvmSuppressWildcards
    ComponentContext,
) -> UnaMigrationSealingRootComponent.Child {

    /**
     * Forwards both arguments unchanged to receiver.child and returns its result.
     */
    override fun invoke(
        p1: UnaMigrationDefaultSealingRootComponent.Config,
        p2: @kotlin.jvm.JvmSuppressWildcards ComponentContext,
    ) = receiver.child(p1, p2)

}
