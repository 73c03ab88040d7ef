/*
 * Carries two counters: a total count and how many are completed.
 */
package ru.x5.mrm.writeOff.data

class WriteOffPageResult(
    val count: Int,
    val completedCount: Int,
)
