package ru.x5.dalnetra.features.fivePost.status.domain.model
