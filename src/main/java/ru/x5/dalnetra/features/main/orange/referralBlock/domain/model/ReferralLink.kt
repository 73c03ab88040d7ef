/*
 * Models a referral link as either present with its string or absent.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.domain.model

sealed interface ReferralLink {
    data class Exist(val link: String): ReferralLink
    data object Absent : ReferralLink
}
