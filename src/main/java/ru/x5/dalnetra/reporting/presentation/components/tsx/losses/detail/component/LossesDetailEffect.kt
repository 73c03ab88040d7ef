package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

/**
 * Одноразовые эффекты экрана "Инструмент потерь → Подробно".
 */
interface LossesDetailEffect : UiEffect
