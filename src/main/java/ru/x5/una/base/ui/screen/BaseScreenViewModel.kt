package ru.x5.una.base.ui.screen

/**
 * File-private key, visible only inside BaseScreenViewModel.kt.
 */
private const val DEPRECATED_CLIENT = "deprecated_client"
