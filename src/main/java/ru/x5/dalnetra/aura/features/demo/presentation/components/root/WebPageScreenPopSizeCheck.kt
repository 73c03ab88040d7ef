package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class WebPageScreenPopSizeCheck : (List<DefaultDemoRootComponent.Config>, List<DefaultDemoRootComponent.Config>) -> Unit {
    /**
     * Takes new stack then old; the size test holds only when an entry was removed.
     */
    override fun invoke(
        newStack: List<DefaultDemoRootComponent.Config>,
        oldStack: List<DefaultDemoRootComponent.Config>
    ) {
        // Navigation completion callback; nothing to do once the pop is applied
        if (newStack.size < oldStack.size) {

        }
    }
}
