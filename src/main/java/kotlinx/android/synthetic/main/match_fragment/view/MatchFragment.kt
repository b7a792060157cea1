/*
 * Finds the match screen's two photos, its message text and three action views inside the
 * receiving View's subtree. Each read runs findViewById again, and unlike the Fragment lookups, no
 * fragment view is needed.
 */
package kotlinx.android.synthetic.main.match_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.alderex.R

val View.image_matched_profile_photo: ImageView get() = findViewById(R.id.image_matched_profile_photo)
val View.text_match: TextView get() = findViewById(R.id.text_match)
val View.image_my_profile_photo: ImageView get() = findViewById(R.id.image_my_profile_photo)
val View.button_view_profile: View get() = findViewById(R.id.button_view_profile)
val View.button_send_message: View get() = findViewById(R.id.button_send_message)
val View.text_continue: View get() = findViewById(R.id.text_continue)
