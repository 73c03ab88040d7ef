package ru.x5.una.network.gk.error

/**
 * 430 is not a standard HTTP status; named here as custom forbidden.
 */
private const val HTTP_CODE_CUSTOM_FORBIDDEN = 430
