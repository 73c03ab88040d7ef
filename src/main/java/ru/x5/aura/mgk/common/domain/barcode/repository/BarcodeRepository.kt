/*
 * Contract for turning a raw barcode string into a typed barcode, suspending while it resolves.
 */
package ru.x5.aura.mgk.common.domain.barcode.repository

import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode

interface BarcodeRepository {

    suspend fun resolveBarcode(barcode: String): TypedBarcode
}
