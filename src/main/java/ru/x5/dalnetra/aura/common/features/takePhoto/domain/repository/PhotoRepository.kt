/*
 * Declares suspend operations on a photo file identified by its path; implementers supply the
 * delete, watermark and compress steps.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.domain.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("")
interface PhotoRepository {
    /**
     * Switches to the IO dispatcher and watermarks first, then compresses the same path.
     */
    suspend fun processPhoto(path: String) {
        withContext(Dispatchers.IO) {
            addWatermark(path)
            compressPhoto(path)
        }
    }

    suspend fun deletePhoto(path: String)

    suspend fun addWatermark(path: String)

    suspend fun compressPhoto(
        path: String,
        quality: Double = 0.8,
        width: Int = 612,
        height: Int = 816,
    )
}
