package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

class AffordancesToUnitOfMeasureCodeModel(
    val affordances: List<String>?,
    val unitOfMeasureCode: String?,
)
