package ru.x5.dalnetra.platform.core.analytics.appmetrica.event
