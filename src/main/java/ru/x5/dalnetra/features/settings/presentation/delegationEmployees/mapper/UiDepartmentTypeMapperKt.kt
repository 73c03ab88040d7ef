package ru.x5.dalnetra.features.settings.presentation.delegationEmployees.mapper
