package ru.x5.mrm.writeOffGk.ui

/**
 * This class holds no state or members of its own and only groups the per-screen event enums. Each
 * constant carries just one value, the human-readable eventName.
 */
class WriteOffGkAnalyticEvents {

    /**
     * Deletion events exist only for single alcohol stamps, alcohol sets and external-mark
     * positions. Each has one SUCCESS and one ERROR entry, and nothing here covers deleting
     * ready-food or internal-mark stamps.
     */
    enum class ScanDeleteEvent(val eventName: String) {
        // - + УДАЛЕНИЕ АЛКОГОЛЬНЫХ МАРОК
        // - < УДАЛЕНИЕ АЛКОГОЛЬНОЙ МАРКИ УСПЕШНО
        DELETE_STAMP_SUCCESS("Успешное удаление алкогольной марки"),
        // - < УДАЛЕНИЕ АЛКОГОЛЬНОЙ МАРКИ ОШИБКА
        DELETE_STAMP_ERROR("Ошибка удаления алкогольной марки"),
        // - < УДАЛЕНИЕ НАБОРА УСПЕШНО
        DELETE_SET_STAMPS_SUCCESS("Успешное удаление алкогольных марок набора"),
        // - < УДАЛЕНИЕ НАБОРА ОШИБКА
        DELETE_SET_STAMPS_ERROR("Ошибка удаления алкогольных марок набора"),
        // - - УДАЛЕНИЕ МАРКИ ВНЕШНЕЙ МАРКИРОВКИ
        DELETE_EXTERNAL_MARK_SUCCESS("Успешное удаление марки позиции внешней маркировки (ЧЗ + ФК)"),
        DELETE_EXTERNAL_MARK_ERROR("Ошибка удаления марки позиции внешней маркировки (ЧЗ + ФК)")
    }

    /**
     * This enum mirrors the save/add entries of DocumentPositionEvent, with the scanner-screen
     * suffix added. It has no manual-count save and no EQ (manual quantity) entries. A position
     * kind added to one enum will not appear in the other unless it is added there too.
     */
    enum class ScanAddEvent(val eventName: String)  {
        // - + СОХРАНЕНИЕ СПИСАНИЯ
        // - - НОВАЯ ПОЗИЦИЯ

        // - - -- ШТУЧНЫЙ АЛКОГОЛЬ
        // - - - < СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ШТУЧНОГО АЛКО УСПЕШНО
        SAVE_SUCCESS_ALCOHOL("Успешно добавлена новая позиция штучного алкоголя на экране сканера"),
        // - - - < СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ШТУЧНОГО АЛКО ОШИБКА
        SAVE_ERROR_ALCOHOL("Ошибка добавления новой позиции штучного алкоголя на экране сканера"),

        // - - -- НАБОР АЛКО
        // - - - <  СОЗДАНИЕ НОВОЙ ПОЗИЦИИ АЛКО НАБОРА УСПЕШНО
        SAVE_SUCCESS_ALCOHOL_SET("Успешно добавлена новая позиция алко набора на экране сканера"),
        // - - - <  СОЗДАНИЕ НОВОЙ ПОЗИЦИИ АЛКО НАБОРА ОШИБКА
        SAVE_ERROR_ALCOHOL_SET("Ошибка добавления новой позиции алко набора на экране сканера"),

        // - - -- ГОТОВОЕ ФК
        // - - - <  СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ФК (СТАРАЯ РЕАЛИЗАЦИЯ) УСПЕШНО
        SAVE_SUCCESS_READY_FOOD("Успешно добавлена новая позиция ФК (старая реализация) на экране сканера"),
        // - - - <  СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ФК (СТАРАЯ РЕАЛИЗАЦИЯ) ОШИБКА
        SAVE_ERROR_READY_FOOD("Ошибка добавления новой позиции ФК (старая реализация) на экране сканера"),
        // - - -- ВНУТРЕННЯЯ МАРКИРОВКА (ЧЕРНАЯ ИКРА)
        // - - - < СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ЧЕРНОЙ ИКРЫ  УСПЕШНО
        SAVE_SUCCESS_INTERNAL_MARK("Успешно добавлена новая позиция внутренней маркировки на экране сканера"),
        // - - - < СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ЧЕРНОЙ ИКРЫ  ОШИБКА
        SAVE_ERROR_INTERNAL_MARK("Ошибка добавления новой позиции внутренней маркировки на экране сканера"),
        // - - -- ВНЕШНЯЯ МАРКИРОВКА (ЧЗ + ФК)
        // - - - < СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ЧЗ  УСПЕШНО
        SAVE_SUCCESS_EXTERNAL_MARK("Успешно добавлена новая позиция внешней маркировки (ЧЗ + ФК) на экране сканера"),
        // - - - < СОЗДАНИЕ НОВОЙ ПОЗИЦИИ ЧЗ  ОШИБКА
        SAVE_ERROR_EXTERNAL_MARK("Ошибка добавления новой позиции внешней маркировки (ЧЗ + ФК) на экране сканера"),

