package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics
