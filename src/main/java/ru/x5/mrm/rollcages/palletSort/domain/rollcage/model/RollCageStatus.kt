package ru.x5.mrm.rollcages.palletSort.domain.rollcage.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

/** Статус стеллажа
 *
 * @property value значение, которое пришло в ответе
 * */
enum class RollCageStatus(val value: String) {
    /** "Свободен" */
    FREE("free"),
    /** "Поставлен на паллет" */
    ADDED_TO_PALLET("added_to_pallet"),
    SCANNED("scanned");

    companion object {
        /** Ищет статус по значению без учёта регистра, бросает исключение, если не найден */
        fun of(value: String): RollCageStatus {
            // Both sides are lowercased, so "Added_To_Pallet" gives ADDED_TO_PALLET; any other
            // string makes first throw NoSuchElementException.
            return entries.first { it.value.toDefaultLowerCase() == value.toDefaultLowerCase() }
        }
    }
}
