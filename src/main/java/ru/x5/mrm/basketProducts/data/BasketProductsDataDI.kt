/*
 * Koin wiring for basket products data. It creates the GK API from the Retrofit qualified as
 * gk_auth_retrofit, then builds the repository from that API, the price tag DAO and the photo
 * repository.
 */
package ru.x5.mrm.basketProducts.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

import ru.x5.mrm.basketProducts.data.api.GkBasketProductsApi
import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository
import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepositoryImpl
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

val basketProductsDataModule = module {
    // factory makes a new proxy on every injection.
    factory<GkBasketProductsApi> {
        (get<Retrofit>(named("gk_auth_retrofit"))).create(GkBasketProductsApi::class.java)
    }
    factory {
        BasketProductsRepositoryImpl(
            get<GkBasketProductsApi>(),
            get<PriceTagDao>(),
            get<PhotoItemRepository>()
        )
    } bind BasketProductsRepository::class
}
