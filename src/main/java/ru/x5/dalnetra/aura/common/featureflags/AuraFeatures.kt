/*
 * A fixed set of singleton feature flags, each object carrying one key string, so callers can pass
 * these objects instead of raw strings.
 */
package ru.x5.dalnetra.aura.common.featureflags

object AuraFeatures {
    object ShippingProcess: AuraFeature("return_and_relocation_shipping_process-3095684")
    object ReturnAndRelocation: AuraFeature("return_and_relocation_applications-3095694")
    object ProdTestDev: AuraFeature("prod-test-dev")
    object FivePost: AuraFeature("aura-3543712")
}
