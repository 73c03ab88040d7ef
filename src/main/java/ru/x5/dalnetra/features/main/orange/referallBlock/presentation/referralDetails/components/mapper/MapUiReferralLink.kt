/*
 * Converts a domain referral link into its UI form, one case to one case, and keeps the link text
 * for the existing case.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.mapper

import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model.UiReferralLink
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralLink

internal object MapUiReferralLink {

    operator fun invoke(referralLink: ReferralLink): UiReferralLink {
        // The when has no else branch, so it must cover every domain case; UiReferralLink.Initial
        // is never returned here.
        val link = when (referralLink) {
            is ReferralLink.Absent -> UiReferralLink.Absent
            is ReferralLink.Exist -> UiReferralLink.Exist(referralLink.link)
        }
        return link
    }
}
