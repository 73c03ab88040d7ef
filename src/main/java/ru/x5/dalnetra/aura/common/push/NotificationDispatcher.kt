package ru.x5.dalnetra.aura.common.push

/**
 * Интерфейс, который предоставляет возможность отобразить входящее уведомление
 * на текущей платформе.
 **/
public interface NotificationDispatcher {
    /**
     * Отображает уведомление, используя компоненты UI, специфичные для текущей платформы.
     */
    public suspend fun showNotification(content: NotificationData)
}
