/*
 * Registers NotificationManager as one shared instance in a Koin module.
 */
package ru.x5.una.notification

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val notificationModule = module {
    singleOf(::NotificationManager)
  }
