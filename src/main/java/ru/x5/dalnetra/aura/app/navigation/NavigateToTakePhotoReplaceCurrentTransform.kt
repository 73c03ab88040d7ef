/*
 * Replaces the top entry: it drops the last element, then appends the held configuration, so [A,
 * B] becomes [A, C] and an empty stack becomes [C].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToTakePhotoReplaceCurrentTransform(
    private val configuration: DefaultRootComponent.Config,
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(it: List<DefaultRootComponent.Config>) = it.dropLast(1) + configuration
}
