package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model

/*
    Поля для сортировки ведомости потерь
 */
enum class LossesOrderField {
    RTO,
    WRITE_OFF,
    INVENTORIES,
    LOSSES,
    WRITE_OFF_FACT,
}
