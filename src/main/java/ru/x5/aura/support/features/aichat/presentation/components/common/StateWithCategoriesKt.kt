package ru.x5.aura.support.features.aichat.presentation.components.common
