/*
 * UI states for the referral link; MapUiReferralLink yields only Absent or Exist, never Initial.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model

sealed interface UiReferralLink {
    data object Initial : UiReferralLink
    data object Absent : UiReferralLink
    data class Exist(val link: String) : UiReferralLink
}
