/*
 * Loads an image URL into an ImageView through Glide and asks it to decode with ARGB_8888. Once
 * the image is ready, it tells the skeleton library that the image has loaded.
 */
package app.alderex.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.eudycontreras.boneslibrary.extensions.notifySkeletonImageLoaded

fun ImageView.loadImage(imageUrl: String?) {
    // A null URL leaves the view unchanged and starts no request.
    if (imageUrl == null) return
    Glide.with(this.context)
            .load(imageUrl)
            .addListener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its normal failure handling, such as
                    // showing an error placeholder.
                    return false
                }

                override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                ): Boolean {
                    notifySkeletonImageLoaded()
                    // Returning false lets Glide still set the drawable on the view itself after
                    // the notification.
                    return false
                }
            })
            .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
            .into(this)
}
