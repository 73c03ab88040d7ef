/*
 * Exposes the shared multiplatform expiration-dates presentation Koin module under this app's
 * package.
 */
package ru.x5.una.features.expirationDates.presentation

import org.koin.core.module.Module

val expirationDatesPresentationModule: Module =
    ru.x5.una.kmp.features.expirationDates.presentstion.expirationDatesPresentationModule
