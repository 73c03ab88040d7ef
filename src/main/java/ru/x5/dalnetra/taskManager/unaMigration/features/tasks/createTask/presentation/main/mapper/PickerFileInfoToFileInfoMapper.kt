/*
 * Converts a file picked in the file picker into the platform FileInfo, turning a missing name or
 * MIME type into an empty string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.mapper

import ru.x5.dalnetra.aura.common.features.filePicker.presentation.model.FileInfo as PickerFileInfo
import ru.x5.dalnetra.platform.core.utils.io.FileInfo

object PickerFileInfoToFileInfoMapper {

    operator fun invoke(fileInfo: PickerFileInfo): FileInfo = FileInfo(
        filename = fileInfo.name ?: "",
        path = fileInfo.path,
        mimeType = fileInfo.mimeType ?: "",
    )
}
