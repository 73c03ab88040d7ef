package ru.x5.una.ui.components.label
