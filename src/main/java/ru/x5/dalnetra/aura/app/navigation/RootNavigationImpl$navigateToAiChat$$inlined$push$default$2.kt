/*
 * Takes a previous and a current stack and ignores both, so calling it changes nothing and
 * triggers no further work.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class `RootNavigationImpl$navigateToAiChat$$inlined$push$default$2` :
    (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        previousStack: List<DefaultRootComponent.Config>,
        currentStack: List<DefaultRootComponent.Config>
    ) {
        /* no op */
    }
}
