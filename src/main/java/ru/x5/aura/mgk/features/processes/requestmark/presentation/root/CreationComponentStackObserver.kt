/*
 * Callback run with the new and old configuration stacks that asks the owner's list component to
 * handle a RequestCreated intent after every call.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.RequestMarkListComponent

/**
 * The owner is read at call time, so the list component the owner holds then gets the intent, not
 * one captured at construction.
 */
internal class CreationComponentStackObserver(
    private val owner: DefaultRequestMarkRootComponent
) : (List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultRequestMarkRootComponent.Config>,
        oldStack: List<DefaultRequestMarkRootComponent.Config>
    ) {
        // The pop result is not used; the list is notified in any case.
        if (newStack.size < oldStack.size) {
        }
        // When listComponent is null, the safe call skips the post and invoke returns having done
        // nothing.
        owner.listComponent?.postIntent(RequestMarkListComponent.Intent.RequestCreated)
    }
}
