/*
 * Koin module that registers the photo use case and pulls in the data-layer photo module.
 */
package ru.x5.mrm.photo.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.photo.data.photoItemDataModule

val photoItemDomainModule = module {
    includes(photoItemDataModule)
    factoryOf(::LoadProductsPhotosUseCase)
}
