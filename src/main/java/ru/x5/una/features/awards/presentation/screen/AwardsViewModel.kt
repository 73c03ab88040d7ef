package ru.x5.una.features.awards.presentation.screen

private const val REFRESH_DELAY = 500L
