/*
 * Holds a user's match filters and current location as nullable fields, with every field
 * defaulting to null, and can be written with Java serialization.
 */
package app.alderex.models

import java.io.Serializable

/**
 * Serializing an instance with a non-null currentLocation succeeds only if CurrentLocation is
 * itself Serializable.
 */
data class Preference (
        var endAge: Int? = null,
        var maxDistance: Int? = null,
        var searchable: Boolean? = null,
        var sex: String? = null,
        var startAge: Int? = null,
        var current_location_city: String? = null,
        var current_location_country: String? = null,
        var currentLocation: CurrentLocation? = null,
    ): Serializable
