/*
 * Holds a vacation's begin and end as plain, unparsed strings.
 */
package ru.x5.mrm.profile.domain

class Vacation(val begin: String, val end: String)
