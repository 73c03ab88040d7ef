package ru.x5.una.features.employees.profile.domain.model
