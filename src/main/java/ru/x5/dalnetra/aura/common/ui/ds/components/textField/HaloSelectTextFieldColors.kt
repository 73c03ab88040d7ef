package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * * @property container Цвет контейнера текстового поля в обычном состоянии.
 * * @property expandedContainerBorder Цвет границы контейнера в обычном состоянии, когда выпадающий список открыт.
 * * @property expandedContainerShadow Цвет тени контейнера в обычном состоянии, когда выпадающий список открыт.
 * * @property input Цвет текста, который вводит пользователь.
 * * @property placeholder Цвет плейсхолдера в обычном состоянии.
 * * @property leadingTrailingIcon Цвет иконок в обычном состоянии.
 * * @property leadingTrailingText Цвет текста в обычном состоянии.
 * * @property labelAndHint Цвет лейбла над текстовым полем и хинта под ним в обычном состоянии.
 */
@Stable
class HaloSelectTextFieldColors(
    val container: Color,
    val expandedContainerBorder: Color,
    val expandedContainerShadow: Color,
    val input: Color,
    val placeholder: Color,
    val leadingTrailingIcon: Color,
    val leadingTrailingText: Color,
    val labelAndHint: Color,
)
