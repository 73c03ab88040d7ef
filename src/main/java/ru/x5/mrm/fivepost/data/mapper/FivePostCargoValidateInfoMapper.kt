/*
 * Reduces a cargo validation response to the barcodes of the cargoes flagged as validated.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.CargoesValidateResponse
import ru.x5.mrm.fivepost.data.model.CargoValidateInfo

object FivePostCargoValidateInfoMapper :
    Function1<CargoesValidateResponse, CargoValidateInfo> {
    /**
     * A null isValidated counts as not validated, and a null cargoes list gives an empty list.
     */
    override fun invoke(response: CargoesValidateResponse) =
        CargoValidateInfo(barcodes = response.cargoes?.filter { it.isValidated == true }
            ?.map { it.barcode }.orEmpty())
}
