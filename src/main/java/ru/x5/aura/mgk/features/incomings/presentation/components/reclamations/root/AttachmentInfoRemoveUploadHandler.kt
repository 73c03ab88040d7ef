/*
 * After a stack change, asks the attachments component to remove an upload, using the local id
 * from the route given at construction. The new and old stacks do not affect the intent that is
 * posted.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.ReclamationAttachmentInfoComponent

class AttachmentInfoRemoveUploadHandler(
    private val root: DefaultReclamationsRootComponent,
    private val route: ReclamationAttachmentInfoComponent.Route
) : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        // Whether the pop succeeded is not used
        if (stack.size < oldStack.size) {
        }
        // The route must be RemoveUpload, because any other Route subtype makes the cast throw. If
        // the root has no attachments component, nothing is posted.
        root.reclamationAttachmentsComponent?.postIntent(
            ReclamationAttachmentsComponent.Intent.RemoveUpload(
                (route as ReclamationAttachmentInfoComponent.Route.RemoveUpload).localId
            )
        )
    }
}
