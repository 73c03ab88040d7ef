package ru.x5.una.providers.pushNotifications

/**
 * Константы для обработки Firebase-пушей.
 */
object FirebasePushConst {

    /**
     * Название параметра типа пуша, используемого во всех пушах.
     */
    const val TYPE_PARAMETER = "type"

    /**
     * Ключ для параметра "заголовок пуша".
     */
    const val NOTIFICATION_TITLE = "title"
    /**
     * Key for the notification identifier in the push payload. As a const val, the literal is
     * copied into callers at compile time, so changing it requires recompiling every module that
     * reads it.
     */
    const val NOTIFICATION_ID = "notification_id"

    /**
     * Ключ для параметра "тело пуша".
     */
    const val NOTIFICATION_BODY = "body"

    /**
     * Ключ для параметра "имя канала".
     */
    const val CHANNEL_ID = "android_channel_id"

    /**
     * Константы пушей для раздела "Задачи".
     */
    object Tasks {
        /**
         * Название типа пуша, используемого для определения типа пуша.
         */
        const val TYPE = "tasks"
    }

    /**
     * Константы пушей для раздела "Обращения".
     */
    object Support {
        /**
         * Название типа пуша, используемого для определения типа пуша.
         */
        const val TYPE = "support"

        /**
         * Ключ для параметра в пушах для раздела "Обращения".
         */
        const val SUPPORT_REQUEST_ID = "appeal_id"
    }
}
