/*
 * Looks up a barcode's type through the barcode API and maps the response's type field to a domain
 * GKBarcodeType. A missing response or missing type yields null.
 */
package ru.x5.dalnetra.aura.common.features.products.data.repository

import co.touchlab.kermit.Logger
import io.ktor.client.call.NoTransformationFoundException
import ru.x5.dalnetra.aura.common.features.products.data.api.BarcodeApi
import ru.x5.dalnetra.aura.common.features.products.data.mapper.GkBarcodeTypeMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository

internal class BarcodeTypeRepositoryImpl(
    private val api: BarcodeApi,
) : BarcodeTypeRepository {

    override suspend fun getBarcodeType(barcode: String): GKBarcodeType? {
        return try {
            api.getType(barcode)?.type?.let { GkBarcodeTypeMapper(it) }
        } catch (e: NoTransformationFoundException) {
            // A NoTransformationFoundException from the Ktor client is logged and turned into
            // null; other exceptions reach the caller.
            Logger.e("", e)
            null
        }
    }
}
