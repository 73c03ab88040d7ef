package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * Appends the stored config to the given stack; an entry already present is added again, not
 * replaced.
 */
class DefaultIncomingsRootComponentGoToIncomingsListFilterInlinedPush1(private val configuration: DefaultIncomingsRootComponent.Config) : Function1<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>> {
    override fun invoke(it: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> = it + configuration
}
