/*
 * Adds an employee avatar to a toolbar and reports taps on it. showIcon does nothing when
 * headerData has no employeeId. Otherwise it stores the click callback and the id, then loads the
 * photo with the Coil ImageLoader taken from Koin, cropped to a circle. The placeholder, error and
 * final images each go into the employee_item menu item, which is made visible with the short name
 * as its title. Tapping that item passes the stored id to the callback.
 */
package ru.x5.mrm.core.view

import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.content.Context
import android.view.MenuItem
import coil3.Image
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.target.Target
import coil3.transform.CircleCropTransformation
import com.google.android.material.appbar.MaterialToolbar
import org.koin.mp.KoinPlatformTools
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.resources.R

class EmployeeToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialToolbar(context, attrs, defStyleAttr){

    /**
     * Must only be set together with employeeId, because the click handler forces employeeId
     * non-null when this is present.
     */
    var onEmployeeClickListener: ((Int) -> Unit)? = null

    var employeeId: Int? = null

    fun showIcon(headerData: TaskStatusHeaderData, clickListener: (Int) -> Unit) {
        if (headerData.employeeId != null) {
            onEmployeeClickListener = clickListener
            employeeId = headerData.employeeId
            // Resolved from the root scope of the global Koin context
            val imageLoader: ImageLoader = KoinPlatformTools.defaultContext().get().get()
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(headerData.photoUrl)
                    .transformations(CircleCropTransformation())
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .error(R.drawable.ic_profile_placeholder)
                    .fallback(R.drawable.ic_profile_placeholder)
                    .target(object : Target{
                        override fun onStart(placeholder: Image?) {
                            // onStart runs first, so the placeholder shows until onSuccess or
                            // onError replaces it.
                            placeholder?.let { setIcon(it.asDrawable(resources), headerData.shortName) }
                        }

                        override fun onError(error: Image?) {
                            error?.let { setIcon(it.asDrawable(resources), headerData.shortName) }
                        }

                        override fun onSuccess(result: Image) {
                            setIcon(result.asDrawable(resources), headerData.shortName)
                        }
                    })
                    .build()
            )
        }
    }

    private fun setIcon(drawable: Drawable, employee: String?){
        // If the inflated menu has no employee_item, the request still runs but nothing is shown.
        menu.findItem(R.id.employee_item)?.apply {
            icon = drawable
            isVisible = true
            title = employee
        }
    }

    init {
        setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.employee_item -> {
                    // The safe call skips evaluating employeeId!! while no listener is set.
                    onEmployeeClickListener?.invoke(employeeId!!)
                    true
                }
                else -> false
            }
        }
    }
}
