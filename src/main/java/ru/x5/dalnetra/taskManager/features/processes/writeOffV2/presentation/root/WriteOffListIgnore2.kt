/*
 * Supplies a callback over the new and old config stacks that does nothing with either of them.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

class WriteOffListIgnore2 : (
    List<DefaultWriteOffV2RootComponent.Config>, List<DefaultWriteOffV2RootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>
    ) = Unit
}
