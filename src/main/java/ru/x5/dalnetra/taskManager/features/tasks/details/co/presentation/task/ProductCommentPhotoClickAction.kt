/*
 * Wraps a clicked photo url from a product comment into a ProductCommentPhotoClick intent for
 * postIntent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Intent

internal class ProductCommentPhotoClickAction(
    private val postIntent: (Intent) -> Unit,
) : (String) -> Unit {

    override fun invoke(photoUrl: String) {
        // The url string becomes the intent's path field as is, with no checks or conversion.
        postIntent(Intent.ProductCommentPhotoClick(path = photoUrl))
    }
}
