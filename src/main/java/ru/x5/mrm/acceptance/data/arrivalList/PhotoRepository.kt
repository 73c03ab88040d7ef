/*
 * Reads local photo files into base64 Photo objects and uploads them as one stack for the current
 * store. getPhotos builds the Photo list that sendPhotos then wraps in a request with a creation
 * timestamp, the store SAP code and pallet extra data. Both methods run on the IO dispatcher.
 */
package ru.x5.mrm.acceptance.data.arrivalList

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.domain.photo.PhotoRequest
import ru.x5.mrm.domain.photo.SendPhotosRequest
import ru.x5.mrm.domain.photo.SendPhotosResponse
import ru.x5.palletAcceptance.data.Photo

class PhotoRepository(
    private val api: AcceptanceApi,
    private val appContext: Context,
    private val storeProvider: StoreProvider
) {
    /**
     * Each path yields a Photo whose MIME type is guessed from the file extension, whose name is
     * the last URI path segment, and whose data is the file content in base64.
     */
    suspend fun getPhotos(photoPaths: List<String>): List<Photo> = withContext(Dispatchers.IO) {
        photoPaths.map {
            val photoUri = Uri.fromFile(File(it))
            Photo(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(it)
                ),
                photoUri.pathSegments[photoUri.pathSegments.size - 1],
                appContext.getContentInBase64FromUri(photoUri)
            )
        }
    }

    suspend fun sendPhotos(
        type: String,
        palletNumber: String?,
        dcName: String?,
        photos: List<Photo>
    ): SendPhotosResponse = withContext(Dispatchers.IO) {
        // Photos without a known MIME type are sent as image/jpeg, and each one carries its
        // position in the list as its index.
        val photoCloudRequest = SendPhotosRequest(
            type = type,
            createdAt = LocalDateTime.now()
                .format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z),
            storeSapId = storeProvider.getSapCode(),
            extraData = AcceptanceExtraDataRequest(palletNumber, dcName),
            photo = photos.mapIndexed { index, photo ->
                PhotoRequest.Base64(photo.mimeType ?: "image/jpeg", photo.data, index)
            }
        )
        api.sendPhotos(photoCloudRequest)
    }
}
