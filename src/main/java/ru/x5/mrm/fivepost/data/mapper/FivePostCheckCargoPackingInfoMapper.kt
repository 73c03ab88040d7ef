/*
 * Turns a packing-check response into info that keeps the message only when needCheckPackage is
 * true, and holds null otherwise.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.CheckCargoPackingResponse
import ru.x5.mrm.fivepost.data.model.CheckCargoPackingInfo

object FivePostCheckCargoPackingInfoMapper :
    Function1<CheckCargoPackingResponse, CheckCargoPackingInfo> {

    override fun invoke(response: CheckCargoPackingResponse) =
        CheckCargoPackingInfo(message = response.message.takeIf { response.needCheckPackage })
}
