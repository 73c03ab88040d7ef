package ru.x5.una.base.ui.screen

import androidx.compose.runtime.Stable

/**
 * Кастомное модальное окно "bottom sheet"
 */
@Stable
interface ModalBottomSheetUiEffect : BaseScreenUiEffect
