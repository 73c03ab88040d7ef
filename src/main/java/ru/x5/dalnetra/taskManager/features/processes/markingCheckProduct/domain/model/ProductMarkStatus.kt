package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

/**
 * ProductMarking always carries one of these statuses; it is never null there.
 */
@Deprecated("")
enum class ProductMarkStatus {
    NOT_MARKED,     // не маркируется
    SALE_ALLOWED,   // разрешена продажа
    SALE_FORBIDDEN, // запрещена продажа
    UNKNOWN
}
