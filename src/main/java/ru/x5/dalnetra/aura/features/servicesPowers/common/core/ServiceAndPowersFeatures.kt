package ru.x5.dalnetra.aura.features.servicesPowers.common.core

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

/**
 * Фича-флаги раздела сервисов и полномочий.
 * */
object ServiceAndPowersFeatures {

    /**
     * Being an object, each flag is a single shared instance that is compared by identity.
     */
    object PoliceUtd: AuraFeature("3469066.police_utd")
}
