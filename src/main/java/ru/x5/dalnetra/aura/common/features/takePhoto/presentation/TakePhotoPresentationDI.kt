/*
 * Koin module that gives each DefaultTakePhotoComponent scope its own ProcessPhotoUseCase and
 * DeletePhotoUseCase, created once per scope.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.takePhoto.domain.usecase.DeletePhotoUseCase
import ru.x5.dalnetra.aura.common.features.takePhoto.domain.usecase.ProcessPhotoUseCase
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.DefaultTakePhotoComponent

@Deprecated("")
val takePhotoPresentationModule = module {
    scope<DefaultTakePhotoComponent> {
        // get() needs a PhotoRepository definition that this scope can see; without one, Koin
        // throws when the use case is first resolved.
        scoped { ProcessPhotoUseCase(get()) }
        scoped { DeletePhotoUseCase(get()) }
    }
}
