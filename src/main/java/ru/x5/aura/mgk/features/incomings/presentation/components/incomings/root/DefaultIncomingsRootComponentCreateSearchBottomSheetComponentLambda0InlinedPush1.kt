/*
 * Pushes the held config onto a config stack, returning a new list one entry longer with it last.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreateSearchBottomSheetComponentLambda0InlinedPush1(private val configuration: DefaultIncomingsRootComponent.Config) : Function1<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>> {
    override fun invoke(it: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> = it + configuration
}
