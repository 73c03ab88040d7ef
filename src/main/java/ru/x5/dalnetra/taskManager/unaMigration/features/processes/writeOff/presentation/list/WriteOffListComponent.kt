/*
 * Declares the screen contract for the write-off document list as an MVI component. The state
 * holds the document load status and the current sorting. Intents cover retry, sorting, creation,
 * opening a document, going back, and results coming back from the detail screen. Routes name the
 * three places the screen can navigate to, and a separate child slot exposes the sorting bottom
 * sheet.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector.DocumentSortSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentDetailScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentsData

/**
 * Compiler warnings from this annotation carry an empty message and no replacement.
 */
@Deprecated("")
public interface WriteOffListComponent :
    ScreenMviComponent<WriteOffListComponent.Intent, WriteOffListComponent.State, WriteOffListComponent.Effect, WriteOffListComponent.Route> {
  /**
   * A slot holds at most one child at a time, so at most one sort selector is shown. The star
   * projection hides the slot's configuration type from callers.
   */
  public val bottomSheetSlot: Value<ChildSlot<*, DocumentSortSelectorComponent>>

  /**
   * A new state starts in Loading and sorts by creation date, with true passed as the second
   * sorting argument.
   */
  public data class State(
      public val documentsData: WriteOffDocumentsData = WriteOffDocumentsData.Loading,
      public val sorting: UiDocumentListSorting = UiDocumentListSorting(UiDocumentListSorting.Type.CREATION_DATE,
          true),
  ) : UiState

  public interface Intent : UiIntent {
    public data object Retry : Intent

    public data object SortingClick : Intent

    /**
     * This is a plain class rather than a data class, so two instances holding equal sorting
     * values are not equal.
     */
    public class SortingSelected(
        public val sorting: UiDocumentListSorting,
    ) : Intent

    public data object Create : Intent

    /**
     * This is not a data class, so equality is by identity and not by documentId.
     */
    public class DocumentClick(
        public val documentId: Long,
    ) : Intent

    public data object BackClick : Intent

    /**
     * Carries the action the detail screen reported for the given document.
     */
    public class DocumentDetailResult(
        public val documentId: Long,
        public val action: WriteOffDocumentDetailScreenResult.Action,
    ) : Intent
  }

  public interface Effect : UiEffect

  public interface Route : UiRoute {
    public data object Back : Route

    public class DocumentDetail(
        public val documentId: Long,
    ) : Route

    public data object CreateDocument : Route
  }
}
