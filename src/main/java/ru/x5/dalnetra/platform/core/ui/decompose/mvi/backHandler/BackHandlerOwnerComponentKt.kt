package ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler
