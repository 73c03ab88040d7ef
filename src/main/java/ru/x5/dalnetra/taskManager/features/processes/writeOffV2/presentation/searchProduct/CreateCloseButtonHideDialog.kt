/*
 * Adapts the receiver's hideDialog into a plain () -> Unit, so each invocation of this object
 * delegates to it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

internal class CreateCloseButtonHideDialog(
    receiver: DefaultWriteOffSearchProductComponent,
) : () -> Unit by (receiver::hideDialog)
