package ru.x5.dalnetra.analytics.health.presentation.components.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Section

/**
 * The health blocks on the analytics screen as analytics names them.
 */
sealed class HealthSection : Section() {

    data object HealthCluster : HealthSection() {
        override val name: String = "HEALTH_CLUSTER"
    }

    data object HealthStore : HealthSection() {
        override val name: String = "HEALTH_STORE"
    }
}
