package ru.x5.dalnetra.aura.common.database.model

/**
 * Entry names and constant names differ in places: TASK_LIST_FILTER_CLOSED uses
 * TASK_LIST_FILTER_STORE_ID (8) and TASK_LIST_FILTER_OPEN uses TASK_LIST_FILTER_MY_ID (9).
 */
private const val DELEGATION_ID = 1
private const val RESET_EMPLOYEES_ID = 2
private const val RESET_DEPARTMENTS_ID = 3
private const val REASSIGNMENT_ID = 4
private const val QR_PRINTER_ID = 5
private const val ATTACHMENT_PRINTER_ID = 6
private const val ACTS_DISAGREEMENT_ID = 7
private const val TASK_LIST_FILTER_STORE_ID = 8
private const val TASK_LIST_FILTER_MY_ID = 9
private const val PRINTER_SETTINGS_ID = 10
private const val LOCAL_INVENTORY_PERCENT_DEVIATION_ID = 11
private const val PASSPORT_DTO_PRINTER_SETTINGS_ID = 12

/**
 * Each id must stay unique, because of() returns the first entry whose id matches.
 */
internal enum class UnaMigrationSettingsType(val id: Int) {
    /**
     * Id назначенного делегата.
     * Значение имеет тип Int. В виде 123, "123" и т.п.
     */
    DELEGATION(DELEGATION_ID),

    /**
     * Id сотрудника, чьи вакансии надо обнулить.
     * Значение имеет тип Int. В виде 123, "123" и т.п.
     */
    RESET_EMPLOYEES(RESET_EMPLOYEES_ID),

    /**
     * Id отдела, для которого вакансии надо обнулить.
     * Значение имеет тип Int. В виде 123, "123" и т.п.
     */
    RESET_DEPARTMENTS(RESET_DEPARTMENTS_ID),

    /**
     * Id сотрудника, которому вакансии назначены.
     * Значение имеет тип [UnaMigrationReassignmentEmployeeId].
     */
    REASSIGNMENT(REASSIGNMENT_ID),

    /**
     * Мак адрес принтера.
     * Значение имеет тип Int. В виде 123, "123" и т.п.
     */
    QR_PRINTER(QR_PRINTER_ID),

    /**
     * Мак адрес принтера.
     * Значение имеет тип Int. В виде 123, "123" и т.п.
     */
    ATTACHMENT_PRINTER(ATTACHMENT_PRINTER_ID),

    /**
     * Параметры из актов расхождений.
     * Значение имеет тип [ActDisagreementParams].
     */
    ACTS_DISAGREEMENT(ACTS_DISAGREEMENT_ID),

    /**
     * Id привязанного магазина. Если null, то не был выбран.
     * Значение имеет тип Int. В виде 123, "123" и т.п.
     */
    TASK_LIST_FILTER_CLOSED(TASK_LIST_FILTER_STORE_ID),

    /**
     * Значение чекбокса "не отображать чужие задачи".
     * Значение имеет тип Boolean.
     */
    TASK_LIST_FILTER_OPEN(TASK_LIST_FILTER_MY_ID),

    /**
     * Параметры из принтера
     */
    PRINTER_SETTINGS(PRINTER_SETTINGS_ID),

    /**
     * Значение процента недостоверных изменений котоорое надо задать пользователю
     */
    LOCAL_INVENTORY_PERCENT_DEVIATION(LOCAL_INVENTORY_PERCENT_DEVIATION_ID),

    /**
     * Параметры для печатающего устройства Гознака
     */
    PASSPORT_DTO_PRINTER_SETTINGS(PASSPORT_DTO_PRINTER_SETTINGS_ID);

    companion object {

        /**
         * Throws NoSuchElementException when no entry has this id, e.g. of(13).
         */
        fun of(id: Int): UnaMigrationSettingsType =
            UnaMigrationSettingsType.entries.first { it.id == id }

        /**
         * Compares against the plain decimal text of the id, so "8" matches
         * TASK_LIST_FILTER_CLOSED while "08" or " 8" give null instead of throwing.
         */
        fun of(id: String): UnaMigrationSettingsType? =
            UnaMigrationSettingsType.entries.firstOrNull { it.id.toString() == id }
    }

}
