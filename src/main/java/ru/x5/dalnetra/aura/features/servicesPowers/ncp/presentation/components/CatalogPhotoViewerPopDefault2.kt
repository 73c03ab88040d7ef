/*
 * A callback for the new and old config stacks that compares their sizes and touches no other
 * state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class CatalogPhotoViewerPopDefault2 :
    (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}
