/*
 * Removes the top config unless that would leave nothing: [A, B] becomes [A], while [A] and an
 * empty stack come back unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

object CatalogPhotoViewerPopDefault1 :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(stack: List<DefaultConsumablesRootComponent.Config>) =
        stack.takeIf(List<DefaultConsumablesRootComponent.Config>::isNotEmpty)
            ?.dropLast(1)
            ?.takeIf(List<DefaultConsumablesRootComponent.Config>::isNotEmpty)
            ?: stack
}
