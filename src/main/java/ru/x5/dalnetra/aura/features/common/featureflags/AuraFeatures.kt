/*
 * Declares a fixed set of feature flags as singleton objects nested in AuraFeatures, each a
 * subclass of AuraFeature built with its own string key. Callers name a flag by its object, such
 * as AuraFeatures.VpnCheck, instead of by the raw key.
 */
package ru.x5.dalnetra.aura.features.common.featureflags

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

object AuraFeatures {
    /**
     * Keys are passed to AuraFeature exactly as written and follow no single pattern, so a new
     * flag must use its exact key rather than one derived from the object name.
     */
    object ReadTask : AuraFeature("aura-mob-3523573")
    object ProdTestDev : AuraFeature("prod-test-dev")
    object TemporaryStore : AuraFeature("temporary_store-3497994")
    object ProcessGkMarkdown : AuraFeature("process_markdown-3370195")
    object ProcessGkReturnAndRelocation : AuraFeature("gk_return_and_relocation-3518165")
    object ProcessGkActsDisagreement : AuraFeature("process_reclamation_3286645")
    object ProcessGkRequestMark : AuraFeature("process_request_mark-3629455")
    object ProcessGkPrintLabelAutoDiscount : AuraFeature("process_print_label_auto_discount-3547414")
    object ActsDisagreement : AuraFeature("aura-3081529")
    object AppealsToGovernment : AuraFeature("aura-3165219")
    object PromoListProcess : AuraFeature("process_item_calendar-3095791")
    object UseReMain: AuraFeature("MainV2")
    object SelectRegion: AuraFeature("aura-3361956")
    object AlwaysSwitchStore : AuraFeature("aura-3375193")
    object IdeasChampionship : AuraFeature("aura-3308053")
    object ReferralQRBanner : AuraFeature("referral_qr_banner-OPERMAXANALISYS-899")
    object VpnCheck : AuraFeature("aura-3308021")
    object NotificationAction : AuraFeature("aura-3288736")
}
