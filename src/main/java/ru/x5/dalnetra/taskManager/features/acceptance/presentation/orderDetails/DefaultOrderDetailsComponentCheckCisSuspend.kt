package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

/** Всегда возвращает переданную конфигурацию, независимо от текущей. */
internal fun configurationLambda(configuration: Any): ((Any?) -> Any) =
    { configuration }

/** Пустой обработчик завершения. */
internal val noOpLambda: ((Any?, Any?) -> Unit) = { _, _ -> }
