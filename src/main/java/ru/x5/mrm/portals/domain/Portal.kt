package ru.x5.mrm.portals.domain

/**
 * A portal link as the portals screen lists it: its title and its address.
 */
class Portal(
    val name: String,
    val url: String
)
