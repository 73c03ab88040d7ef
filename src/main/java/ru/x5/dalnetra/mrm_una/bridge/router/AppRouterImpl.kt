package ru.x5.dalnetra.mrm_una.bridge.router

/**
 * Private to this file, so no other file can read it.
 */
private const val IS_PERSONAL_DEVICE = true
