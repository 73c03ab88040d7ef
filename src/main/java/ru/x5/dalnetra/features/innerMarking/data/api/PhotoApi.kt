/*
 * Declares a deprecated suspend call that loads photo items for a list of PLU strings.
 */
package ru.x5.dalnetra.features.innerMarking.data.api

import ru.x5.dalnetra.features.innerMarking.data.model.GetPhotosItemResponse

@Deprecated("")
interface PhotoApi {
    suspend fun loadPhotos(pluList: List<String>): List<GetPhotosItemResponse>
}
