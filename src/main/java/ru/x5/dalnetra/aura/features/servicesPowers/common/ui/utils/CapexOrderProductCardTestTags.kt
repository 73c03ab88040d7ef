/*
 * Two string constants for an order product card, covering its counter and delete actions.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CapexOrderProductCardTestTags {
    const val ACTION_COUNTER = "CapexOrderProductCard_ActionCounter"
    const val ACTION_DELETE = "CapexOrderProductCard_ActionDelete"
}
