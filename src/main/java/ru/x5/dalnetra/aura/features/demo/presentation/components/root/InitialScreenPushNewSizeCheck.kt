package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class InitialScreenPushNewSizeCheck : (List<DefaultDemoRootComponent.Config>, List<DefaultDemoRootComponent.Config>) -> Unit {
    /**
     * Arguments arrive as new stack then old; the size test holds only after growth.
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
