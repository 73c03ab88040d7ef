/*
 * Takes the new and old Config stacks as a two-argument function and returns Unit without reading
 * either list.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class HomePushCallback12 : (List<DefaultDemoRootComponent.Config>, List<DefaultDemoRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultDemoRootComponent.Config>,
        oldStack: List<DefaultDemoRootComponent.Config>
    ) {

    }
}
