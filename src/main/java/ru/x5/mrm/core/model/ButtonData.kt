package ru.x5.mrm.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Информация о кнопке [ButtonData].
 *
 * Используется для формирования кнопок с динамическим ресурсом иконки, наименованием
 * и идентификатором конпки
 *
 * @param isChecked - флаг выбранности
 * @param buttonId - идентификатор кнопки
 * @param title - наименование кнопки
 * @param iconTint - цвет иконки
 * @param icon - номер ресурса иконки
 * @param isEnabled - флаг доступности
 */
@Parcelize
data class ButtonData(
    val buttonId: Int,
    val title: String?,
    val icon: Int? = null,
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false,
    val iconTint: Int? = null
) : Parcelable {

    companion object {

        /**
         * Функция для сравнения списков кнопок без учета выбора [isChecked]
         */
        fun compareButtonListsWithoutChecked(first: List<ButtonData>?, second: List<ButtonData>?): Boolean {
            // Two nulls count as equal, and so do two empty lists; only one null counts as
            // unequal.
            if (first == null && second == null) return true
            if (first == null || second == null) return false
            // Buttons are compared pairwise by position, so the same buttons in a different order
            // are unequal. isChecked is reset on both copies, and every other field, including
            // iconTint, must match.
            return if (first.size == second.size) {
                var isEqual = true
                first.forEachIndexed { index, button ->
                    val secondButton = second[index]
                    if (button.copy(isChecked = false) != secondButton.copy(isChecked = false))
                        isEqual = false
                }
                isEqual
            } else false
        }
    }
}
