/*
 * Reads image files from local paths into Photo objects with a MIME type, file name and Base64
 * data, and uploads a list of photos to the acceptance API with a timestamp, the stored SAP code
 * and pallet and DC details. Both methods run their work on the IO dispatcher, so they can be
 * called from any coroutine context. Output from getPhotos can go straight into sendPhotos, which
 * uses only each photo's MIME type and data.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AcceptanceExtraDataRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PhotoRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosRequest
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Photo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PhotoRepository

/**
 * Fallback MIME type, used when FileUtils cannot determine a file's type and when a Photo has a
 * null mimeType.
 */
private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"

@Deprecated("")
internal class PhotoRepositoryImpl(
    private val api: AcceptanceApi,
    private val storeInfoStorage: StoreInfoStorage,
) : PhotoRepository {
    /**
     * Maps paths one to one in input order, so an empty list returns an empty list without
     * touching any file.
     */
    override suspend fun getPhotos(photoPaths: List<String>): List<Photo> {
        return withContext(Dispatchers.IO) {
            return@withContext photoPaths.map { path ->
                Photo(
                    mimeType = FileUtils.getMimeType(path) ?: UNDEFINED_IMAGE_MIME_TYPE,
                    name = FileUtils.getFileName(path),
                    data = decodeImageFileToBase64(path)
                )
            }
        }
    }

    override suspend fun sendPhotos(
        type: String,
        palletNumber: String?,
        dcName: String?,
        photos: List<Photo>
    ) {
        withContext(Dispatchers.IO) {
            // The timestamp is taken once per call and sent as the request's single createdAt
            // value.
            val time = LocalDateTimeFormat.yyyy_MM_dd_hh_dash_mm_ss_sss
                .format(LocalDateTime.now())
            // storeSapId is null when no store info is stored; the request is still sent.
            val sapCode = storeInfoStorage.get()?.sapCode

            // Each photo is sent with its position in the list as its index, so reordering the
            // list changes the numbering. Photo names are not included in the request.
            api.sendPhotos(
                SendPhotosRequest(
                    type = type,
                    createdAt = time,
                    storeSapId = sapCode,
                    extraData = AcceptanceExtraDataRequest(
                        palletNumber = palletNumber,
                        dcName = dcName
                    ),
                    photo = photos.mapIndexed { index, photo ->
                        PhotoRequest.base64(
                            photo.mimeType ?: UNDEFINED_IMAGE_MIME_TYPE,
                            photo.data,
                            index,
                        )
                    }
                )
            )
        }
    }
}
