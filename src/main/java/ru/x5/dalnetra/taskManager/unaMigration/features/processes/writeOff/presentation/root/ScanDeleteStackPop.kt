/*
 * Pops the top configuration off the root stack when the scan-delete screen closes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

object ScanDeleteStackPop : Function1<
        @ParameterName(name = "stack") List<DefaultWriteOffRootComponent.Config>,
        List<DefaultWriteOffRootComponent.Config>> {

    override operator fun invoke(stack: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        // Only stacks with more than one entry shrink; for example, a stack of 2 becomes 1 and a
        // stack of 1 stays as it is.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }

}
