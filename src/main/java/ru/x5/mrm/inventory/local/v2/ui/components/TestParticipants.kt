package ru.x5.mrm.inventory.local.v2.ui.components

import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData.UiLocalInventoryParticipantState

/**
 * Sample participants for the previews of the participant card and header (the values the card's
 * compiled preview used), one of each state and a second STARTED.
 */
internal val testParticipants = listOf(
    UiLocalInventoryParticipantCardData(0, "user0@store.example", "Иван", "Иванов", "Иванович", null, "Кассир", UiLocalInventoryParticipantState.STARTED),
    UiLocalInventoryParticipantCardData(1, "user1@store.example", "Александр", "Пушкин", "Сергеевич", null, "Поэт", UiLocalInventoryParticipantState.STARTED),
    UiLocalInventoryParticipantCardData(2, "user2@store.example", "Петр", "Петров", "Петрович", null, "Продавец", UiLocalInventoryParticipantState.FINISHED),
    UiLocalInventoryParticipantCardData(3, "user3@store.example", "Алексей", "Сидоров", "Михайлович", null, "Директор магазина", UiLocalInventoryParticipantState.UNKNOWN),
)
