package ru.x5.una.providers.errorMessage.provider

/**
 * Code matching this value must use the exact snake_case text.
 */
private const val DEPRECATED_CLIENT = "deprecated_client"
