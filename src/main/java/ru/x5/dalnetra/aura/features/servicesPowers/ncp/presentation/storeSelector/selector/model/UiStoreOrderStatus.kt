/*
 * Five order statuses for a store row; UiStoreWithOrder holds it as nullable.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model

enum class UiStoreOrderStatus {

    CORRECTION_AVAILABLE,

    CORRECTED,

    CORRECTION_UNAVAILABLE,

    REJECTED_BY_SM,

    REJECTED_BY_TM
}
