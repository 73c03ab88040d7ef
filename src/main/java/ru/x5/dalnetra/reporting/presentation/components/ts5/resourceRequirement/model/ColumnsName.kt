package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

enum class ColumnsName {
    // столбец параметров
    PARAMETERS,

    // столбец значения
    VALUES
}
