/*
 * String identifiers for the attention text and confirm button of an approve-order bottom bar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesApproveOrderBottomBarTestTags {
    const val ATTENTION_TEXT = "ConsumablesApproveOrderBottomBar_AttentionText"
    const val CONFIRM_BUTTON = "ConsumablesApproveOrderBottomBar_ConfirmButton"
}
