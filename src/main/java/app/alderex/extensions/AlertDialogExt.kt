/*
 * Shows the dialog, copies the activity's system UI visibility flags onto its decor view, then
 * clears the not-focusable flag so the dialog takes input.
 */
package app.alderex.extensions

import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager

fun AlertDialog.showImmersive(activity: Activity) {
    this.show()

    this.window?.decorView?.systemUiVisibility = activity.window.decorView.systemUiVisibility
    this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}
