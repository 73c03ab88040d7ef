package ru.x5.dalnetra.features.fivePost.inventory.domain.model
