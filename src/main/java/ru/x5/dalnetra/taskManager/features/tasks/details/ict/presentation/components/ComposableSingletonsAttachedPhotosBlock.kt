/*
 * Two composable lambdas render AttachedPhotosBlock: one with all of previewPhotos and shown =
 * true, one with only its first photo and shown = false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsAttachedPhotosBlock {
    val previewPhotosShown: @Composable () -> Unit = {
        AttachedPhotosBlock(
            photos = previewPhotos,
            shown = true
        )
    }

    /**
     * first() throws NoSuchElementException if previewPhotos is empty.
     */
    val singlePreviewPhoto: @Composable () -> Unit = {
        AttachedPhotosBlock(
            photos = listOf(
                previewPhotos.first()
            ),
            shown = false
        )
    }
}
