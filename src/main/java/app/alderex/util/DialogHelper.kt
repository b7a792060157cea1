/*
 * Builds and shows the app's modal dialogs: a filter picker, a generic message, profile options, a
 * report form and a delete-account confirmation. Each function inflates its own layout and looks
 * up its views. It then creates the dialog with createImmersive, wires the buttons, shows it with
 * showImmersive and returns it. Results go back to the caller only through the listener interfaces
 * at the end. In the filter modal, three lists of selected tags are shared by the tap handlers,
 * the restore step and the save handler.
 */
package app.alderex.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.alderex.R
import app.alderex.extensions.createImmersive
import app.alderex.extensions.showImmersive
import app.alderex.models.FilterBody
import com.shawnlin.numberpicker.NumberPicker

/**
 * Holds no fields, so each call builds an independent dialog and all of its state lives in that
 * call's local variables.
 */
object DialogHelper {

    /**
     * Passing a null filterBody opens the modal with nothing selected and the picker left at its
     * layout default. A non-null body pre-selects its items and sets the distance.
     */
    fun showFilterModal(context: Activity,
                        filterBody: FilterBody? = null,
                        listener: FilterModalListener): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)

        // Each list holds the tag strings of the items currently selected in its group. These same
        // list objects are later handed to onSaveClicked, so the listener receives them directly.
        val selectedSign = ArrayList<String>()
        val selectedAscendant = ArrayList<String>()
        val selectedMoon = ArrayList<String>()

        // Keeps each group's views so one listener can be attached to all of them, and so a saved
        // tag can be mapped back to its view.
        val signs = ArrayList<TextView>()
        val ascendants = ArrayList<TextView>()
        val moons = ArrayList<TextView>()

        // Toggles one sign item. The view's tag string is the item's identity. For example, a
        // first tap adds the tag and paints the item selected, and a second tap removes it and
        // restores the grey look. The background, text colour and list entry must change together,
        // or the display and the saved result drift apart.
        val signClickListener = View.OnClickListener { view ->

            if (selectedSign.contains((view as TextView).tag.toString())) {
                view.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_unselected_bg)
                view.setTextColor(ContextCompat.getColor(context, R.color.grey_80))
                selectedSign.remove(view.tag.toString())
            } else {
                view.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_selected_bg)
                view.setTextColor(Color.WHITE)
                selectedSign.add(view.tag.toString())
            }

        }

        // Same toggle as the sign listener, applied to the ascendant group and its own list.
        val ascendantClickListener = View.OnClickListener { view ->

            if (selectedAscendant.contains((view as TextView).tag.toString())) {
                view.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_unselected_bg)
                view.setTextColor(ContextCompat.getColor(context, R.color.grey_80))
                selectedAscendant.remove(view.tag.toString())
            } else {
                view.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_selected_bg)
                view.setTextColor(Color.WHITE)
                selectedAscendant.add(view.tag.toString())
            }

        }

        // Same toggle again, for the moon group.
        val moonClickListener = View.OnClickListener { view ->

            if (selectedMoon.contains((view as TextView).tag.toString())) {
                view.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_unselected_bg)
                view.setTextColor(ContextCompat.getColor(context, R.color.grey_80))
                selectedMoon.remove(view.tag.toString())
            } else {
                view.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_selected_bg)
                view.setTextColor(Color.WHITE)
                selectedMoon.add(view.tag.toString())
            }

        }

        // The inflated view is not attached to a parent here. It becomes the dialog's content
        // through setView further down.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val modalView: View = inflater.inflate(R.layout.filter_modal, null)
        val closeButton: ImageView = modalView.findViewById(R.id.button_close_filter_modal)
        val saveButton: Button = modalView.findViewById(R.id.button_save_filter_modal)
        val numberPicker: NumberPicker = modalView.findViewById(R.id.number_picker_filter_modal)

        // Whatever tag each of these views carries in the layout is the value stored in the
        // selection lists and matched on restore.
        val aries_sign = modalView.findViewById<TextView>(R.id.aries_sign)
        val taurus_sign = modalView.findViewById<TextView>(R.id.taurus_sign)
        val gemini_sign = modalView.findViewById<TextView>(R.id.gemini_sign)
        val cancer_sign = modalView.findViewById<TextView>(R.id.cancer_sign)
        val capricorn_sign = modalView.findViewById<TextView>(R.id.capricorn_sign)
        val leo_sign = modalView.findViewById<TextView>(R.id.leo_sign)
        val virgo_sign = modalView.findViewById<TextView>(R.id.virgo_sign)
        val libra_sign = modalView.findViewById<TextView>(R.id.libra_sign)
        val scorpio_sign = modalView.findViewById<TextView>(R.id.scorpio_sign)
        val sagittarius_sign = modalView.findViewById<TextView>(R.id.sagittarius_sign)
        val pisces_sign = modalView.findViewById<TextView>(R.id.pisces_sign)
        val aquarius_sign = modalView.findViewById<TextView>(R.id.aquarius_sign)

        val aries_ascendant = modalView.findViewById<TextView>(R.id.aries_ascendant)
        val taurus_ascendant = modalView.findViewById<TextView>(R.id.taurus_ascendant)
        val gemini_ascendant = modalView.findViewById<TextView>(R.id.gemini_ascendant)
        val cancer_ascendant = modalView.findViewById<TextView>(R.id.cancer_ascendant)
        val capricorn_ascendant = modalView.findViewById<TextView>(R.id.capricorn_ascendant)
        val leo_ascendant = modalView.findViewById<TextView>(R.id.leo_ascendant)
        val virgo_ascendant = modalView.findViewById<TextView>(R.id.virgo_ascendant)
        val libra_ascendant = modalView.findViewById<TextView>(R.id.libra_ascendant)
        val scorpio_ascendant = modalView.findViewById<TextView>(R.id.scorpio_ascendant)
        val sagittarius_ascendant = modalView.findViewById<TextView>(R.id.sagittarius_ascendant)
        val pisces_ascendant = modalView.findViewById<TextView>(R.id.pisces_ascendant)
        val aquarius_ascendant = modalView.findViewById<TextView>(R.id.aquarius_ascendant)

        val aries_moon = modalView.findViewById<TextView>(R.id.aries_moon)
        val taurus_moon = modalView.findViewById<TextView>(R.id.taurus_moon)
        val gemini_moon = modalView.findViewById<TextView>(R.id.gemini_moon)
        val cancer_moon = modalView.findViewById<TextView>(R.id.cancer_moon)
        val capricorn_moon = modalView.findViewById<TextView>(R.id.capricorn_moon)
        val leo_moon = modalView.findViewById<TextView>(R.id.leo_moon)
        val virgo_moon = modalView.findViewById<TextView>(R.id.virgo_moon)
        val libra_moon = modalView.findViewById<TextView>(R.id.libra_moon)
        val scorpio_moon = modalView.findViewById<TextView>(R.id.scorpio_moon)
        val sagittarius_moon = modalView.findViewById<TextView>(R.id.sagittarius_moon)
        val pisces_moon = modalView.findViewById<TextView>(R.id.pisces_moon)
        val aquarius_moon = modalView.findViewById<TextView>(R.id.aquarius_moon)

        // Order here only matters on restore, where firstOrNull takes the first view whose tag
        // matches.
        signs.add(aries_sign)
        signs.add(taurus_sign)
        signs.add(gemini_sign)
        signs.add(cancer_sign)
        signs.add(capricorn_sign)
        signs.add(leo_sign)
        signs.add(virgo_sign)
        signs.add(libra_sign)
        signs.add(scorpio_sign)
        signs.add(sagittarius_sign)
        signs.add(pisces_sign)
        signs.add(aquarius_sign)

        ascendants.add(aries_ascendant)
        ascendants.add(taurus_ascendant)
        ascendants.add(gemini_ascendant)
        ascendants.add(cancer_ascendant)
        ascendants.add(capricorn_ascendant)
        ascendants.add(leo_ascendant)
        ascendants.add(virgo_ascendant)
        ascendants.add(libra_ascendant)
        ascendants.add(scorpio_ascendant)
        ascendants.add(sagittarius_ascendant)
        ascendants.add(pisces_ascendant)
        ascendants.add(aquarius_ascendant)

        moons.add(aries_moon)
        moons.add(taurus_moon)
        moons.add(gemini_moon)
        moons.add(cancer_moon)
        moons.add(capricorn_moon)
        moons.add(leo_moon)
        moons.add(virgo_moon)
        moons.add(libra_moon)
        moons.add(scorpio_moon)
        moons.add(sagittarius_moon)
        moons.add(pisces_moon)
        moons.add(aquarius_moon)

        // All twelve views in a group share one listener, which tells them apart only by their
        // tag.
        for (item in signs) {
            item.setOnClickListener(signClickListener)
        }

        for (item in ascendants) {
            item.setOnClickListener(ascendantClickListener)
        }

        for (item in moons) {
            item.setOnClickListener(moonClickListener)
        }

        // The picker shows these labels, but its value stays an index. The save handler reads
        // KM_VALUE at that index, so both lists are expected to line up position by position.
        numberPicker.displayedValues = Constants.KM_VALUE_DISPLAY.toTypedArray<String>()

        /* If filter body then set */
        if (filterBody != null) {
            // The saved selections are appended to the same lists the tap handlers read. A
            // restored item therefore toggles off on its first tap instead of being added twice.
            selectedSign += filterBody.selectedSign
            selectedAscendant += filterBody.selectedAscendant
            selectedMoon += filterBody.selectedMoon

            for (element in selectedSign) {
                // Compares the saved String with the view's tag using ==. This only matches when
                // the tag is a String with the same characters, whereas the tap handlers use
                // tag.toString().
                val view = signs.firstOrNull { element == it.tag }
                view?.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_selected_bg)
                (view as TextView).setTextColor(Color.WHITE)
            }

            for (element in selectedAscendant) {
                val view = ascendants.firstOrNull { element == it.tag }
                view?.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_selected_bg)
                (view as TextView).setTextColor(Color.WHITE)
            }

            for (element in selectedMoon) {
                val view = moons.firstOrNull { element == it.tag }
                view?.background = AppCompatResources.getDrawable(context, R.drawable.filter_item_selected_bg)
                (view as TextView).setTextColor(Color.WHITE)
            }

            // Finds the position of the saved distance by comparing toString() forms. If the entry
            // at index 2 prints the same as maxDistance, the picker is set to 2.
            val maxKmValue = Constants.KM_VALUE.indexOfFirst { it.toString() == filterBody.maxDistance }

            numberPicker.value = maxKmValue

        }

        /* Create Alert Dialog */
        dialogBuilder.setView(modalView)
        // The dialog is created before the buttons are wired so their click handlers can capture
        // it and dismiss it.
        val dialog = dialogBuilder.createImmersive()

        // Closing dismisses without calling the listener, so toggles made in this session are not
        // reported.
        closeButton.setOnClickListener { dialog.dismiss() }
        // Dismisses first, then reports the three selection lists and the distance entry at the
        // picker's current index.
        saveButton.setOnClickListener {
            dialog.dismiss()
            // The distance is written in the same toString() form that is matched when the modal is
            // reopened, so a saved value can be found again.
            listener.onSaveClicked(selectedSign, selectedAscendant, selectedMoon, Constants.KM_VALUE[numberPicker.value].toString())

        }
        // Shown only after every view is filled and every handler is attached.
        dialog.showImmersive(context)

        // Returned so the caller can keep a reference and dismiss the dialog itself.
        return dialog

    }

    /**
     * Shows a title, an optional description and an OK button that only closes the dialog.
     */
    fun showGenericModal(context: Activity?, title: String, desc: String): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val modalView: View = inflater.inflate(R.layout.generic_modal, null)
        val titleView = modalView.findViewById<TextView>(R.id.tvGenericModalTitle)
        val descView = modalView.findViewById<TextView>(R.id.tvGenericModalDesc)
        val okButton: Button = modalView.findViewById(R.id.btnGenericModalOk)

        titleView.text = title
        descView.text = desc

        // An empty description is hidden with GONE, so it takes no space in the layout. A
        // whitespace-only description still counts as non-empty and stays visible.
        if (desc.isEmpty()) {
            descView.visibility = View.GONE
        }

        /* Create Alert Dialog */
        dialogBuilder.setView(modalView)
        val dialog = dialogBuilder.createImmersive()

        // OK has no callback; dismissing is the only effect.
        okButton.setOnClickListener { dialog.dismiss() }

        dialog.showImmersive(context)

        return dialog

    }

    /**
     * Offers block, report and close. The first two notify the listener, and close only dismisses.
     */
    fun showProfileOptionsModal(context: Activity?, listener: ProfileOptionModalListener): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val modalView: View = inflater.inflate(R.layout.profile_options_modal, null)
        val blockButton: Button = modalView.findViewById(R.id.button_block)
        val reportButton: Button = modalView.findViewById(R.id.button_report)
        val closeText: TextView = modalView.findViewById(R.id.tv_close_modal)

        /* Create Alert Dialog */
        dialogBuilder.setView(modalView)
        val dialog = dialogBuilder.createImmersive()

        // The listener runs before dismiss, so its code executes while this dialog is still
        // showing.
        blockButton.setOnClickListener {
            listener.onBlocked()
            dialog.dismiss()
        }

        reportButton.setOnClickListener {
            listener.onReport()
            dialog.dismiss()
        }

        closeText.setOnClickListener { dialog.dismiss() }

        dialog.showImmersive(context)

        return dialog

    }

    /**
     * A two-field report form that reports back only when both fields have text.
     */
    fun showReportModal(context: Activity?, listener: ReportModalListener): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val modalView: View = inflater.inflate(R.layout.report_modal, null)
        val reportButton: Button = modalView.findViewById(R.id.button_report)
        val reportSubject: EditText = modalView.findViewById(R.id.et_report_subject)
        val reportText: EditText = modalView.findViewById(R.id.et_report_text)
        val errorMissingText: TextView = modalView.findViewById(R.id.tv_error_missing_fields)
        val closeText: TextView = modalView.findViewById(R.id.tv_close_modal)

        /* Create Alert Dialog */
        dialogBuilder.setView(modalView)
        val dialog = dialogBuilder.createImmersive()

        // Submitting validates the fields. On failure the dialog stays open with the error label
        // shown; on success it reports and closes.
        reportButton.setOnClickListener {
            // isEmpty checks length only, so a single space counts as filled. For example, subject
            // "x" with empty text shows the error. Once shown, the label is never hidden again by
            // this code.
            if (reportText.text.isEmpty() || reportSubject.text.isEmpty()) {
                errorMissingText.visibility = View.VISIBLE
            } else {
                // The texts are read at submit time and passed as plain Strings, subject first.
                listener.onReport(reportSubject.text.toString(), reportText.text.toString())
                dialog.dismiss()
            }
        }

        closeText.setOnClickListener { dialog.dismiss() }

        dialog.showImmersive(context)

        return dialog

    }

    /**
     * A confirmation dialog. OK calls onDelete and then dismisses, and cancel only dismisses.
     */
    fun showDeleteAccountModal(context: Activity?, listener: DeleteAccountModalListener): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val modalView: View = inflater.inflate(R.layout.delete_account_modal, null)
        // Looked up inside this dialog's own inflated layout, so reusing the generic modal's id
        // does not clash with the generic dialog.
        val okButton: Button = modalView.findViewById(R.id.btnGenericModalOk)
        val cancelText: TextView = modalView.findViewById(R.id.tv_cancel)

        /* Create Alert Dialog */
        dialogBuilder.setView(modalView)
        val dialog = dialogBuilder.createImmersive()

        okButton.setOnClickListener {
            listener.onDelete()
            dialog.dismiss()
        }

        cancelText.setOnClickListener { dialog.dismiss() }

        dialog.showImmersive(context)

        return dialog

    }

    /**
     * Receives the three selection lists and the distance as the toString() form of the chosen
     * KM_VALUE entry.
     */
    interface FilterModalListener {
        fun onSaveClicked(selectedSign: ArrayList<String>,
                          selectedAscendant: ArrayList<String>,
                          selectedMoon: ArrayList<String>,
                          maxKmValue: String)
    }

    /**
     * Each callback fires on its own button, just before the options dialog dismisses itself.
     */
    interface ProfileOptionModalListener {
        fun onBlocked()
        fun onReport()
    }

    /**
     * Called only with a non-empty subject and a non-empty text.
     */
    interface ReportModalListener {
        fun onReport(subject: String, text: String)
    }

    /**
     * Called once per OK tap, before the confirmation dialog is dismissed.
     */
    interface DeleteAccountModalListener {
        fun onDelete()
    }

}
