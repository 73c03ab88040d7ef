/*
 * Sends a batch of seal-action photos to the server on the IO dispatcher and reduces the reply to
 * a DataPhotoResult. The request is stamped with the current local time and the store SAP code
 * from StoreProvider, and the action type is wrapped as extra data. All photos go in one
 * SealingApi call.
 */
package ru.x5.mrm.data.repository.photo

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.data.api.SealingApi
import ru.x5.mrm.data.api.request.SealPhotosExtraDataRequest
import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto
import ru.x5.mrm.data.repository.photo.model.DataPhotoResult
import ru.x5.mrm.domain.photo.PhotoRequest
import ru.x5.mrm.domain.photo.SendPhotosRequest

class PhotoRepositoryImpl(
    private val api: SealingApi,
    private val storeProvider: StoreProvider
) : PhotoRepository {

    override suspend fun sendPhotos(
        actionType: String,
        photos: List<DataSealActionPhoto>
    ): DataPhotoResult {
    	return withContext(Dispatchers.IO) {
	        val time = LocalDateTime.now()
	        val formattedTime = time.format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z)
	        val storeCode = storeProvider.getSapCode()
	        val extraData = SealPhotosExtraDataRequest(actionType)
	        // The sequence is the index in the given list, so photos [a, b, c] go out as 0, 1, 2.
	        // A photo without a mimeType is sent as image/jpeg.
	        val photoRequests = photos.mapIndexed { index, dataSealActionPhoto ->
	            PhotoRequest.Base64(
	                mimeType = dataSealActionPhoto.mimeType ?: "image/jpeg",
	                base64Data = dataSealActionPhoto.data,
	                sequence = index
	            )
	        }
	
	        val request = SendPhotosRequest(
	            type = "seals",
	            createdAt = formattedTime,
	            storeSapId = storeCode,
	            extraData = extraData,
	            photo = photoRequests
	        )
	
	        // Exceptions from the call are not caught here and reach the caller. Only state and
	        // message of the reply are kept.
	        val photoResult = api.sendPhotos(request)
	        DataPhotoResult(state = photoResult.state, message = photoResult.message)
    	}
    }
}
