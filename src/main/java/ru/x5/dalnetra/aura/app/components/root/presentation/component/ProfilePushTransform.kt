/*
 * Pushes the stored configuration on top of whatever stack it is given, e.g. [A] becomes [A,
 * config], even when already present.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

class ProfilePushTransform(private val configuration: DefaultRootComponent.Config) :
    Function1<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>> {
    override fun invoke(it: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return it + configuration
    }
}
