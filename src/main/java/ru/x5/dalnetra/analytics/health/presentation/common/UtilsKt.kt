/*
 * Appends a localized unit suffix to an already formatted metric string according to its
 * MetricValueType, leaving the "н/д" marker untouched.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.runtime.Composable
import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.money_type
import dorvelio.healthmetrics.presentation.generated.resources.relative_type
import dorvelio.healthmetrics.presentation.generated.resources.second_type
import dorvelio.healthmetrics.presentation.generated.resources.unit_type
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricValueType

@Composable
fun String.formatMetricWithType(type: MetricValueType): String = if (this == "н/д") this else buildString {
    append(this@formatMetricWithType)
    if (this.toString() != "н/д") {
        when (type) {
            // ABSOLUTE and UNKNOWN values keep the bare number with no suffix.
            MetricValueType.ABSOLUTE -> Unit
            MetricValueType.RELATIVE -> append(stringResource(Res.string.relative_type))
            MetricValueType.UNIT -> append(stringResource(Res.string.unit_type))
            MetricValueType.MONEY -> append(stringResource(Res.string.money_type))
            MetricValueType.SECOND -> append(stringResource(Res.string.second_type))
            MetricValueType.UNKNOWN -> Unit
        }
    }
}
