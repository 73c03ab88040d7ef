package ru.x5.mrm.userPermission.permissions.inventoryLocal

/**
 * INVENTORY_LOCAL gates visibility of the whole section, and the other entries switch playbook,
 * finishing and filter options inside it.
 */
enum class InventoryLocalPermissionType {
    // Проверка видимости на весь раздел целиком (Инвентаризация местная)
    INVENTORY_LOCAL,

    // Использование некоторых фичей второй версии плейбука
    // (Изменение отступов, отображение заданий на одной вкладке)
    INVENTORY_LOCAL_V2,

    // Доработка функциональности (Использование нового плейбука, текущий по умолчанию)
    INVENTORY_ADAPTATION,

    // Завершение инвентаризации сотрудником (Завершение инвентаризации)
    INVENTORY_LOCAL_FINISH_USER,

    // Завершение инвентаризации сотрудником с проверкой полноты (Завершение инвентаризации с проверкой)
    INVENTORY_LOCAL_FINISH_COUNT,

    // Включить фильтр заданий для местной инвентаризации (Включить фильтр по позициям ЛИ)
    ENABLE_LI_LOCAL_FILTER,
}
