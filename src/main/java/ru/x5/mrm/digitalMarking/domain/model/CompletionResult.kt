/*
 * Domain completion outcome: the taskDone flag, with message and numDoc both nullable.
 */
package ru.x5.mrm.digitalMarking.domain.model

class CompletionResult(
    val message: String?,
    val taskDone: Boolean,
    val numDoc: Long?
)
