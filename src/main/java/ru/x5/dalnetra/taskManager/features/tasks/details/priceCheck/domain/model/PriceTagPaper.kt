package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/** Тип бумаги ценника. */
enum class PriceTagPaper { WHITE, YELLOW }
