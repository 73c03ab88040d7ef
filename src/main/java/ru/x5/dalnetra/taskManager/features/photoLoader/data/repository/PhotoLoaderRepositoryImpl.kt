/*
 * Uploads local photo files to the server and returns what it reports back. Each path becomes a
 * base64 data URI whose MIME type comes from the file extension. The photos are then wrapped in
 * one request tagged with the store's SAP code and the current time, sent to one of two endpoints,
 * and the response is mapped to domain objects.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.time.Clock

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.photoLoader.data.api.PhotoLoaderApi
import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderRequest
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.model.PhotoInfo
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.model.PhotoLoaderUploadResult
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.repository.PhotoLoaderRepository

private const val DOT = '.'
private const val TYPE = "upload_photo"

internal class PhotoLoaderRepositoryImpl(
    private val api: PhotoLoaderApi,
    private val storeInfoStorage: StoreInfoStorage,
) : PhotoLoaderRepository {

    override suspend fun uploadPhotos(
        photos: List<String>,
        isV2Version: Boolean,
    ): PhotoLoaderUploadResult = withContext(Dispatchers.IO) {
        // If no store info or SAP code is stored, an empty string is sent as both dcName and
        // storeSapId.
        val sapId = storeInfoStorage.get()?.sapCode.orEmpty()
        val now = Clock.System.now().toString()
        val extData = PhotoLoaderRequest.ExtraData(dcName = sapId)
        // Encoding the image files is CPU-bound, so it runs on the default dispatcher
        val imagesBase64 = withContext(Dispatchers.Default) {
            // The sequence is 1-based and follows list order, so the third path gets sequence 3.
            photos.mapIndexed { index, item ->
                val extension = item.getExtensionFromPath()
                // An unrecognised extension yields an empty MIME type, which produces a
                // "data:;base64," prefix.
                val mimeType = FileUtils.getMimeType(extension).orEmpty()

                PhotoLoaderRequest.Photo(
                    mimeType = mimeType,
                    base64Data = item.toBase64Data(mimeType),
                    sequence = index + 1,
                )
            }
        }
        val request = PhotoLoaderRequest(
            type = TYPE,
            createdAt = now,
            storeSapId = sapId,
            photo = imagesBase64,
            extraData = extData,
        )

        // Both endpoints receive the identical request body; only the flag chooses between them.
        val response = if (!isV2Version) {
            api.uploadPhotos(request)
        } else {
            api.uploadPhotosV2(request)
        }

        // A null photo list in the response stays null in the result rather than becoming empty.
        response.photos?.map {
            PhotoInfo(
                fileName = it.fileName,
                path = it.path,
                link = it.link,
            )
        }.let {
            PhotoLoaderUploadResult(
                photos = it,
                message = response.message,
            )
        }
    }

    private fun String.toBase64Data(mimeType: String) =
        "data:$mimeType;base64," + decodeImageFileToBase64(this)

    /**
     * For example, "/img/A.JPG" gives "jpg", while a path with no dot returns the whole path
     * lowercased.
     */
    private fun String.getExtensionFromPath(): String =
        substringAfterLast(DOT).lowercase()
}
