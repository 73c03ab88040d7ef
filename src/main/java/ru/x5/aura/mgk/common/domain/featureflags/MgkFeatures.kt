package ru.x5.aura.mgk.common.domain.featureflags

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

/**
 * Groups the module's feature flags as singleton AuraFeature objects, each identified only by its
 * name string. Each object is a single instance, so a flag can be referenced directly as
 * MgkFeatures.AddressStorage and compared by identity.
 */
object MgkFeatures {

    object InternalIncomings :
        AuraFeature(
            name = "aura-3058337"
        )

    object ExternalIncomings :
        AuraFeature(
            name = "aura-3058339"
        )

    object CashierRecalculationFallback :
        AuraFeature(
            name = "cashier_recalculation_fallback-3531673"
        )

    object AddressStorage :
        AuraFeature(
            name = "aura-3281165"
        )

    object ReclamationGallery : AuraFeature(name = "reclamation_gallery-3498241")

}
