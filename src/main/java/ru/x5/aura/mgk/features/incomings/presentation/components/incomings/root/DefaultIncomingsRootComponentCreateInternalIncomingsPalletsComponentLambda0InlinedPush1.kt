/*
 * Pushes the held config onto a config stack by returning a new list with it appended after every
 * existing entry.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreateInternalIncomingsPalletsComponentLambda0InlinedPush1(private val configuration: DefaultIncomingsRootComponent.Config) : Function1<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>> {
    override fun invoke(it: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> = it + configuration
}
