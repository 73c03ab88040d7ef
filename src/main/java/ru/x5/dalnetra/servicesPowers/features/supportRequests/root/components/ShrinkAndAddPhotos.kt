/*
 * Reacts to a stack change by forwarding captured photos to the root's active return-to-work
 * child. Nothing is posted when the photo list is empty or the active child is of another type.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent

class ShrinkAndAddPhotos(private val photos: List<Any?>, private val root: DefaultSupportRequestsRootComponent) : (List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultSupportRequestsRootComponent.Config>,
        oldStack: List<DefaultSupportRequestsRootComponent.Config>
    ) {
        // The photo step below runs on every call whatever the sizes are. It reads the root's
        // current stack rather than newStack and posts a copy of the photos.
        if (newStack.size < oldStack.size) {

        }
        // Hands the photos to the complaint component of the active return-to-work child, if any
        if (photos.isNotEmpty()) {
            (root.stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestReturnToWork)?.component?.postIntent(SupportRequestsComplaintComponent.Intent.PhotoAdd(photos.toList()))
        }
    }
}
