/*
 * Holds one identifier, the bare dialog name with no suffix.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesRefuseSupplyDialogTestTags {
    const val ROOT = "ConsumablesRefuseSupplyDialog"
}
