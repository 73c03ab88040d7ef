/*
 * Holds a report's type, name and affordances as copied from the API response.
 */
package ru.x5.mrm.acceptance.data.printReports.repository.model

class DataIncomingReport(
    val type: String,
    val name: String,
    val affordances: List<String>
)
