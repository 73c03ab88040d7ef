/*
 * A base dialog fragment that shows its content in a bottom sheet using BottomSheetDialogTheme.
 * When it attaches, it links its Koin scope to the activity's scope. Subclasses call setupDialog
 * on the dialog from onCreateDialog so that the sheet opens fully expanded each time it is shown.
 */
package ru.x5.mrm.core.bottomSheet.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.scope.getScopeOrNull
import org.koin.core.scope.Scope
import ru.x5.mrm.core.R

open class BaseBottomSheetDialog : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Linking happens only when both the fragment and the activity have a scope; if either is
        // null, nothing is linked.
        var scope: Scope? = getScopeOrNull()
        // Связываем скоуп фрагмента со скоупом активности
        val activityScope = activity?.getScopeOrNull()
        if (activityScope != null) scope?.linkTo(activityScope)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    protected fun setupDialog(dialog: Dialog, onShow: ((BottomSheetDialog) -> Unit)? = null) {
        // The cast throws unless the dialog is a BottomSheetDialog, such as the one returned by
        // onCreateDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

            val behavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            setupBehavior(behavior)
            // onShow runs after the sheet has been set to expanded.
            if (onShow != null) onShow(bottomSheetDialog)
        }
    }

    private fun setupBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
