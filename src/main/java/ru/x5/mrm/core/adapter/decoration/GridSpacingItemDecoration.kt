package ru.x5.mrm.core.adapter.decoration

/**
 * Private to this file, so only code here can use it.
 */
private const val WITHOUT_OFFSET = 0
