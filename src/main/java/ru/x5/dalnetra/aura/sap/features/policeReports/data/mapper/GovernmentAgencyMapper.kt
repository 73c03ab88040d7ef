/*
 * Converts between backend agency code strings and GovernmentAgency values.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.GovernmentAgency

internal object GovernmentAgencyMapper {

    operator fun invoke(code: String): GovernmentAgency {
        // An unknown code becomes OTHER, so converting back yields OTHER's code rather than the
        // original string.
        return GovernmentAgency.entries.firstOrNull { it.code == code }
            ?: GovernmentAgency.OTHER
    }

    operator fun invoke(value: GovernmentAgency): String {
        return value.code
    }
}