        // - + ДОБАВЛЕНИЕ АЛКОГОЛЬНЫХ МАРОК
        // - < ДОБАВЛЕНИЕ МАРКИ УСПЕШНО
        ADD_STAMP_SUCCESS("Успешное добавление алкогольной марки на экране сканера"),
        // - < ДОБАВЛЕНИЕ МАРКИ ОШИБКА
        ADD_STAMP_ERROR("Ошибка добавления алкогольной марки на экране сканера"),
        // - < ДОБАВЛЕНИЕ НАБОРА УСПЕШНО
        ADD_SET_STAMPS_SUCCESS("Успешное добавление алкогольных марок набора на экране сканера"),
        // - < ДОБАВЛЕНИЕ НАБОРА ОШИБКА
        ADD_SET_STAMPS_ERROR("Ошибка добавления алкогольных марок набора на экране сканера"),

        // - - ДОБАВЛЕНИЕ МАРКИ ФК (СТАРОЕ)
        // - - - < СКАНИРОВАНИЕ DATAMATRIX УСПЕШНО
        ADD_READY_FOOD_DM_SUCCESS("Увеличение количества товара позиции ФК (старая реализация) через сканирование DataMatrix на экране сканера"),
        // - - - < СКАНИРОВАНИЕ DATAMATRIX ОШИБКА
        ADD_READY_FOOD_DM_ERROR("Ошибка увеличения количества товара позиции ФК (старая реализация) через сканирование DataMatrix на экране сканера"),
        // - - - < ДОБАВЛЕНИЕ СГ УСПЕШНО
        ADD_READY_FOOD_ED_SUCCESS("Увеличение количества товара позиции ФК (старая реализация) через добавление СГ на экране сканера"),
        // - - - < ДОБАВЛЕНИЕ СГ ОШИБКА
        ADD_READY_FOOD_ED_ERROR("Ошибка увеличения количества товара позиции ФК (старая реализация) через добавление СГ на экране сканера"),

        // - - ДОБАВЛЕНИЕ МАРКИ ПОЗИЦИИ ВНУТРЕННЕЙ МАРКИРОВКИ (ЧЕРНАЯ ИКРА)
        // - - - < СКАНИРОВАНИЕ DATAMATRIX УСПЕШНО

        ADD_INTERNAL_MARK_DM_SUCCESS("Увеличение количества товара позиции внутренней маркировки через сканирование DataMatrix на экране сканера"),
        // - - - < СКАНИРОВАНИЕ DATAMATRIX ОШИБКА
        ADD_INTERNAL_MARK_DM_ERROR("Ошибка увеличения количества товара позиции внутренней маркировки через сканирование DataMatrix на экране сканера"),

        // - - ДОБАВЛЕНИЕ МАРКИ ПОЗИЦИИ ВНЕШНЕЙ МАРКИРОВКИ (ЧЗ + ФК)
        // - - - < СКАНИРОВАНИЕ DATAMATRIX УСПЕШНО
        ADD_EXTERNAL_MARK_DM_SUCCESS("Увеличение количества товара позиции внешней маркировки (ЧЗ + ФК) через сканирование DataMatrix на экране сканера"),
        // - - - < СКАНИРОВАНИЕ DATAMATRIX ОШИБКА
        ADD_EXTERNAL_MARK_DM_ERROR("Ошибка увеличения количества товара позиции внешней маркировки (ЧЗ + ФК) через сканирование DataMatrix на экране сканера"),

        ADD_MANUALLY_CLICK("Нажатие кнопки \"Добавить вручную\" на экране сканера"),
    }

