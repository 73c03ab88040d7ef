/*
 * Shows a bottom sheet that lists products passed in its arguments, lets the user delete rows, and
 * hands the remaining list back to the caller. newInstance stores the list under DATA, and
 * onFirstShow reads it back and posts Init to ProductListViewModel. Each state the view model
 * posts reaches handleUiData, which feeds the rows to the DiffAdapter. A tap on a row's delete
 * posts Delete, and the resulting route events either publish the list under RESULT_KEY or dismiss
 * the sheet. show replaces any sheet already shown under TAG and keeps a listener that runs on
 * dismiss.
 */
package ru.x5.mrm.createTask.ui.product

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.createTask.databinding.ProductListBottomSheetBinding
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.createTask.ui.product.model.ProductListRouteEvent
import ru.x5.mrm.createTask.ui.product.model.ProductListUIEvent
import ru.x5.mrm.createTask.ui.product.model.ProductListUIState
import ru.x5.mrm.delegates.v1.createTask.productShortInfoItemDelegateV1
import ru.x5.mrm.delegates.v1.separator.simpleSeparatorDelegate

class ProductListBottomSheet :
    BaseMVIBottomSheetDialog<ProductListUIEvent, ProductListUIState, ProductListRouteEvent, ProductListBottomSheetBinding>() {
    override fun getTheme(): Int =
        ru.x5.mrm.resources.R.style.BottomSheetDialogThemeV1

    override fun setViewModel(): BaseViewModel<ProductListUIEvent, ProductListUIState, ProductListRouteEvent, *> =
        getViewModel<ProductListViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ProductListBottomSheetBinding = ProductListBottomSheetBinding.inflate(inflater)

    /**
     * Built on first access in onViewCreated. The row callback posts Delete with the value the
     * delegate passes, which the view model compares against each product's plu.
     */
    private val adapter by lazy {
        DiffAdapter(
            simpleSeparatorDelegate(),
            productShortInfoItemDelegateV1 {
                postEvent(ProductListUIEvent.Delete(it))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRv.adapter = adapter
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // requireArguments throws if no arguments were set, so create the sheet through
        // newInstance. If DATA is missing, no Init is posted and the list stays empty.
        requireArguments().getParcelableArrayList<Product>(DATA)?.let { productList ->
            postEvent(ProductListUIEvent.Init(productList))
        }
    }

    override fun handleUiData(data: ProductListUIState) {
        // A state with null items leaves the adapter showing its previous rows.
        data.items?.let {
            adapter.setItems(it)
        }
    }

    override fun handleRouteEvent(event: ProductListRouteEvent) {
        when (event) {
            is ProductListRouteEvent.Close -> dismiss()
            is ProductListRouteEvent.Result -> setFragmentResult(
                RESULT_KEY,
                Bundle().apply {
                    // The cast throws ClassCastException unless the list is an ArrayList at
                    // runtime.
                    putParcelableArrayList(DATA, event.productList as ArrayList<Product>)
                }
            )
        }
    }

    private var dismissListener: (() -> Unit)? = null

    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        (manager.findFragmentByTag(TAG) as? ProductListBottomSheet)?.dismiss()
        this.dismissListener = dismissListener
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, whether triggered by the Close route event or by the user.
        dismissListener?.invoke()
    }

    companion object {
        const val TAG = "product_list_bottom_sheet"
        const val RESULT_KEY = "product_list_result_key"
        const val DATA = "product_list_data"

        fun newInstance(data: List<Product>) = ProductListBottomSheet().apply {
            arguments = Bundle().apply {
                // Callers must pass an ArrayList, or this cast throws ClassCastException.
                putParcelableArrayList(DATA, data as ArrayList<Product>)
            }
        }
    }
}
