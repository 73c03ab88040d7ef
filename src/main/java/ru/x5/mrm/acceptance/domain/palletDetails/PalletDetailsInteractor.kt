/*
 * Sits between callers and two repositories: pallet data is streamed from PalletDetailsRepository
 * and converted by EntityToPalletDataMapper, violations are reduced to code and name pairs, saves
 * are passed through unchanged, and photo loading and upload go to PhotoRepository.
 */
package ru.x5.mrm.acceptance.domain.palletDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.arrivalList.PhotoRepository
import ru.x5.mrm.acceptance.data.palletDetails.PalletDetailsRepository
import ru.x5.mrm.domain.photo.SendPhotosResponse
import ru.x5.palletAcceptance.data.Photo

/**
 * Photo type sent with every upload from sendPhotos.
 */
private const val PHOTOS_TYPE = "pallets"

class PalletDetailsInteractor(
    private val repository: PalletDetailsRepository,
    private val photoRepository: PhotoRepository
) {
    fun subscribeOnData(palletId: Long): Flow<PalletData> {
        // Every emission of the repository flow is mapped, so each update to the pallet reaches
        // subscribers as a new PalletData.
        return repository.subscribeOnPallet(palletId).map { EntityToPalletDataMapper(it) }
    }

    suspend fun getViolations(): List<Pair<Int, String>> {
        val violations = repository.getViolations()
        return violations.map { it.code to it.name }
    }

    suspend fun save(data: PalletData, needAddToAct: Boolean) {
        repository.save(data, needAddToAct)
    }

    suspend fun saveWithIsConfirmed(data: PalletData) {
        repository.saveWithIsConfirmed(data)
    }

    suspend fun getPhotos(photoPaths: List<String>): List<Photo> {
        return photoRepository.getPhotos(photoPaths)
    }

    suspend fun sendPhotos(palletNumber: String, dcName: String?, photos: List<Photo>): SendPhotosResponse {
        return photoRepository.sendPhotos(PHOTOS_TYPE, palletNumber, dcName, photos)
    }
}