    /**
     * Several constant names here also exist in ScanAddEvent, such as SAVE_SUCCESS_ALCOHOL,
     * ADD_STAMP_ERROR and ADD_MANUALLY_CLICK. Their eventName texts differ only because the
     * scanner variants end with "на экране сканера". If the enum type is dropped and only
     * eventName is kept, that suffix is the only thing telling the two screens apart.
     */
    enum class DocumentPositionEvent(val eventName: String) {
        // ОТКРЫТИЕ ЭКРАНА РЕДАКТИРОВАНИЯ/ДОБАВЛЕНИЯ ПОЗИЦИИ СПИСАНИЯ
        OPEN_SCREEN("Открытие экрана редактирования/добавления позиции документа списания в GK"),
        // НАЖАТ ТОВАРОДВИЖЕНИЕ
        MOVEMENTS_CLICK("Нажатие кнопки \"Товародвижение\""),
        // НАЖАТ \"ПРАВКА\"
        EDIT_CORRECTION_CLICK("Нажатие кнопки \"Правка\""),
        // ПОЗИЦИЯ СУЩЕСТВУЕТ, УСПЕШНО ОТРЕДАКТИРОВАНА (ПРАВКА)
        EDIT_CORRECTION_SUCCESS("Успешно отредактирована позиция (правка)"),
        // ПОЗИЦИЯ СУЩЕСТВУЕТ, НЕВОЗМОЖНО ОТРЕДАКТИРОВАТЬ (ПРАВКА)
        EDIT_CORRECTION_ERROR("Ошибка редактирования позиции (правка)"),
        // НАЖАТ \"СУММА\"
        EDIT_SUM_CLICK("Нажатие кнопки \"Сумма\""),
        // ПОЗИЦИЯ СУЩЕСТВУЕТ, УСПЕШНО ОТРЕДАКТИРОВАНА (СУММА)
        EDIT_SUM_SUCCESS("Успешно отредактирована позиция (сумма)"),
        // ПОЗИЦИЯ СУЩЕСТВУЕТ, НЕВОЗМОЖНО ОТРЕДАКТИРОВАТЬ (СУММА)
        EDIT_SUM_ERROR("Ошибка редактирования позиции (сумма)"),
        // НАЖАТ \"СОХРАНИТЬ\"
        SAVE_CLICK("Нажатие кнопки \"Сохранить\""),

        // НЕСУЩЕСТВУЮЩАЯ ПОЗИЦИЯ

        // - РУЧНОЙ ПОДСЧЕТ
        // СОЗДАНИЕ РУЧНОЙ ПОЗИЦИИ УСПЕШНО
        SAVE_SUCCESS_MANUAL_COUNT("Успешно добавлена новая позиция ручного подсчета"),
        // СОЗДАНИЕ РУЧНОЙ ПОЗИЦИИ ОШИБКА
        SAVE_ERROR_MANUAL_COUNT("Ошибка добавления новой позиции ручного подсчета"),

        // - ГОТОВОЕ ФК (СТАРАЯ РЕАЛИЗАЦИЯ)
        // СОЗДАНИЕ ПОЗИЦИИ ФК УСПЕШНО
        SAVE_SUCCESS_READY_FOOD("Успешно добавлена новая позиция ФК (старая реализация)"),
        // СОЗДАНИЕ ПОЗИЦИИ ФК ОШИБКА
        SAVE_ERROR_READY_FOOD("Ошибка добавления новой позиции ФК (старая реализация)"),

        // - ВНУТРЕННЯЯ МАРКИРОВКА
        // СОЗДАНИЕ ПОЗИЦИИ ЧЕРНОЙ ИКРЫ УСПЕШНО
        SAVE_SUCCESS_INTERNAL_MARK("Успешно добавлена новая позиция внутренней маркировки"),
        // СОЗДАНИЕ ПОЗИЦИИ ЧЕРНОЙ ИКРЫ ОШИБКА
        SAVE_ERROR_INTERNAL_MARK("Ошибка добавления новой позиции внутренней маркировки"),

        // - ВНЕШНЯЯ МАРКИРОВКА (ЧЗ + ФК)
        // СОЗДАНИЕ ПОЗИЦИИ ЧЗ  УСПЕШНО
        SAVE_SUCCESS_EXTERNAL_MARK("Успешно добавлена новая позиция внешней маркировки (ЧЗ + ФК)"),
        // СОЗДАНИЕ ПОЗИЦИИ ЧЗ  ОШИБКА
        SAVE_ERROR_EXTERNAL_MARK("Ошибка добавления новой позиции внешней маркировки (ЧЗ + ФК)"),

