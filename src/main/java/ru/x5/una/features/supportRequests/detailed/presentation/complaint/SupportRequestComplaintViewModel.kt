package ru.x5.una.features.supportRequests.detailed.presentation.complaint

/**
 * Measured in megabytes. Convert it before comparing with a byte count.
 */
private const val MAX_FILE_SIZE_IN_MB = 20
