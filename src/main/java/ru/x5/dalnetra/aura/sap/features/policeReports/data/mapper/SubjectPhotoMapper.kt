/*
 * Maps the two subject strings to SubjectPhoto values and back.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.SubjectPhoto

private const val SUBJECT_PHOTO_ROBBER = "robber"
private const val SUBJECT_PHOTO_CUSP = "cusp"

internal object SubjectPhotoMapper {

    /**
     * The match is exact and case-sensitive, so "Robber" or an empty string gives null.
     */
    operator fun invoke(value: String): SubjectPhoto? {
        return when (value) {
            SUBJECT_PHOTO_ROBBER -> SubjectPhoto.ROBBER
            SUBJECT_PHOTO_CUSP -> SubjectPhoto.CUSP
            else -> null
        }
    }

    /**
     * Every enum value has a string, so this direction never fails and round-trips with the one
     * above.
     */
    operator fun invoke(value: SubjectPhoto): String {
        return when (value) {
            SubjectPhoto.ROBBER -> SUBJECT_PHOTO_ROBBER
            SubjectPhoto.CUSP -> SUBJECT_PHOTO_CUSP
        }
    }
}
