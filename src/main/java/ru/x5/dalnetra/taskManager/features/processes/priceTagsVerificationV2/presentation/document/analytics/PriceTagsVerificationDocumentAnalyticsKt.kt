/*
 * Names the screen object that the document analytics uses for both click and lifecycle events.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics.model.PriceTagsVerificationDocumentScreen

internal val SECTION = PriceTagsVerificationDocumentScreen
