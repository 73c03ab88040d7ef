/*
 * Turns an add-parcel-to-bag response into info that keeps the server message only for rejections.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.AddParcelToBagResponse
import ru.x5.mrm.fivepost.data.model.AddParcelToBagInfo

object FivePostAddParcelToBagInfoMapper: Function1<AddParcelToBagResponse, AddParcelToBagInfo> {

    override fun invoke(response: AddParcelToBagResponse): AddParcelToBagInfo {
        // If isRejection is false the message becomes null, even when the server sent one.
        return AddParcelToBagInfo(
            message = response.message.takeIf { response.isRejection }
        )
    }
}
