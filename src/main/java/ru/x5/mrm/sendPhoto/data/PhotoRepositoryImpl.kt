/*
 * Uploads local photo files in one request. Each path is read into Base64, with a MIME type
 * guessed from its extension. The photos are then bundled with the store's SAP code and a
 * timestamp and posted through SendPhotoApi. File reads and the network call run on
 * Dispatchers.IO, and the caller gets the response's message.
 */
package ru.x5.mrm.sendPhoto.data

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
import ru.x5.mrm.sendPhoto.data.model.Photo
import ru.x5.mrm.sendPhoto.data.model.SuppliesExtraDataRequest

class PhotoRepositoryImpl(
    private val api: SendPhotoApi,
    private val appContext: Context,
    private val storeProvider: StoreProvider
) : PhotoRepository {

    /**
     * The getSapCode value fills both storeSapId and dcName, and the timestamp is taken once,
     * before the photos are sent.
     */
    override suspend fun sendPhotos(type: String, photoPaths: List<String>): String =
        withContext(Dispatchers.IO) {
            val photos = getPhotos(photoPaths)
            val sapCode = storeProvider.getSapCode()
            val date = LocalDateTime.now().format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z)
            val extraData = SuppliesExtraDataRequest(dcName = sapCode)

            // Photos keep input order, and mapIndexed passes each one's zero-based position; a
            // photo with no MIME type found goes out as image/jpeg.
            val response = api.sendPhotos(
                SendPhotosRequest(
                    type = type,
                    createdAt = date,
                    storeSapId = sapCode,
                    extraData = extraData,
                    photo = photos.mapIndexed { index, photo ->
                        PhotoRequest.Base64(photo.mimeType ?: "image/jpeg", photo.data, index)
                    }
                )
            )

            return@withContext response.message
        }

    /**
     * Produces one Photo per path, in the same order as the input list.
     */
    private suspend fun getPhotos(photoPaths: List<String>): List<Photo> =
        withContext(Dispatchers.IO) {
            photoPaths
                .map { photoPath ->
                    val uri = Uri.fromFile(File(photoPath))
                    val pathSegments = uri.pathSegments
                    // The result is null when the path's extension is missing or not known to
                    // MimeTypeMap.
                    val photoMimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(photoPath))

                    // A null read result becomes an empty payload instead of a null.
                    val contentBase64 = appContext.getContentInBase64FromUri(uri).orEmpty()

                    // The middle argument is the file name, taken as the last path segment.
                    Photo(
                        photoMimeType,
                        pathSegments[pathSegments.size - 1],
                        contentBase64
                    )
                }
        }
}
