/*
 * Combines a task response with a separately loaded photo list into one DataTaskRemarking. Scalar
 * fields are copied, each printer goes through DataPrinterMapper, and photo URLs are attached by
 * matching the task's plu.
 */
package ru.x5.mrm.printCis.data.repository.mapper

import kotlin.jvm.functions.Function2
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingResponse
import ru.x5.mrm.printCis.data.repository.model.DataTaskRemarking

internal object DataTaskRemarkingMapper : Function2<TaskRemarkingResponse,
        List<GetPhotosItemData>,
        DataTaskRemarking> {
    override fun invoke(
        taskRemarkingResponse: TaskRemarkingResponse,
        photos: List<GetPhotosItemData>
    ): DataTaskRemarking {
        return DataTaskRemarking(
            id = taskRemarkingResponse.id,
            plu = taskRemarkingResponse.plu,
            name = taskRemarkingResponse.name,
            availableForPrint = taskRemarkingResponse.availableForPrint,
            printed = taskRemarkingResponse.printed,
            cisCount = taskRemarkingResponse.cisCount,
            printers = taskRemarkingResponse.printers.map { DataPrinterMapper(it) },
            photoUrl = photos.firstOrNull { taskRemarkingResponse.plu == it.plu }?.thumbnail,
            fullSizePhotoUrl = photos.firstOrNull { taskRemarkingResponse.plu == it.plu }?.fullSize
        )
    }
}
