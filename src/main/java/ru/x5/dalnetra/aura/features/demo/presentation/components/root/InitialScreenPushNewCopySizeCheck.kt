package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class InitialScreenPushNewCopySizeCheck : (List<DefaultDemoRootComponent.Config>, List<DefaultDemoRootComponent.Config>) -> Unit {
    /**
     * Called with new stack first, old second; the branch is taken only when it grew.
     */
    override fun invoke(
        newStack: List<DefaultDemoRootComponent.Config>,
        oldStack: List<DefaultDemoRootComponent.Config>
    ) {
        // Navigation completion callback; nothing to do once the push is applied
        if (newStack.size > oldStack.size) {

        }
    }
}
