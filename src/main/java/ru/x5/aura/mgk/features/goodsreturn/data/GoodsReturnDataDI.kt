/*
 * Registers the goods-return data layer in a Koin module: the API client, the claim and shipment
 * repositories, their mappers and a positions cache. Every constructor argument is resolved by
 * type with get(), except the HTTP client, which is chosen by a named qualifier. Koin resolves
 * dependencies when an instance is first created, so the order of definitions in this block does
 * not matter. Apart from the API, every definition is a singleton, so all consumers share one
 * instance of each.
 */
package ru.x5.aura.mgk.features.goodsreturn.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.goodsreturn.data.api.GoodsReturnApi
import ru.x5.aura.mgk.features.goodsreturn.data.api.GoodsReturnApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.cache.GoodsReturnLocalPositionsCache
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.AddPositionRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.CisRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.GoodsReturnClaimResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.GoodsReturnShipmentReturnTypesResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.PositionFromSearchPositionMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.PositionResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.RecipientResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.SearchPositionResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.ShortInfoFromBarcodeMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.SupplierReceiptResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.UpdatePositionRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.PositionBottlingDateMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentCancelReasonsInfoMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentCisRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentPositionDatesRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentPositionMapper
import ru.x5.aura.mgk.features.goodsreturn.data.repository.GoodsReturnRepositoryImpl
import ru.x5.aura.mgk.features.goodsreturn.data.repository.shipments.ShipmentRepositoryImpl
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

val goodsReturnDataModule = module {
    // Because this is a factory, each repository below gets its own GoodsReturnApiImpl instance,
    // while both share the same underlying client.
    factory<GoodsReturnApi> {
        // The client is looked up by this exact qualifier string, so a definition registered under
        // that name must exist in the Koin graph, or creating the API fails.
        GoodsReturnApiImpl(privateGkClient = get(named("AuraGkHttpPublicApiClient")))
    }
    // As a singleton, this repository keeps one reference to the local positions cache for the
    // lifetime of the Koin context.
    single<GoodsReturnRepository> {
        GoodsReturnRepositoryImpl(
            goodsReturnApi = get(),
            claimMapper = get(),
            recipientMapper = get(),
            receiptMapper = get(),
            addPositionRequestMapper = get(),
            updatePositionRequestMapper = get(),
            searchPositionResponseMapper = get(),
            positionFromSearchPositionMapper = get(),
            cisRequestMapper = get(),
            localPositionsCache = get()
        )
    }
    single<ShipmentRepository> {
        // The shipmentReturnTypesMapper argument is satisfied by
        // GoodsReturnShipmentReturnTypesResponseMapper, since it is matched by type.
        ShipmentRepositoryImpl(
            goodsReturnApi = get(),
            shipmentMapper = get(),
            shipmentReturnTypesMapper = get(),
            shipmentPositionMapper = get(),
            positionBottlingDateMapper = get(),
            shipmentCancelReasonsInfoMapper = get(),
            shipmentCisRequestMapper = get(),
            shipmentPositionDatesRequestMapper = get()
        )
    }

    single {
        // Both mappers are singletons, so the claim mapper and the repository receive the same
        // RecipientResponseMapper instance.
        GoodsReturnClaimResponseMapper(
            recipientMapper = get(),
            positionMapper = get()
        )
    }
    single { GoodsReturnShipmentReturnTypesResponseMapper() }

    single { RecipientResponseMapper() }
    single { PositionResponseMapper() }
    single { SupplierReceiptResponseMapper() }

    single { AddPositionRequestMapper() }
    single { UpdatePositionRequestMapper() }

    single { ShortInfoFromBarcodeMapper() }
    // Depends on the ShortInfoFromBarcodeMapper singleton defined just above.
    single { SearchPositionResponseMapper(shortInfoFromBarcodeMapper = get()) }
    single { PositionFromSearchPositionMapper() }
    single { CisRequestMapper() }

    // Registered as a single, so all positions it holds are shared by every consumer that injects
    // it.
    single { GoodsReturnLocalPositionsCache() }
    single { ShipmentMapper() }
    single { ShipmentPositionMapper() }
    single { ShipmentCancelReasonsInfoMapper() }
    single { ShipmentCisRequestMapper() }
    single { PositionBottlingDateMapper() }
    single { ShipmentPositionDatesRequestMapper() }
}
