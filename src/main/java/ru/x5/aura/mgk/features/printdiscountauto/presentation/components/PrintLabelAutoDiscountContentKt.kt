package ru.x5.aura.mgk.features.printdiscountauto.presentation.components
