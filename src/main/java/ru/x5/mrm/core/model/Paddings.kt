/*
 * Holds four optional integer side values, each defaulting to null.
 */
package ru.x5.mrm.core.model

data class Paddings(
    val start: Int? = null,
    val top: Int? = null,
    val end: Int? = null,
    val bottom: Int? = null
)
