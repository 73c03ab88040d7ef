/*
 * Plain holder of a completion outcome, where message and numDoc may be null.
 */
package ru.x5.mrm.digitalMarking.data.model

class DataCompletionResult(
    val message: String?,
    val taskDone: Boolean,
    val numDoc: Long?
)
