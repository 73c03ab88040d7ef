/*
 * Turns a raw barcode string into a TypedBarcode by asking BarcodeApi for its type name and
 * matching that name to a BarcodeType constant. A null response, a null type or an unmatched name
 * all throw UnknownBarcodeType.
 */
package ru.x5.aura.mgk.common.data.barcode.repository

import ru.x5.aura.mgk.common.data.barcode.api.BarcodeApi
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.barcode.repository.BarcodeRepository
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType

class BarcodeRepositoryImpl(
    private val barcodeApi: BarcodeApi
) : BarcodeRepository {

    override suspend fun resolveBarcode(barcode: String): TypedBarcode {
        val barcodeResolve = barcodeApi.resolveBarcode(barcode)
        return if (barcodeResolve != null && barcodeResolve.type != null) {
            // Matching is exact and case-sensitive on the enum constant name, so a lowercase
            // variant of a constant's name throws.
            TypedBarcode(
                barcode,
                BarcodeType.entries.firstOrNull { it.name == barcodeResolve.type }
                    ?: throw UnknownBarcodeType(),
            )
        } else {
            throw UnknownBarcodeType()
        }
    }
}
