/*
 * Holds one composable for created children of the photo loader root. A photo loader child is
 * drawn by passing its component to Content.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.Content

internal object ComposableSingletonsPhotoLoaderRootContent {
    val lambda_752239944: @Composable (Child.Created<*, PhotoLoaderRootComponent.Child>) -> Unit =
        { created ->
            when (val child = created.instance) {
                is PhotoLoaderRootComponent.Child.PhotoLoader ->
                    Content(child.component)
            }
        }
}
