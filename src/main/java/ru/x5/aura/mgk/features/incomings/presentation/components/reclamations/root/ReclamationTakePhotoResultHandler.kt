/*
 * Delivers captured photos to the reclamation attachments screen after the take-photo flow
 * finishes, as a callback on the new and the old configuration stacks. The photos come from the
 * route given at construction, not from either stack.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

internal class ReclamationTakePhotoResultHandler(
    private val root: DefaultReclamationsRootComponent,
    private val route: TakePhotoRootComponent.Route,
) : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>,
) -> Unit {

    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
        // Whether the pop actually removed a configuration
        val backWasPressed = newStack.size < oldStack.size
        // The route must be a BackWithResult, or the cast throws ClassCastException; when no
        // attachments component exists, the safe call skips the post and the cast is not
        // evaluated.
        root.reclamationAttachmentsComponent?.postIntent(
            ReclamationAttachmentsComponent.Intent.PhotosCaptured(
                (route as TakePhotoRootComponent.Route.BackWithResult).photos
            )
        )
    }
}
