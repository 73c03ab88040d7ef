/*
 * Declares feature flags as singleton objects inside one holder, each an AuraFeature identified
 * only by its fixed name string, so callers refer to a flag by object instead of by string.
 */
package ru.x5.dalnetra.analytics.common

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

object AnalyticsFeatures {

    object ReportingFeature :
        AuraFeature(
            name = "3461036.reporting_feature"
        )

    object RtoClusterTsx :
        AuraFeature(
            name = "3451578.rto_cluster_tsx"
        )

    object OrientationFeature :
        AuraFeature(
            name = "3521202.orientation_feature"
        )

    object HideApelsinYtd :
        AuraFeature(
            name = "3628543.hide_apelsin_ytd"
        )

    object ApelsinReferralBanner :
        AuraFeature(
            name = "OPERMAXANALISYS-899.apelsin_banner"
        )
}
