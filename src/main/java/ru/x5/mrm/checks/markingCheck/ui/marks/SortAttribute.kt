package ru.x5.mrm.checks.markingCheck.ui.marks

/**
 * Тип атрибута сортировки списка алкогольных акцизных марок.
 */
enum class SortAttribute {
    /**
     * Parcelled by name, so renaming a constant breaks reading existing parcels.
     */
    SERIES,
    NUMBER,
}
