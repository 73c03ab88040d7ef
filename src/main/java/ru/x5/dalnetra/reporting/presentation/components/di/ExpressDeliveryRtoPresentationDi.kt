/*
 * Declares a Koin module that supplies the express delivery RTO widget and detail table use cases
 * as factories, rebuilt on each request.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.usecase.LoadDeliveryExpressRtoTableTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.usecase.LoadExpressDeliveryRtoUseCase

val expressDeliveryRtoPresentationModule = module {
    factory { LoadExpressDeliveryRtoUseCase(get()) }
    factory { LoadDeliveryExpressRtoTableTS5UseCase(get()) }
}
