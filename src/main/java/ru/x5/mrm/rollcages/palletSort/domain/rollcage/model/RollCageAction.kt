package ru.x5.mrm.rollcages.palletSort.domain.rollcage.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

/** Действие, которое можно сделать с стеллажом.
 *
 * @property value значение, которое пришло в ответе
 */
enum class RollCageAction(val value: String) {
    PLACING("placing"),
    ON_STOCK("on_stock");

    companion object {
        /** Ищет действие по значению без учёта регистра, бросает исключение, если не найдено */
        fun of(value: String): RollCageAction {
            // Both sides are lowercased, so "Placing" gives PLACING; with no match, first throws
            // NoSuchElementException.
            return entries.first { it.value.toDefaultLowerCase() == value.toDefaultLowerCase() }
        }
    }
}
