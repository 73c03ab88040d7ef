package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module

import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.repository.CafeProductionDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.usecase.LoadCafeProductionDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.repository.CafeProductionRepository
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.usecase.LoadCafeProductionUseCase

/**
 * Модуль DI для уровня Presentation компонента "Производство в Кафе".
 * Регистрирует UseCase'ы.
 */
val cafeProductionPresentationModule = module {

    // UseCase для загрузки виджета
    factory<LoadCafeProductionUseCase> { LoadCafeProductionUseCase(get<CafeProductionRepository>()) }

    // UseCase для загрузки детальной страницы
    factory<LoadCafeProductionDetailUseCase> { LoadCafeProductionDetailUseCase(get<CafeProductionDetailRepository>()) }
}
