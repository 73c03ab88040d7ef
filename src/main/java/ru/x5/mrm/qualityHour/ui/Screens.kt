package ru.x5.mrm.qualityHour.ui

/**
 * Declaration order sets ordinal values, so reordering changes ordinal and compareTo results.
 */
enum class Screens{
    DEPARTMENT_LIST, // Список отделов
    PRODUCT_LIST, // Список товаров
    PRODUCT_DETAIL // Карточка товара
}
