package ru.x5.una.features.supportRequests.creation.presentation.bottomSheet
