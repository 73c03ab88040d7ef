/*
 * Holds a private file-level constant for the delay before searching starts.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers

private const val SEARCH_START_DELAY = 400
