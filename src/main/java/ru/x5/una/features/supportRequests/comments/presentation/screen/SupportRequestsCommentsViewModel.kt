package ru.x5.una.features.supportRequests.comments.presentation.screen

/**
 * Unit is megabytes; convert before comparing with byte sizes. Unrelated to PAGE_SIZE.
 */
private const val MAX_FILE_SIZE_IN_MB = 20
private const val PAGE_SIZE = 20
