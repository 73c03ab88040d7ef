/*
 * Process entries split into two separate lists, primary and other.
 */
package ru.x5.dalnetra.features.allprocesses.domain.model

data class UnaMigrationProcesses(
    val primary: List<UnaMigrationProcess>,
    val other: List<UnaMigrationProcess>
)
