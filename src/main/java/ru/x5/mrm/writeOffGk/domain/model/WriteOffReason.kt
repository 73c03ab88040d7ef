/*
 * Holds a write-off reason as a code with an optional name.
 */
package ru.x5.mrm.writeOffGk.domain.model

data class WriteOffReason(val code: String, val name: String?)