        // - ШТУЧНЫЙ АЛКОГОЛЬ
        // СОЗДАНИЕ ПОЗИЦИИ ШТУЧНОГО АЛКО  УСПЕШНО
        SAVE_SUCCESS_ALCOHOL("Успешно добавлена новая позиция штучного алкоголя"),
        // СОЗДАНИЕ ПОЗИЦИИ ШТУЧНОГО АЛКО  ОШИБКА
        SAVE_ERROR_ALCOHOL("Ошибка добавления новой позиции штучного алкоголя"),

        // - АЛКО НАБОР
        // СОЗДАНИЕ ПОЗИЦИИ АЛКО НАБОРА УСПЕШНО
        SAVE_SUCCESS_ALCOHOL_SET("Успешно добавлена новая позиция алко набора"),
        // СОЗДАНИЕ ПОЗИЦИИ АЛКО НАБОРА ОШИБКА
        SAVE_ERROR_ALCOHOL_SET("Ошибка добавления новой позиции алко набора"),

        // НАЖАТИЕ КНОПКИ \"УДАЛИТЬ ПОЗИЦИЮ\"
        // СУЩЕСТВУЮЩАЯ ПОЗИЦИЯ
        DELETE_POSITION_CLICK("Нажатие кнопки \"Удалить позицию\" на экране позиции"),
        // УСПЕШНОЕ УДАЛЕНИЕ ПОЗИЦИИ
        DELETE_POSITION_SUCCESS("Успешное удаление позиции на экране позиции"),
        // ОШИБКА УДАЛЕНИЯ ПОЗИЦИИ
        DELETE_POSITION_ERROR("Ошибка удаления позиции на экране позиции"),

        // НАЖАТИЕ КНОПКИ \"УДАЛИТЬ МАРКИ\"
        // НАЖАТИЕ КНОПКИ \"УДАЛИТЬ МАРКИ\" НА ЭКРАНЕ ПОЗИЦИИ
        DELETE_STAMPS_CLICK("Нажатие кнопки \"Удалить марки\" на экране позиции"),

        // - - ДОБАВЛЕНИЕ АЛКОГОЛЬНЫХ МАРОК
        // - - - < ДОБАВЛЕНИЕ МАРКИ УСПЕШНО
        ADD_STAMP_SUCCESS("Успешное добавление алкогольной марки"),
        // - - - < ДОБАВЛЕНИЕ МАРКИ ОШИБКА
        ADD_STAMP_ERROR("Ошибка добавления алкогольной марки"),
        // - - - < ДОБАВЛЕНИЕ НАБОРА УСПЕШНО
        ADD_SET_STAMPS_SUCCESS("Успешное добавление алкогольных марок набора"),
        // - - - < ДОБАВЛЕНИЕ НАБОРА ОШИБКА
        ADD_SET_STAMPS_ERROR("Ошибка добавления алкогольных марок набора"),

        // - - ДОБАВЛЕНИЕ МАРКИ ФК (СТАРОЕ)
        // - - - < СКАНИРОВАНИЕ DATAMATRIX УСПЕШНО
        ADD_READY_FOOD_DM_SUCCESS("Увеличение количества товара позиции ФК (старая реализация) через сканирование DataMatrix"),
        // - - - < СКАНИРОВАНИЕ DATAMATRIX ОШИБКА
        ADD_READY_FOOD_DM_ERROR("Ошибка увеличения количества товара позиции ФК (старая реализация) через сканирование DataMatrix"),
        // - - - < ДОБАВЛЕНИЕ СГ УСПЕШНО
        ADD_READY_FOOD_ED_SUCCESS("Увеличение количества товара позиции ФК (старая реализация) через добавление СГ"),
        // - - - < ДОБАВЛЕНИЕ СГ ОШИБКА
        ADD_READY_FOOD_ED_ERROR("Ошибка увеличения количества товара позиции ФК (старая реализация) через добавление СГ"),

        // - - ДОБАВЛЕНИЕ МАРКИ ПОЗИЦИИ ВНУТРЕННЕЙ МАРКИРОВКИ (ЧЕРНАЯ ИКРА)
        // - - - < СКАНИРОВАНИЕ DATAMATRIX УСПЕШНО
        ADD_INTERNAL_MARK_DM_SUCCESS("Увеличение количества товара позиции внутренней маркировки через сканирование DataMatrix"),
        // - - - < СКАНИРОВАНИЕ DATAMATRIX ОШИБКА
        ADD_INTERNAL_MARK_DM_ERROR("Ошибка увеличения количества товара позиции внутренней маркировки через сканирование DataMatrix"),

