package ru.x5.dalnetra.aura.app.components.root.presentation.component

/**
 * Paired with the profile push; it ignores both stacks.
 */
class ProfilePushCallback :
    Function2<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>,
    ) {
        // Nothing to do once the push is done.
    }
}
