/*
 * Vacation period held as begin and end strings; instances compare by reference.
 */
package ru.x5.dalnetra.profile.domain

class Vacation(
    val begin: String,
    val end: String,
)
