/*
 * Turns photo paths into a Compose snapshot list of UiPhoto entries, each with a megabyte size
 * label. Each size comes from FileInfoPlatform.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kotlin.math.absoluteValue
import kotlin.math.round
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiPhoto

private const val DOT = "."

class PhotoPathToUiPhotoMapper(private val fileInfoPlatform: FileInfoPlatform) {
    /**
     * Files are queried one by one in input order; a null size becomes 0 and is shown as "0,00".
     */
    suspend operator fun invoke(photoUrls: List<String>): SnapshotStateList<UiPhoto> =
        photoUrls.map {
            UiPhoto(path = it, size = prepareSize(fileInfoPlatform.getFileSize(it) ?: 0))
        }.toMutableStateList()

    // Formats a byte count as megabytes with two decimals and a comma separator
    private fun prepareSize(size: Long): String {
        val sizeInMb = size.toDouble() / 1024 / 1024
        // Rounds to two decimals and drops the sign. Example: 1572864 bytes gives 1.5.
        val formattedSizeInMb = round(sizeInMb.absoluteValue * 100) / 100
        val wholeNumberPart = formattedSizeInMb.toInt()
        // The remainder is rounded again to drop floating-point residue, then left-padded.
        // Example: 1.5 gives 50, so the label is "1,50".
        val fractionalPart = round(formattedSizeInMb % 1 * 100).toInt()
        return "$wholeNumberPart,${fractionalPart.toString().padStart(2, '0')}"
    }
}
