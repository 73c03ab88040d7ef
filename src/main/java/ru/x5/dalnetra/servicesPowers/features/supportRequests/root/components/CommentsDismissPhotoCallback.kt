/*
 * When invoked, asks the held comments screen to start adding a new photo and ignores both
 * configuration arguments.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent

private class CommentsDismissPhotoCallback(
    private val comments: SupportRequestsRootComponent.Child.SupportRequestComments?
) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // The safe calls skip the intent when the comments child or its component is null.
        comments?.component?.postIntent(SupportRequestsCommentsComponent.Intent.AddNewPhotoClicked)
    }
}
