/*
 * Declares one shared constant: a limit of ten lines for input.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

internal const val SUPPORT_REQUEST_INPUT_MAX_LINES: Int = 10