        // - - - < ИЗМЕНЕНИЕ КОЛИЧЕСТВА УСПЕШНО
        ADD_INTERNAL_MARK_EQ_SUCCESS("Изменение количества товара позиции внутренней маркировки через ручное редактирование количества"),
        // - - - < ИЗМЕНЕНИЕ КОЛИЧЕСТВА ОШИБКА
        ADD_INTERNAL_MARK_EQ_ERROR("Ошибка изменения количества товара позиции внутренней маркировки через ручное редактирование количества"),

        // - - ДОБАВЛЕНИЕ МАРКИ ПОЗИЦИИ ВНЕШНЕЙ МАРКИРОВКИ (ЧЗ + ФК)
        // - - - < СКАНИРОВАНИЕ DATAMATRIX УСПЕШНО
        ADD_EXTERNAL_MARK_DM_SUCCESS("Увеличение количества товара позиции внешней маркировки (ЧЗ + ФК) через сканирование DataMatrix"),
        // - - - < СКАНИРОВАНИЕ DATAMATRIX ОШИБКА
        ADD_EXTERNAL_MARK_DM_ERROR("Ошибка увеличения количества товара позиции внешней маркировки (ЧЗ + ФК) через сканирование DataMatrix"),

        // - - - < ИЗМЕНЕНИЕ КОЛИЧЕСТВА УСПЕШНО
        ADD_EXTERNAL_MARK_EQ_SUCCESS("Изменение количества товара позиции внешней маркировки (ЧЗ + ФК) через ручной ввод количества"),
        // - - - < ИЗМЕНЕНИЕ КОЛИЧЕСТВА ОШИБКА
        ADD_EXTERNAL_MARK_EQ_ERROR("Ошибка изменения количества товара позиции внешней маркировки (ЧЗ + ФК) через ручной ввод количества"),

        /**
         * The semicolon after the last entry is optional because no members follow. Its
         * counterpart in ScanAddEvent ends with a trailing comma instead, which Kotlin also
         * allows.
         */
        ADD_MANUALLY_CLICK("Нажатие кнопки \"Добавить вручную\"");
    }

