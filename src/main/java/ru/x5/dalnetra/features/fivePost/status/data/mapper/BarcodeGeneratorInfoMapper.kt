/*
 * Turns a barcode generator response into a BarcodeGeneratorInfo whose barcodeImage is the
 * response's result, copied as is.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.BarcodeGeneratorResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo

internal object BarcodeGeneratorInfoMapper {

    operator fun invoke(response: BarcodeGeneratorResponse): BarcodeGeneratorInfo {
        return BarcodeGeneratorInfo(
            barcodeImage = response.result
        )
    }
}
