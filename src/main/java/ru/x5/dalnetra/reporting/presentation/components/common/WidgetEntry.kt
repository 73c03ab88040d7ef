package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

/**
 * Единая запись для рендеринга одного виджета.
 *
 * @property type идентификатор виджета.
 * @property sortOrder порядок отрисовки в секции (меньше — выше).
 * @property featureFlag если не null — запись проходит [filterByFeatureFlags] только при
 * включённом флаге. По умолчанию `null` — без проверки.
 * @property createComponent создаёт Decompose-component под [ComponentContext].
 * @property renderContent composable-обёртка, рисующая виджет по component-у.
 * @property postRefresh hook обновления данных component-а.
 */
data class WidgetEntry(
    val type: WidgetType,
    val createComponent: (ComponentContext) -> Any,
    val renderContent: @Composable (Any, () -> Unit, Modifier) -> Unit,
    val postRefresh: (Any) -> Unit,
    val sortOrder: Int = 1000,
    val featureFlag: AuraFeature? = null,
)
