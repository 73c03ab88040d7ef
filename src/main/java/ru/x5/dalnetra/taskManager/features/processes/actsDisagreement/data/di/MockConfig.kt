package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

/**
 * Mock configuration for actsDisagreement module.
 *
 * Set this to `true` to use mock repository implementations instead of real repositories.
 */
const val USE_MOCK_REPOSITORIES = false
