/*
 * Identifies the photo loader screen to analytics under the name PHOTO_LOADER.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object PhotoLoaderScreen : Screen() {
    override val name: String = "PHOTO_LOADER"
}
