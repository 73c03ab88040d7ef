/*
 * Holds the feature's limits: maximum file size, multi-input length and description symbols.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

// 20 MB in bytes
private const val MAX_FILE_SIZE_IN_MB = 20971520L

private const val MULTI_INPUT_MAX_LENGTH: Int = 400

const val DESCRIPTION_MAX_SYMBOLS = 4000
