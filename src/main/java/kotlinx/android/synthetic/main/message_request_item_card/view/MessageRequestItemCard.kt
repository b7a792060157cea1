/*
 * Finds a message request card's photo, name, accept and refuse buttons and container inside the
 * receiving View's subtree, by id on each read. Two names repeat those of the like card lookups,
 * so the import decides which one applies.
 */
package kotlinx.android.synthetic.main.message_request_item_card.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.alderex.R

val View.image_profile_photo: ImageView get() = findViewById(R.id.image_profile_photo)
val View.text_profile_name: TextView get() = findViewById(R.id.text_profile_name)
val View.button_accept_message_request: View get() = findViewById(R.id.button_accept_message_request)
val View.button_refuse_message_request: View get() = findViewById(R.id.button_refuse_message_request)
val View.container_message_request_item: ViewGroup get() = findViewById(R.id.container_message_request_item)
