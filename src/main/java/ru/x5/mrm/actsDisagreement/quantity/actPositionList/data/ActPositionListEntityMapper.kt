/*
 * Converts the server's position list for one incoming into database entities. It attaches photo
 * links by matching each position's article to a photo item's plu. The output has one entity per
 * response item, in the same order, and every entity gets the incoming id as its actId.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ActPositionEntity
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

internal object ActPositionListEntityMapper: Function3<Long, List<ActPositionResponse>, List<GetPhotosItemData>, List<ActPositionEntity>> {
    override fun invoke(
        incomingId: Long,
        actPositionsResponse: List<ActPositionResponse>,
        photosItemDataList: List<GetPhotosItemData>,
    ): List<ActPositionEntity> {
        return buildList {
            actPositionsResponse.forEach { actPositionResponse ->
                add(
                    with(actPositionResponse) {
                        // This is a linear search for each position. With duplicate plu entries
                        // the first photo item wins; for example, photos A1 and A2 both for plu 5
                        // give every article-5 position the links of A1. No match, or an empty
                        // photo list, leaves thumbnail and fullSizePhotoUrl null.
                        val photoItemData = photosItemDataList.firstOrNull { photoItem ->
                            article == photoItem.plu
                        }
                        // A null expirationDateTime stays null. Otherwise the string is parsed
                        // with the DD_MM_YYYY_HH_MM_SS pattern.
                        ActPositionEntity(
                            positionId = id,
                            actId = incomingId,
                            plu = article,
                            name = itemName,
                            incomingQuantity = incomingQuantity,
                            countedQuantity = countedQuantity,
                            unit = unitOfMeasureCode,
                            expirationDateTime = expirationDateTime?.parse(
                                DateTimePattern.DD_MM_YYYY_HH_MM_SS
                            ),
                            thumbnail = photoItemData?.thumbnail,
                            fullSizePhotoUrl = photoItemData?.fullSize,
                            isEntrusted = isEntrusted,
                        )
                    }
                )
            }
        }
    }
}
