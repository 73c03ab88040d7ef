package ru.x5.mrm.analytics

/**
 * The name is sent to Matomo as the event action, under the dispatcher's category.
 */
sealed class AnalyticsEvent (val name: String) {
    companion object {
        /**
         * Lets AnalyticsEvent(name) read like a constructor call; a bare name always builds an
         * Action.
         */
        operator fun invoke(name: String): AnalyticsEvent = Action(name)
    }

    class Action(name: String): AnalyticsEvent(name)

    /**
     * При логировании нужно указывать timeInMillis, а в название записать имя экрана/БП/задачи
     * */
    class RequestTime(name: String, val timeInMillis: Long): AnalyticsEvent(name)

    /**
     * При логировании в название записать имя экрана
     * */
    object OpenScreen: AnalyticsEvent("Открытие экрана")

    object Auth : AnalyticsEvent("Авторизация в приложении")
    object ChoiceDiscount : AnalyticsEvent("Экран выбора скидки")
    object RedeemDiscount : AnalyticsEvent("Экран использования скидки")
    object VerificationCode : AnalyticsEvent("Экран кода подтверждения")
    object Error : AnalyticsEvent("Произошла ошибка")
    object ClosedApp : AnalyticsEvent("Закрытие приложения")
}
