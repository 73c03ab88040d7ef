/*
 * Renders one lazy-grid cell. It takes the photo path at the given index, draws its thumbnail with
 * item placement animation, and marks it checked when the state's checked paths contain that path.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ItemContentLambda(
    private val items: List<String>,
    private val state: PhotoLoaderComponent.State,
    private val onPhotoItemClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val photo = items[index]
        PhotoThumbnail(
            photoPath = photo,
            modifier =
                with(scope) {
                    Modifier.animateItem(fadeInSpec = spring())
                },
            isChecked = state.checkedPaths.contains(photo),
            onClick =
                remember(onPhotoItemClick, photo) {
                    { onPhotoItemClick(photo) }
                },
        )
    }
}
