/*
 * Delivers photos to the stored Photo config once a navigation change has shortened the stack,
 * meaning the pop took effect.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

class PhotoPopResultCallback(
    private val config: DefaultRootComponent.Config.Photo,
    private val route: TakePhotoRootComponent.Route
) : Function2<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>,
    ) {
        val isSuccess = newStack.size < oldStack.size
        if (isSuccess) {
            // The route must be a BackWithResult whenever the stack shrank, or this cast throws a
            // ClassCastException.
            config.onResult((route as TakePhotoRootComponent.Route.BackWithResult).photos)
        }
    }
}
