/*
 * Holds one incoming report as a type, a name and a list of affordance strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports

class IncomingReport(
    val type: String,
    val name: String,
    val affordances: List<String>
)
