/*
 * Maps localized choices onto fixed codes by comparing them with string resources, so the result
 * doesn't depend on display language.
 */
package app.alderex.util

import android.content.Context

import app.alderex.R

object Utils {

    /**
     * Any unrecognized text falls back to "M".
     */
    fun getFormattedGender(context: Context, gender: String) =
        if (gender == context.getString(R.string.male)) "M" else if (gender == context.getString(R.string.female)) "F" else "M"

    fun getFormattedSearchable(context: Context, searchable: String) =
        if (searchable == context.getString(R.string.yes)) "true" else if (searchable == context.getString(R.string.no)) "false" else "true"

    /**
     * Gives false only for the localized no, and true for anything else, matching
     * getFormattedSearchable's default.
     */
    fun getFormattedUpdateSearchable(context: Context, searchable: String) =
        if (searchable == context.getString(R.string.yes)) true else searchable != context.getString(R.string.no)

}
