package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.BarcodeGeneratorResponse
import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo

object FivePostBarcodeGeneratorInfoMapper :
    Function1<BarcodeGeneratorResponse, BarcodeGeneratorInfo> {

    /**
     * The server's result field becomes the barcode image unchanged, with no parsing or checks.
     */
    override fun invoke(response: BarcodeGeneratorResponse) =
        BarcodeGeneratorInfo(barcodeImage = response.result)
}
