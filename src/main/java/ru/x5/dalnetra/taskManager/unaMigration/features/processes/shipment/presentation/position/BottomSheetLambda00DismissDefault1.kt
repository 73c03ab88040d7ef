package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position
