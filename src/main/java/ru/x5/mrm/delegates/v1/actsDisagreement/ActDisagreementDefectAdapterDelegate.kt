/*
 * Builds the list delegate for one defect row of a disagreement act, showing name, count and type,
 * an optional photo, an optional comment, a coloured status and optional margins. Each bind first
 * cancels and clears the earlier image on the reused view, then loads the new photo through the
 * shared ImageLoader as a square of the dimension size with rounded corners and a crossfade.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil3.ImageLoader
import coil3.dispose
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewDefectItemBinding
import ru.x5.mrm.resources.R

fun defectAdapterDelegate(
    imageLoader: ImageLoader
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DefectAdapterItem, AdapterItem, ViewDefectItemBinding>(::inflate) {

        bind {
            // Размеры иконки
            val imageSize = getDimension(context, R.dimen.act_image_width_height_v1)
            // Скругление углов иконки
            val corner = context.resources.getDimension(R.dimen.default_corner_radius_v1)
            binding.nameTv.setText(item.name)
            binding.subscriptionTv.setText(
                getString(R.string.defect_subscription, item.count, item.type)
            )
            // With no photoUrl, no image request is made and the view stays empty.
            binding.photoIv.dispose()
            binding.photoIv.setImageDrawable(null)
            item.photoUrl?.let { photoUrl ->
                binding.photoIv.loadImage(photoUrl, imageLoader) {
                    transformations(
                        RoundedCornersTransformation(radius = corner)
                    )
                    // Width and height both come from the same dimension, so the requested image
                    // is square.
                    size(width = imageSize, height = imageSize)
                    crossfade(
                        durationMillis = context.resources.getInteger(
                            ru.x5.mrm.resources.R.integer.crossfade_duration
                        )
                    )
                }
            }
            // The comment view is shown only for a non-null comment; when the comment is null the
            // view is hidden and its old text is left in place.
            item.comment.let { comment ->
                binding.commentTv.isVisible = comment != null
                if (comment != null) {
                    binding.commentTv.setText(comment)
                }
            }
            binding.statusTv.setText(item.status)
            // statusColor is resolved as a color resource and set as the background tint, so only
            // the colour of the status background changes.
            binding.statusTv.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, item.statusColor)
            )
            // Если передали отступы, применяем их
            item.margins?.let { margins ->
                val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // With null margins the layout params are left untouched, keeping whatever margins
                // the view already had.
                lp.applyMargins(margins)
            }
        }
    }
