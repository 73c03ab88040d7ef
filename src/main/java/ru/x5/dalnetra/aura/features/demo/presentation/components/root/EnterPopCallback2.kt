/*
 * Takes the new and old stacks as two lists of Config and returns Unit, leaving both lists
 * unchanged.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class EnterPopCallback2 : (List<DefaultDemoRootComponent.Config>, List<DefaultDemoRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultDemoRootComponent.Config>,
        oldStack: List<DefaultDemoRootComponent.Config>
    ) {

        if (newStack.size < oldStack.size) {

        }
    }
}
