/*
 * Finds the like card's photo, name, logo and container inside the receiving View's subtree,
 * repeating findViewById on each read.
 */
package kotlinx.android.synthetic.main.likes_item_card.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.alderex.R

val View.image_profile_photo: ImageView get() = findViewById(R.id.image_profile_photo)
val View.text_profile_name: TextView get() = findViewById(R.id.text_profile_name)
val View.image_like_logo: ImageView get() = findViewById(R.id.image_like_logo)
val View.container_my_like_card: ViewGroup get() = findViewById(R.id.container_my_like_card)
