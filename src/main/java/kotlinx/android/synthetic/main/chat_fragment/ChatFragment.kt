/*
 * Gives any Fragment lookup properties for the chat screen's views. Each property runs
 * findViewById on the fragment's view at every access, and nothing is cached. Through requireView,
 * each throws IllegalStateException if read while the fragment has no view. Names also declared in
 * other packages resolve by which package the caller imports.
 */
package kotlinx.android.synthetic.main.chat_fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R

val Fragment.rv_chat: RecyclerView get() = requireView().findViewById(R.id.rv_chat)
val Fragment.button_send_message: View get() = requireView().findViewById(R.id.button_send_message)
val Fragment.edittext_chat: EditText get() = requireView().findViewById(R.id.edittext_chat)
val Fragment.button_chat_options: View get() = requireView().findViewById(R.id.button_chat_options)
val Fragment.button_back: View get() = requireView().findViewById(R.id.button_back)
val Fragment.profile_name: TextView get() = requireView().findViewById(R.id.profile_name)
val Fragment.image_profile_photo: ImageView get() = requireView().findViewById(R.id.image_profile_photo)
val Fragment.container_is_online: View get() = requireView().findViewById(R.id.container_is_online)
val Fragment.container_profile_name: View get() = requireView().findViewById(R.id.container_profile_name)
