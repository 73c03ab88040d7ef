/*
 * Names the AI chat screens for analytics. Each object is a Fragment whose name is always AI_CHAT,
 * and fragmentName is what tells the screens apart.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics

import ru.x5.dalnetra.aura.common.analytics.model.Fragment

sealed interface AiChatScreens: Fragment {

  /**
   * This is a default getter shared by all eight objects, and none of them overrides it.
   */
  override val name: String
    get() = "AI_CHAT"

  data object ChatMain: AiChatScreens {
    override val fragmentName = "MAIN"
  }

  data object ChatGrade: AiChatScreens {
    override val fragmentName = "CHAT_GRADE"
  }

  data object MessageGrade: AiChatScreens {
    override val fragmentName = "MESSAGE_GRADE"
  }

  data object ChatHistory: AiChatScreens {
    override val fragmentName = "CHAT_HISTORY"
  }

  data object ChatOnboarding: AiChatScreens {
    override val fragmentName = "ONBOARDING"
  }

  data object ChatWebView: AiChatScreens {
    override val fragmentName = "WEB_VIEW"
  }

  data object DialogsHistory: AiChatScreens {
    override val fragmentName = "DIALOGS_HISTORY"
  }

  /**
   * AiChatCommonMetrics passes this object as the fragment for the delete-dialog bottom sheet and
   * its buttons.
   */
  data object DeleteDialogConfirmationBottomSheet: AiChatScreens {
    override val fragmentName: String =  "DELETE_DIALOG_CONFIRMATION_BOTTOM_SHEET"
  }
}
