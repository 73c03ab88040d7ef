package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics
