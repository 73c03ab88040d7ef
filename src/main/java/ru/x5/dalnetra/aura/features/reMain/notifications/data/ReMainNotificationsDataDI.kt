/*
 * Koin module that binds the push permission explanation repository interface to its
 * settings-backed implementation.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.reMain.notifications.data.repository.PushPermissionExplanationRepositoryImpl
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.repository.PushPermissionExplanationRepository

val reMainNotificationsDataModule = module {
    // factoryOf creates a new instance on each injection and resolves its AppSettingsFlowStorage
    // argument from the Koin graph.
    factoryOf(::PushPermissionExplanationRepositoryImpl) bind PushPermissionExplanationRepository::class
}
