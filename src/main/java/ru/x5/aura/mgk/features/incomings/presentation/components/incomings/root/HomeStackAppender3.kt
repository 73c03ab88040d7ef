/*
 * Stack transform returning a new list with the captured configuration added on top, e.g. [A]
 * becomes [A, C]; duplicates are not checked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

internal class HomeStackAppender3(private val configuration: DefaultIncomingsRootComponent.Config) :
    (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(it: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> {
        return it + configuration
    }
}
