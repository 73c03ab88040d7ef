package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui
