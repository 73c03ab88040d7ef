/*
 * Pairs a count with a flag telling whether a maximum was exceeded.
 */
package ru.x5.dalnetra.profile.domain.model

data class ReadTaskCount(
    val count: Int,
    val maxExceeded: Boolean
)
