package ru.x5.dalnetra.aura.features.demo.presentation.components.service.elements

/**
 * Данные шага, необходимые для отрисовки в элементе списка.
 *
 * @property title заголовок/описание шага.
 * @property highlighted флаг, показывающий шаг выбран в данный момент.
 * @property enabled флаг, показывающий шаг доступен для выбора.
 */
data class StepData(
    val title: String,
    val highlighted: Boolean,
    val enabled: Boolean,
)
