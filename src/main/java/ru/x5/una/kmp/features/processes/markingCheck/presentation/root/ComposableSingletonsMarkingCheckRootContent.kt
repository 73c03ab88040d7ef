/*
 * Supplies the composable that renders one created child of the marking-check root stack and picks
 * the screen by the child's type.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckContent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerContent

internal val markingCheckRootChildContent: @Composable (Child.Created<*, MarkingCheckRootComponent.Child>) -> Unit =
    { created ->

        when (val child = created.instance) {
            is MarkingCheckRootComponent.Child.MarkingCheck -> MarkingCheckContent(child.component)
            is MarkingCheckRootComponent.Child.Scanner -> ScannerContent(child.component)
            MarkingCheckRootComponent.Child.Markdown -> TODO()
            MarkingCheckRootComponent.Child.WriteOff -> TODO()
        }
    }
