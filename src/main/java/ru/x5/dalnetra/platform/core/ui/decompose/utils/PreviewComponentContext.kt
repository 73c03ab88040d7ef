package ru.x5.dalnetra.platform.core.ui.decompose.utils

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry

/**
 * Компонент используемый в Preview режиме.
 */
object PreviewComponentContext : ComponentContext by DefaultComponentContext(LifecycleRegistry())