    /**
     * Each SELECTED_TYPE_n text names its type: 0 is "Обычное списание", 1 is alcohol with
     * mandatory stamp scanning, 2 is stamped alcohol without stamps. A new type needs a new
     * SELECTED_TYPE_n with its own text.
     */
    enum class DocumentCreationEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана создания документа списания в GK"),
        /**
         * SELECTED_TYPE_0.ordinal is 1, not 0, because OPEN_SCREEN is declared first, so
         * SELECTED_TYPE_2 has ordinal 3. The numeric suffix and the ordinal never line up. Any
         * code that maps a document type number to a constant has to go by the suffix, and
         * inserting an entry above these shifts every ordinal.
         */
        SELECTED_TYPE_0("Выбор типа \"Обычное списание\""),
        SELECTED_TYPE_1("Выбор типа \"Списание алкоголя с обязательным сканированием марок\""),
        SELECTED_TYPE_2("Выбор типа \"Списание марочного алкоголя без марок\""),
        NAME_CHANGED("Изменено название документа перед созданием"),
        CREATION_SUCCESS("Успешное создание документа в GK"),
        CREATION_ERROR("Ошибка создания документа в GK"),
        EXIT_WITHOUT_SAVE("Выход с экрана создания документа без сохранения")
    }

    enum class DocumentListScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие списка документов списания в GK"),
        DOCUMENT_CLICK("Выбор существующего документа списания"),
        OPEN_SORTING("Открытие сортировки списка документов"),
        SORTING_CHANGED("Изменение сортировки списка документов"),
        CREATE_CLICK("Нажатие кнопки \"Создать\"")
    }

    /**
     * The AFTER_SCAN_* entries come in triples of NEW, EXISTS and ERROR for six kinds: manual
     * count, external mark, internal mark, ready food, alcohol and alcohol set, which makes 18
     * constants. A new kind needs all three, or one of the scan outcomes has no event to report.
     */
    enum class DocumentDetailEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана документа списания в GK"),
        /**
         * The pattern here is one CLICK entry followed by a SUCCESS/ERROR pair for the same
         * action. Adding an action in this style takes three constants.
         */
        DELETE_CLICK("Нажатие кнопки \"Удалить документ\""),
        DELETION_SUCCESS("Успешное удаление документа списания"),
        DELETION_ERROR("Ошибка удаления документа списания"),
        OPEN_NAME_CHANGE("Открытие редактирования названия документа списания"),
        NAME_CHANGED("Название документа изменено после редактирования"),
        OPEN_SORTING("Открытие сортировки списка позиций документа"),
        SORTING_CHANGED("Изменение сортировки списка позиций документа"),
        /**
         * DocumentPositionEvent has a constant with the same name, DELETE_POSITION_CLICK. Its text
         * ends with "на экране позиции", so the two clicks stay distinct by eventName.
         */
        DELETE_POSITION_CLICK("Нажатие кнопки \"Удалить позицию\""),
        POSITION_DELETION_SUCCESS("Успешное удаление позиции документа списания"),
        POSITION_DELETION_ERROR("Ошибка удаления позиции документа списания"),
        POSITION_CLICK("Выбор существующей позиции"),
        AFTER_SCAN_NEW_POSITION_MANUAL_COUNT("Переход на создание позиции ручного подсчета после сканирования"),
        AFTER_SCAN_EXISTS_POSITION_MANUAL_COUNT("Переход на редактирование позиции ручного подсчета после сканирования"),
        AFTER_SCAN_POSITION_ERROR_MANUAL_COUNT("Невозможно добавить/редактировать позицию ручного подсчета после сканирования"),
        AFTER_SCAN_NEW_POSITION_EXTERNAL_MARK("Переход на создание позиции внешней маркировки (ЧЗ + ФК) после сканирования"),
        AFTER_SCAN_EXISTS_POSITION_EXTERNAL_MARK("Переход на редактирование позиции внешней маркировки (ЧЗ + ФК) после сканирования"),
        AFTER_SCAN_POSITION_ERROR_EXTERNAL_MARK("Невозможно добавить/редактировать позицию внешней маркировки (ЧЗ + ФК) после сканирования"),
        AFTER_SCAN_NEW_POSITION_INTERNAL_MARK("Переход на создание позиции внутренней маркировки (черная икра) после сканирования"),
        AFTER_SCAN_EXISTS_POSITION_INTERNAL_MARK("Переход на редактирование позиции внутренней маркировки (черная икра) после сканирования"),
        AFTER_SCAN_POSITION_ERROR_INTERNAL_MARK("Невозможно добавить/редактировать позицию внутренней маркировки (черная икра) после сканирования"),
        AFTER_SCAN_NEW_POSITION_READY_FOOD("Переход на создание позиции ФК (старая реализация) после сканирования"),
        AFTER_SCAN_EXISTS_POSITION_READY_FOOD("Переход на редактирование позиции ФК (старая реализация) после сканирования"),
        AFTER_SCAN_POSITION_ERROR_READY_FOOD("Невозможно добавить/редактировать позицию ФК (старая реализация) после сканирования"),
        AFTER_SCAN_NEW_POSITION_ALCOHOL("Переход на создание позиции штучного алкоголя после сканирования"),
        AFTER_SCAN_EXISTS_POSITION_ALCOHOL("Переход на редактирование позиции штучного алкоголя после сканирования"),
        AFTER_SCAN_POSITION_ERROR_ALCOHOL("Невозможно добавить/редактировать позицию штучного алкоголя после сканирования"),
        AFTER_SCAN_NEW_POSITION_ALCOHOL_SET("Переход на создание позиции алко набора после сканирования"),
        AFTER_SCAN_EXISTS_POSITION_ALCOHOL_SET("Переход на редактирование позиции алко набора после сканирования"),
        AFTER_SCAN_POSITION_ERROR_ALCOHOL_SET("Невозможно добавить/редактировать позицию алко набора после сканирования"),
        RELEASE_CLICK("Нажатие кнопки \"Провести\""),
        RELEASE_SUCCESS("Успешная проводка документа"),
        RELEASE_ERROR("Ошибка проводки документа"),
        READY_CLICK("Нажатие кнопки \"Готово\""),
        EXIT_FROM_EMPTY_DOC("Выход из пустого документа")
    }
}
