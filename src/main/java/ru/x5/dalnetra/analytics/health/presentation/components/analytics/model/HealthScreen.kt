package ru.x5.dalnetra.analytics.health.presentation.components.analytics.model

import androidx.compose.runtime.Immutable
import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * The health detail screens as analytics names them; each fixes Screen.name to a constant.
 */
sealed class HealthScreen : Screen() {

    @Immutable
    data object ClusterHealthDetail : HealthScreen() {
        override val name = "CLUSTER_HEALTH_DETAIL"
    }

    @Immutable
    data object StoreHealthDetail : HealthScreen() {
        override val name = "STORE_HEALTH_DETAIL"
    }

    @Immutable
    data object MetricHealthDetail : HealthScreen() {
        override val name = "METRIC_HEALTH_DETAIL"
    }
}
