package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model

/**
 * Код алкогольности
 */
enum class AlcoholCode {
    /**
     * код алкогольности – «M» (спиртная продукция отечественного производства)
     */
    M,

    /**
     * код алкогольности – «A» (спиртная продукция зарубежного производства)
     */
    A,
}
