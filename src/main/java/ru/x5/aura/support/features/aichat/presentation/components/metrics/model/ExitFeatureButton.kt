/*
 * Button analytics model whose name is the fixed string EXIT_FEATURE.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object ExitFeatureButton: Button() {
    override val name: String get() = "EXIT_FEATURE"
}
