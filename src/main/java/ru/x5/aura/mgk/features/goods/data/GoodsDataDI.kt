/*
 * Registers Koin bindings for the goods data layer, where API clients built on a named HTTP client
 * feed repositories that convert responses through mappers. APIs are factories, so a new one is
 * made on each injection. Repositories and mappers are singletons shared by every caller.
 */
package ru.x5.aura.mgk.features.goods.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.goods.data.api.GoodsApi
import ru.x5.aura.mgk.features.goods.data.api.GoodsApiImpl
import ru.x5.aura.mgk.features.goods.data.api.MerchandiseGroupApi
import ru.x5.aura.mgk.features.goods.data.api.MerchandiseGroupApiImpl
import ru.x5.aura.mgk.features.goods.data.mapper.ExtendedInfoFromBarcodeMapper
import ru.x5.aura.mgk.features.goods.data.mapper.GoodsMapper
import ru.x5.aura.mgk.features.goods.data.mapper.MerchandiseGroupMapper
import ru.x5.aura.mgk.features.goods.data.repository.GoodsRepositoryImpl
import ru.x5.aura.mgk.features.goods.data.repository.MerchandiseGroupRepositoryImpl
import ru.x5.aura.mgk.features.goods.domain.repository.GoodsRepository
import ru.x5.aura.mgk.features.goods.domain.repository.MerchandiseGroupRepository

val goodsDataModule = module {
    factory<GoodsApi> {
        GoodsApiImpl(
            get(named("AuraGkHttpPublicApiClient"))
        )
    }

    single<GoodsRepository> {
        GoodsRepositoryImpl(
            goodsApi = get(),
            goodsMapper = get()
        )
    }

    factory<MerchandiseGroupApi> {
        MerchandiseGroupApiImpl(
            get(named("AuraGkHttpPublicApiClient"))
        )
    }

    single<MerchandiseGroupRepository> {
        MerchandiseGroupRepositoryImpl(
            api = get(),
            mapper = MerchandiseGroupMapper
        )
    }

    single<GoodsMapper> {
        GoodsMapper(
            get()
        )
    }

    single<ExtendedInfoFromBarcodeMapper> {
        ExtendedInfoFromBarcodeMapper()
    }
}
