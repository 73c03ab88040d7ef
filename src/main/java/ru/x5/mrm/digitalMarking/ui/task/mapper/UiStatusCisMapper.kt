/*
 * Converts a domain StatusCis into the UI model UiStatusCis by copying every field one to one,
 * with no formatting or calculation.
 */
package ru.x5.mrm.digitalMarking.ui.task.mapper

import ru.x5.mrm.digitalMarking.domain.model.StatusCis
import ru.x5.mrm.digitalMarking.ui.task.model.UiStatusCis

/**
 * As a singleton that implements the function type, it can be passed straight to a map call
 * without being instantiated.
 */
object UiStatusCisMapper : (StatusCis) -> UiStatusCis {
    override operator fun invoke(statusCis: StatusCis): UiStatusCis =
        UiStatusCis(
            plu = statusCis.plu,
            name = statusCis.name,
            availableForSaleFact = statusCis.availableForSaleFact,
            availableForSalePlan = statusCis.availableForSalePlan,
            prohibitedForSaleFact = statusCis.prohibitedForSaleFact,
            prohibitedForSalePlan = statusCis.prohibitedForSalePlan,
            photoUrl = statusCis.photoUrl,
            fullSizePhotoUrl = statusCis.fullSizePhotoUrl,
        )
}
