/*
 * Runs ActAlcoholApi calls on the IO dispatcher. Each call builds its request from the stamp
 * number or numbers, the optional box id and the PLU. The two add calls turn the box part of the
 * response into StampData through StampDataMapper. validateStamp passes on the API's empty result,
 * so a caller learns of a rejection only through an exception.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActAlcoholRepository(
    private val api: ActAlcoholApi
) {
    suspend fun addStamp(actId: String, palletId: Long, number: String?,
                         boxId: Int?=null, plu: String?): StampData =
        withContext(Dispatchers.IO) {
            // If boxResponse is missing, this still returns StampData, with null fields and the
            // box marked as virtual.
            StampDataMapper(api.addStamp(actId, palletId, StampRequest(number, boxId, plu)).boxResponse)
        }

    suspend fun validateStamp(actId: String, palletId: Long, number: String?,
                              boxId: Int?=null, plu: String?) =
        withContext(Dispatchers.IO) {
            api.validateStamp(actId, palletId, StampRequest(number, boxId, plu))
        }

    suspend fun addStampList(actId: String, palletId: Long, numbers: List<String>?,
                                 boxId: Int?=null, plu: String?): StampData =
        withContext(Dispatchers.IO) {
            StampDataMapper(
                api.addStampList(
                    actId,
                    palletId,
                    StampListRequest(numbers, boxId, plu)
                ).boxResponse
            )
        }
}
