/*
 * Lists two agency kinds, each carrying a lowercase string code.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

enum class GovernmentAgency(val code: String) {
    POLICE("police"),
    OTHER("other")
}
