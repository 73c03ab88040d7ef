package ru.x5.mrm.task.list

/**
 * Keep this key unique among the keys used next to it.
 */
private const val CHIPS_HEADER_KEY = "chips_header"
