package ru.x5.dalnetra.platform.core.connectivity.internal
