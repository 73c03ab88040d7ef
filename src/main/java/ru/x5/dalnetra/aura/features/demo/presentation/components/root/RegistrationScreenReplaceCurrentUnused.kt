/*
 * Accepts new and old stacks as a two-argument callback and leaves both untouched, returning Unit.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class RegistrationScreenReplaceCurrentUnused : (List<DefaultDemoRootComponent.Config>, List<DefaultDemoRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultDemoRootComponent.Config>,
        oldStack: List<DefaultDemoRootComponent.Config>
    ) {

    }
}
