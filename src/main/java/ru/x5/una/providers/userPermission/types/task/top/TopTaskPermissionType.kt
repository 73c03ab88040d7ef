package ru.x5.una.providers.userPermission.types.task.top

//типы разрешений на задачи по проверкам ТОП
enum class TopTaskPermissionType {
    //новая задача ТОП (проверка полки/дополнительная проверка)
    CHECK_SHELF_TASK_NEW,

    //запуск автоматической проверки
    CHECK_SHELF_TASK_AUTO_ADAPTATION,

    //ручной ввод задачи на проверку (незапланированные проверки)
    CHECK_SHELF_TASK_MANUAL_ENTER,
}
