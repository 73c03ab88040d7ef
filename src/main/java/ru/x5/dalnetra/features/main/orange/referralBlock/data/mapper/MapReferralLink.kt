/*
 * Turns a possibly missing referral URL into the domain ReferralLink.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.data.mapper

import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralLink

internal object MapReferralLink {
    operator fun invoke(referralLink: String?): ReferralLink =
        if (referralLink.isNullOrBlank()) {
            ReferralLink.Absent
        } else {
            ReferralLink.Exist(referralLink)
        }
}
