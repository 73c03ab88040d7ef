package ru.x5.una.network.backend.error

/**
 * 430 is not a standard HTTP status; here it stands for forbidden.
 */
private const val HTTP_CODE_CUSTOM_FORBIDDEN = 430
