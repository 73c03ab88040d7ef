package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed, so the set of buttons is closed and a when over it can be exhaustive. The name string,
 * not the object name, is what identifies each button.
 */
public sealed class TopTaskV2Button : Button() {
    /** Кнопка добавления в очередь на печать детального ТОП */
    public data object AddToPrintQueue : TopTaskV2Button() {
        override val name: String = "ADD_TO_PRINT_QUEUE"
    }

    /** Кнопка сканера детального ТОП */
    public data object Scanner : TopTaskV2Button() {
        override val name: String = "SCANNER"
    }

    /** Кнопка "в наличии" детального ТОП */
    public data object IsInStock : TopTaskV2Button() {
        override val name: String = "IS_IN_STOCK"
    }

    /** Кнопка "нет в наличии" детального ТОП */
    public data object NotInStock : TopTaskV2Button() {
        override val name: String = "NOT_IN_STOCK"
    }

    /** Кнопка "не на полке" детального ТОП */
    public data object NotOnShelf : TopTaskV2Button() {
        /**
         * Only this value carries a _BUTTON suffix, so it does not follow the object name.
         */
        override val name: String = "NOT_ON_SHELF_BUTTON"
    }

    /** Кнопка перемещений детального ТОП */
    public data object Movements : TopTaskV2Button() {
        override val name: String = "MOVEMENTS"
    }

    /** Кнопка фото товара детального ТОП */
    public data object ProductPhoto : TopTaskV2Button() {
        override val name: String = "PRODUCT_PHOTO"
    }

    /** Кнопка завершения выкладки на полку детального ТОП */
    public data object PutOnShelfFinished : TopTaskV2Button() {
        override val name: String = "PUT_ON_SHELF_FINISHED"
    }

    /** Кнопка подтверждения автоадаптации детального ТОП */
    public data object AutoAdaptationConfirm : TopTaskV2Button() {
        /**
         * The value ends in CONFIRMED, while the object is named Confirm.
         */
        override val name: String = "AUTO_ADAPTATION_CONFIRMED"
    }

    /** Кнопка отклонения автоадаптации детального ТОП */
    public data object AutoAdaptationDecline : TopTaskV2Button() {
        /**
         * The value ends in DECLINED, while the object is named Decline.
         */
        override val name: String = "AUTO_ADAPTATION_DECLINED"
    }
}
