/*
 * Looks up the fourth sign-up step's birth date field, its country and city dropdowns with their
 * icons, and the city container. Each read goes through requireView, so it throws
 * IllegalStateException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.signup_fourth_step_fragment

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.alderex.R

val Fragment.et_datetime_birth: EditText get() = requireView().findViewById(R.id.et_datetime_birth)
val Fragment.spinner_country: AutoCompleteTextView get() = requireView().findViewById(R.id.spinner_country)
val Fragment.container_city: View get() = requireView().findViewById(R.id.container_city)
val Fragment.image_spinner_country_drawable: ImageView get() = requireView().findViewById(R.id.image_spinner_country_drawable)
val Fragment.spinner_city: AutoCompleteTextView get() = requireView().findViewById(R.id.spinner_city)
val Fragment.image_spinner_city_drawable: ImageView get() = requireView().findViewById(R.id.image_spinner_city_drawable)
