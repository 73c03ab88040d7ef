/*
 * Declares photo transfer: sending a typed batch of photos and building Photo objects from file
 * paths. Pallet number and dc name may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Photo

@Deprecated("")
interface PhotoRepository {

    suspend fun sendPhotos(type: String, palletNumber: String?, dcName: String?, photos: List<Photo>)

    suspend fun getPhotos(photoPaths: List<String>): List<Photo>
}
