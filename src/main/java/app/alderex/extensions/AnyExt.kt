/*
 * Returns a random UUID string for use as a file name, whatever the receiver.
 */
package app.alderex.extensions

import java.util.UUID

fun Any.generateRandomFileName() = UUID.randomUUID().toString()
