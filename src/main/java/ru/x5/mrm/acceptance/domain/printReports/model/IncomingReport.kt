/*
 * Domain model of a printable report that holds its type, its name and its affordances as strings.
 */
package ru.x5.mrm.acceptance.domain.printReports.model

class IncomingReport(
    val type: String,
    val name: String,
    val affordances: List<String>
)
