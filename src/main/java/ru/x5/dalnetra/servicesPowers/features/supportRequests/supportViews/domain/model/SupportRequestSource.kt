/*
 * The origins a SupportRequest can have; SupportRequest defaults to Sap.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model

enum class SupportRequestSource {
    Sap,
    Expl;
}
