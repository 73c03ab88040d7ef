/*
 * Provides one shared screen value, used as the section for the scanner's click and lifecycle
 * analytics events.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.model.PriceTagsVerificationScannerScreen

internal val SECTION = PriceTagsVerificationScannerScreen
