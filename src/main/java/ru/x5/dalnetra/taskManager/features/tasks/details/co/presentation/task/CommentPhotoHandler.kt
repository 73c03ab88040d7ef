/*
 * Wraps the string a comment tap supplies in a photo-click intent and posts it unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

private class CommentPhotoHandler(
    private val postIntent: (COTaskComponent.Intent) -> Unit,
): (String) -> Unit {
    override fun invoke(it: String) = postIntent(COTaskComponent.Intent.CommentPhotoClick(it))
}
