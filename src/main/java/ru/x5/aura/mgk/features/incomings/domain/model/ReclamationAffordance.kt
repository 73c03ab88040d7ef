package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

/**
 * Entries serialize by name, so renaming one breaks decoding of stored or received values.
 */
@Serializable
enum class ReclamationAffordance {
    RECLAMATION_EDITABLE, // может ли редактировать рекламацию
    RECLAMATION_INFO_EDITABLE, // может ли редактировать информацию
    RECLAMATION_FINISHABLE, // может ли завершить рекламацию
    RECLAMATION_RELEASABLE, // может ли выпустить рекламацию
    CAN_ADD_AND_FIND_POSITION, // может ли искать и добавлять позиции
    CAN_DELETE_NO_DIFFERENCE_POSITION // может ли удалить позиции без разниц
}
