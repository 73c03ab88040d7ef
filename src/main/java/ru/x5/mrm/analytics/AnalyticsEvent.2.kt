/*
 * Event types for analytics, each carrying a fixed display name that the dispatcher sends as the
 * event action; only RequestTime also carries a numeric value.
 */
package ru.x5.mrm.analytics

private const val OPEN_SCREEN_NAME = "Открытие экрана"

sealed class AnalyticsEvent(val name: String) {
    object Auth : AnalyticsEvent("Авторизация в приложении")
    object ChoiceDiscount : AnalyticsEvent("Экран выбора скидки")
    object RedeemDiscount : AnalyticsEvent("Экран использования скидки")
    object VerificationCode : AnalyticsEvent("Экран кода подтверждения")
    object Error : AnalyticsEvent("Произошла ошибка")
    /**
     * The name is the shared prefix, a space, then the screen name, so each screen gets its own
     * distinct event name.
     */
    class OpenScreen(screenName: String) : AnalyticsEvent("$OPEN_SCREEN_NAME $screenName")
    class RequestTime(val timeInMillis: Long) : AnalyticsEvent("Время запроса")
    object ClosedApp : AnalyticsEvent("Закрытие приложения")
}
