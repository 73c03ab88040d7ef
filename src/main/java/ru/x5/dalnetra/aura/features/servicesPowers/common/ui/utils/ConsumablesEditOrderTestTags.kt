/*
 * String identifiers for the empty and error states of order editing.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesEditOrderTestTags {
    const val EMPTY_STATE = "ConsumablesEditOrder_EmptyState"
    const val ERROR_STATE = "ConsumablesEditOrder_ErrorState"
}
