/*
 * Converts a data-layer CIS status into the domain StatusCis by copying each of its eight fields
 * one-to-one, with no validation or defaults.
 */
package ru.x5.mrm.digitalMarking.domain.mapper

import ru.x5.mrm.digitalMarking.data.model.DataStatusCis
import ru.x5.mrm.digitalMarking.domain.model.StatusCis

/**
 * Like CompletionResultMapper, this is a stateless singleton that can be used directly as a
 * mapping function.
 */
object StatusCisMapper : (
    DataStatusCis
) -> StatusCis {

    override fun invoke(
        dataStatusCis: DataStatusCis
    ): StatusCis {
        return with(dataStatusCis) {
            StatusCis(
                plu = plu,
                name = name,
                availableForSaleFact = availableForSaleFact,
                availableForSalePlan = availableForSalePlan,
                prohibitedForSaleFact = prohibitedForSaleFact,
                prohibitedForSalePlan = prohibitedForSalePlan,
                photoUrl = photoUrl,
                fullSizePhotoUrl = fullSizePhotoUrl
            )
        }
    }
}
