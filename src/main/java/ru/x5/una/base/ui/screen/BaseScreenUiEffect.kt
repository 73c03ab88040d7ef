package ru.x5.una.base.ui.screen

import androidx.compose.runtime.Stable
import ru.x5.una.base.ui.BaseUiEffect

/**
 * Базовый класс эффекта состояния экрана.
 */
@Stable
interface BaseScreenUiEffect : BaseUiEffect
