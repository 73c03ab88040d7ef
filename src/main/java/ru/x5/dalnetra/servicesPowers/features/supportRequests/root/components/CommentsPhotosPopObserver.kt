/*
 * Hands photo URIs, captured at construction, to the comments screen after a stack change, but
 * only when that screen is the active child of the root component's stack.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import android.net.Uri
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent

class CommentsPhotosPopObserver(private val photos: List<Uri>, private val root: DefaultSupportRequestsRootComponent) :
    (List<DefaultSupportRequestsRootComponent.Config>,
    List<DefaultSupportRequestsRootComponent.Config>
    ) -> Unit {
    override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>, oldStack: List<DefaultSupportRequestsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
            // no action after a pop
        }
        // Hand the picked photos to the comments screen that is active again
        if (photos.isNotEmpty()) {
            // Runs on every call, not only after a pop, and reads root's stack at call time; any
            // active child other than comments casts to null.
            val comments =
                (root.stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestComments)
            // photos.toList() gives the intent its own list; when the cast or its component is
            // null the safe calls skip postIntent, so nothing is sent.
            comments?.component?.postIntent(SupportRequestsCommentsComponent.Intent.AddedPhotos(photos.toList()))
        }
    }
}
