package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.locators

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

/**
 * Локаторы для автоматизации тестирования документа списания.
 *
 * Каждый локатор представляет собой константу строки, которая может быть использована
 * для идентификации UI-элементов в тестах.
 */
object WriteOffDetailLocators {

    // ============ Основной контент ============

    /** Экран документа списания */
    const val SCREEN = "WriteOffDetailContent_Screen"

    /** Кнопка сканера */
    const val SCANNER_BUTTON = "WriteOffDetailContent_ScannerButton"

    /** Кнопка редактирования названия документа */
    const val EDIT_NAME_BUTTON = "WriteOffDetailContent_EditNameButton"

    /** Кнопка "Удалить документ" */
    const val DELETE_DOCUMENT_BUTTON = "WriteOffDetailContent_DeleteDocumentButton"

    /** Кнопка "Освободить" */
    const val RELEASE_BUTTON = "WriteOffDetailContent_ReleaseButton"

    /** Кнопка "Сбросить выбор" */
    const val RESET_SELECTION_BUTTON = "WriteOffDetailContent_ResetSelectionButton"

    /** Кнопка "Удалить выбранное" */
    const val DELETE_SELECTED_BUTTON = "WriteOffDetailContent_DeleteSelectedButton"

    /** Кнопка "Назад" */
    const val BACK_BUTTON = "WriteOffDetailContent_BackButton"

    /** Список позиций товаров */
    const val POSITIONS_LIST = "WriteOffDetailContent_PositionsList"

    /** Пустое состояние */
    const val EMPTY_STATE = "WriteOffDetailContent_EmptyState"

    // ============ Bottom Sheet редактирования названия ============

    object NameBottomSheet {
        /** Bottom Sheet для редактирования названия документа */
        const val BOTTOM_SHEET = "NameDocumentContent_BottomSheet"

        /** Поле ввода названия документа */
        const val INPUT = "NameDocumentContent_Input"

        /** Кнопка отмены */
        const val CANCEL_BUTTON = "NameDocumentContent_CancelButton"

        /** Кнопка принятия/сохранения */
        const val ACCEPT_BUTTON = "NameDocumentContent_AcceptButton"
    }

    // ============ Bottom Sheet сортировки позиций ============

    object SortBottomSheet {
        /** Bottom Sheet для выбора типа сортировки */
        const val BOTTOM_SHEET = "SortPositionsComponentContent_BottomSheet"

        /** Список типов сортировки */
        const val TYPE_LIST = "SortPositionsComponentContent_TypeList"

        /** Опция типа сортировки */
        fun typeOption(type: UiPositionsListSorting): String =
            "SortPositionsComponentContent_TypeOption_${type.name}"

        /** Кнопка отмены */
        const val CANCEL_BUTTON = "SortPositionsComponentContent_CancelButton"

        /** Кнопка принятия */
        const val ACCEPT_BUTTON = "SortPositionsComponentContent_AcceptButton"
    }

    // ============ Header (информация о документе) ============

    object Header {
        /** Контейнер заголовка документа */
        const val CONTAINER = "DocumentDetailHeader_Container"

        /** Номер документа */
        const val DOCUMENT_NUMBER = "DocumentDetailHeader_DocumentNumber"

        /** Дата создания документа */
        const val CREATION_DATE = "DocumentDetailHeader_CreationDate"

        /** Название документа */
        const val DOCUMENT_NAME = "DocumentDetailHeader_DocumentName"

        /** Количество позиций в документе */
        const val POSITIONS_COUNT = "DocumentDetailHeader_PositionsCount"

        /** Причина списания */
        const val REASON = "DocumentDetailHeader_Reason"

        /** Общая сумма документа */
        const val TOTAL_SUM = "DocumentDetailHeader_TotalSum"
    }

    // ============ List Header (заголовок списка позиций) ============

    object ListHeader {
        /** Контейнер заголовка списка */
        const val CONTAINER = "DocumentDetailListHeader_Container"

        /** Количество позиций */
        const val POSITIONS_COUNT = "DocumentDetailListHeader_PositionsCount"

        /** Заголовок списка */
        const val TITLE = "DocumentDetailListHeader_Title"

        /** Кнопка сортировки */
        const val SORT_BUTTON = "DocumentDetailListHeader_SortButton"
    }

    // ============ Карточка позиции ============

    object PositionCard {

        /**
         * Карточка позиции
         */
        fun card(positionId: Long?) = "DocumentPositionCard_Card_${positionId ?: "Unknown"}"

        /**
         * Фото позиции
         */
        fun photo(positionId: Long?) = "DocumentPositionCard_Photo_${positionId ?: "Unknown"}"

        /**
         * Название позиции
         */
        fun productName(positionId: Long?) = "DocumentPositionCard_ProductName_${positionId ?: "Unknown"}"

        /**
         * Информация о товаре
         */
        fun productInfo(positionId: Long?) = "DocumentPositionCard_ProductInfo_${positionId ?: "Unknown"}"

        /**
         * Сумма позиции
         */
        fun totalSum(positionId: Long?) = "DocumentPositionCard_TotalSum_${positionId ?: "Unknown"}"

        /**
         * Чекбокс выбора позиции
         */
        fun checkbox(positionId: Long?) = "DocumentPositionCard_Checkbox_${positionId ?: "Unknown"}"
    }
}
