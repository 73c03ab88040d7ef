/*
 * Registers a Koin module with a scope tied to DefaultCreateTriggerComponent, which provides
 * CreateTriggerTaskUseCase as one instance per scope.
 */
@file:JvmName("CreateTriggerPresentationDIKt")

package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.di

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.createTrigger.domain.useCase.CreateTriggerTaskUseCase
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.DefaultCreateTriggerComponent

val createTriggerPresentationDI = module {
    scope<DefaultCreateTriggerComponent> {
        // scopedOf builds the use case through its constructor, taking constructor arguments from
        // Koin.
        scopedOf(::CreateTriggerTaskUseCase)
    }
}
