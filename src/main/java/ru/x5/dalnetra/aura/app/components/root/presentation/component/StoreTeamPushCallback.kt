/*
 * Has the two-list onComplete callback shape of Decompose stack navigation, taking active and
 * backStack config lists; its body is empty.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

class StoreTeamPushCallback : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        active: List<DefaultRootComponent.Config>,
        backStack: List<DefaultRootComponent.Config>,
    ) {
    }
}
