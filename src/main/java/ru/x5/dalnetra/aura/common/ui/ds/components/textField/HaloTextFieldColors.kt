package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * * @property container Цвет контейнера текстового поля в обычном состоянии.
 * * @property nonModifiableContainer Цвет контейнера текстового поля, текст в котором нельзя изменить.
 * * @property disabledContainer Цвет контейнера недоступного текстового поля.
 * * @property containerBorder Цвет границы контейнера в обычном состоянии.
 * * @property focusedContainerBorder Цвет границы контейнера в состоянии фокуса.
 * * @property errorContainerBorder Цвет границы контейнера в состоянии ошибки.
 * * @property nonModifiableContainerBorder Цвет границы контейнера, текст в котором нельзя изменить.
 * * @property focusedContainerShadow Цвет тени контейнера в фокусе.
 * * @property errorFocusedContainerShadow Цвет тени контейнера в фокусе, когда поле находится в ошибочном состоянии.
 * * @property input Цвет текста, который вводит пользователь.
 * * @property cursor Цвет курсора.
 * * @property placeholder Цвет плейсхолдера в обычном состоянии.
 * * @property leadingTrailingIcon Цвет иконок в обычном состоянии.
 * * @property leadingTrailingText Цвет текста в обычном состоянии.
 * * @property labelAndHint Цвет лейбла над текстовым полем и хинта под ним в обычном состоянии.
 * * @property disabledLabelAndHint Цвет лейбла над текстовым полем и хинта под ним в заблокированном состоянии.
 * * @property errorHint Цвет хинта под полем в состоянии ошибки.
 */
@Stable
class HaloTextFieldColors(
    val container: Color,
    val nonModifiableContainer: Color,
    val disabledContainer: Color,
    val containerBorder: Color,
    val focusedContainerBorder: Color,
    val errorContainerBorder: Color,
    val nonModifiableContainerBorder: Color,
    val focusedContainerShadow: Color,
    val errorFocusedContainerShadow: Color,
    val input: Color,
    val cursor: Color,
    val placeholder: Color,
    val leadingTrailingIcon: Color,
    val leadingTrailingText: Color,
    val labelAndHint: Color,
    val disabledLabelAndHint: Color,
    val errorHint: Color,
)
