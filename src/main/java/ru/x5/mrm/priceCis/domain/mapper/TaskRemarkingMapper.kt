/*
 * Builds a domain remarking task from a data-layer task, copying scalar fields and nullable photo
 * URLs as they are and converting every nested printer with the data-to-domain printer mapper.
 */
package ru.x5.mrm.priceCis.domain.mapper

import ru.x5.mrm.priceCis.domain.model.TaskRemarking
import ru.x5.mrm.printCis.data.repository.model.DataTaskRemarking

internal object TaskRemarkingMapper : (DataTaskRemarking) -> TaskRemarking {
    override fun invoke(dataTaskRemarking: DataTaskRemarking): TaskRemarking {
        // The printer list keeps its order and length, and an empty list maps to an empty list.
        return TaskRemarking(
            id = dataTaskRemarking.id,
            plu = dataTaskRemarking.plu,
            name = dataTaskRemarking.name,
            availableForPrint = dataTaskRemarking.availableForPrint,
            printed = dataTaskRemarking.printed,
            cisCount = dataTaskRemarking.cisCount,
            printers = dataTaskRemarking.printers.map { printer ->
                PrinterMapper(printer)
            },
            photoUrl = dataTaskRemarking.photoUrl,
            fullSizePhotoUrl = dataTaskRemarking.fullSizePhotoUrl
        )
    }
}
