/*
 * Pairs a write-off reason code with an optional display name.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

data class WriteOffReason(val code: String, val name: String?)
