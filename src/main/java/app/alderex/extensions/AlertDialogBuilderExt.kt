/*
 * Creates an AlertDialog whose window starts out not focusable and has a transparent background
 * inset 30 pixels on every side. showImmersive clears the focus flag once the dialog is shown.
 */
package app.alderex.extensions

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.WindowManager

fun AlertDialog.Builder.createImmersive(): AlertDialog {
    val alertDialog = create()
    alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    alertDialog.window?.setBackgroundDrawable(
            InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    30
            )
    )
    return alertDialog
}
