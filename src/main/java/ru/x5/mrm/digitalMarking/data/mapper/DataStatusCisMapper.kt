/*
 * Combines a status response with photo entries into the data-layer status, copying the four
 * counts unchanged and taking the links from the photo whose plu matches.
 */
package ru.x5.mrm.digitalMarking.data.mapper

import ru.x5.mrm.digitalMarking.data.model.DataStatusCis
import ru.x5.mrm.digitalMarking.data.model.StatusCisResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object DataStatusCisMapper :
        (StatusCisResponse, List<GetPhotosItemData>) -> (DataStatusCis) {
        override fun invoke(
                statusCisResponse: StatusCisResponse,
                photos: List<GetPhotosItemData>,
        ) = with(statusCisResponse) {
                DataStatusCis(
                    plu = plu,
                    name = name,
                    availableForSaleFact = availableForSaleFact,
                    availableForSalePlan = availableForSalePlan,
                    prohibitedForSaleFact = prohibitedForSaleFact,
                    prohibitedForSalePlan = prohibitedForSalePlan,
                    photoUrl = photos.firstOrNull { plu == it.plu }?.thumbnail,
                    fullSizePhotoUrl = photos.firstOrNull { plu == it.plu }?.fullSize
                )
        }
}
