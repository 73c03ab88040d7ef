/*
 * Koin module that registers the take-photo repository, interactor and screen state manager, each
 * created once per TAKE_PHOTO scope instance and resolved from that scope.
 */
package ru.x5.mrm.takePhoto

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.takePhoto.data.TakePhotoRepository
import ru.x5.mrm.takePhoto.domain.TakePhotoInteractor
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenStateManager

val takePhotoModule = module {
    scope(named("TAKE_PHOTO")) {
        scoped { TakePhotoRepository(get(), get()) }
        scoped { TakePhotoInteractor(get()) }
        scoped { TakePhotoScreenStateManager(get()) }
    }
}
