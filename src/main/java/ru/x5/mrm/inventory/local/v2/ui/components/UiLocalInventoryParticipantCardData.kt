/*
 * Describes one inventory participant for a card: identity, name parts, an optional photo and
 * position, and a progress state.
 */
package ru.x5.mrm.inventory.local.v2.ui.components

/**
 * Middle name, photo and position are nullable and may be absent; the other text fields are always
 * required.
 */
data class UiLocalInventoryParticipantCardData(
    val id: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val photo: String?,
    val position: String?,
    val state: UiLocalInventoryParticipantState
) {
    //Состояние участника
    enum class UiLocalInventoryParticipantState {
        STARTED, //Запущена
        FINISHED, //Завершена
        UNKNOWN //Неизвестно
    }
}
