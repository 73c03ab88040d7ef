package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

/**
 * File-private cap of 100; changing it affects every use here.
 */
private const val ARRIVALS_LIMIT = 100
