/*
 * Groups the photo-capture Koin bindings into one module.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.takePhoto.data.takePhotoDataModule
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takePhotoPresentationModule

@Deprecated("")
val takePhotoModule = module {
    // Loading this single module pulls in both the presentation and data bindings.
    includes(takePhotoPresentationModule, takePhotoDataModule)
}
