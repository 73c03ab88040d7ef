/*
 * Registers the photo loader's presentation dependencies with Koin inside the
 * DefaultPhotoLoaderComponent scope, so each scope instance gets its own copies, dropped when that
 * scope closes.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.usecase.UploadPhotosUseCase
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.analytics.PhotoLoaderAnalyticsComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.DefaultPhotoLoaderComponent

val photoLoaderPresentationModule = module {
    scope<DefaultPhotoLoaderComponent> {
        // scopedOf builds the class from its constructor, resolving parameters from Koin, so a
        // PhotoLoaderRepository must be resolvable here.
        scopedOf(::UploadPhotosUseCase)
        scopedOf(::HasPermissionUseCase)
        scopedOf(::PhotoLoaderAnalyticsComponent)
        // Bound to the FileProvider type, so consumers request FileProvider, not the platform
        // class.
        scoped<FileProvider> { FileProviderPlatform() }
    }
}
