/*
 * Passes arrival overview operations through to the pallets overview repository and the photo
 * repository. Arrival data is read as a flow mapped to overview objects. The interactor pushes
 * nothing to subscribers itself.
 */
package ru.x5.mrm.acceptance.domain.palletsOverview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.arrivalList.PhotoRepository
import ru.x5.mrm.acceptance.data.palletsOverview.PalletsOverviewRepository
import ru.x5.mrm.domain.photo.SendPhotosResponse
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.palletAcceptance.data.Photo

private const val PHOTOS_TYPE = "supplies"

class PalletsOverviewInteractor (
    private val repository: PalletsOverviewRepository,
    private val photoRepository: PhotoRepository

) {
    suspend fun loadArrival(arrivalId: Long) {
        repository.loadArrival(arrivalId)
    }

    fun subscribeOnData(arrivalId: Long): Flow<ArrivalOverviewData> {
        // Each wrapper the repository emits is converted by the mapper, giving one overview object
        // per emission.
        return repository.subscribeOnArrival(arrivalId).map(EntityToArrivalOverviewDataMapper::invoke)
    }

    suspend fun deletePallet(arrivalId: Long, palletId: Long) {
        repository.deletePallet(arrivalId = arrivalId, palletId = palletId)
    }

    suspend fun getBarcodeType(barcode: String): GKBarcodeType? {
        // A missing result or null type gives null, while a type string that matches no
        // GKBarcodeType constant makes valueOf throw IllegalArgumentException.
        return repository.getTypeOfBarcode(barcode)?.type?.let { GKBarcodeType.valueOf(it) }
    }

    suspend fun addPalletToArrival(arrivalId: Long, palletNumber: String) {
        repository.addPalletToArrival(arrivalId = arrivalId, palletNumber = palletNumber)
        // The arrival is reloaded only after the add call has returned.
        repository.loadArrival(arrivalId)
    }

    suspend fun isArrivalExist(palletNumber: String): Boolean {
        return repository.isArrivalExist(palletNumber)
    }

    suspend fun incomingRelease(incomingId: Long) {
        repository.incomingRelease(incomingId)
    }

    suspend fun getPhotos(photoPaths: List<String>): List<Photo> {
        return photoRepository.getPhotos(photoPaths)
    }

    suspend fun sendPhotos(dcName: String?, photos: List<Photo>): SendPhotosResponse {
        // The second argument is always null; only the DC name and the photos vary between calls.
        return photoRepository.sendPhotos(PHOTOS_TYPE, null, dcName, photos)
    }
}
