/*
 * Wraps a List of RosterItem entries in one serializable object.
 */
package app.alderex.models

import java.io.Serializable

data class RosterResponse (
    val rosterItems: List<RosterItem>
) : Serializable
